// Stand-in for Minecraft's Entity (net.minecraft.world.entity), written from slm_epicfight's callers.
package net.minecraft.world.entity;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Holds a fixed name shown as literal text, plus a position and motion that change only through
 * the setters.
 */
public class Entity {
    private final UUID uuid = UUID.randomUUID();
    private final CompoundTag persistentData = new CompoundTag();
    private final Level level;
    private final String name;
    private Vec3 position = Vec3.f_82478_;
    private Vec3 deltaMovement = Vec3.f_82478_;
    boolean alive = true;

    public Entity(Level level) {
        this(level, "entity");
    }

    Entity(Level level, String name) {
        this.level = level;
        this.name = name;
    }

    public UUID m_20148_() {
        return uuid;
    }

    public Level m_9236_() {
        return level;
    }

    public Vec3 m_20184_() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 movement) {
        deltaMovement = movement;
    }

    // The entity moves only when set, so every partial tick gives the set position.
    public Vec3 m_20318_(float partialTick) {
        return position;
    }

    public void setPos(double x, double y, double z) {
        position = new Vec3(x, y, z);
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    public Component m_7755_() {
        return Component.m_237113_(name);
    }

    public boolean m_6084_() {
        return alive;
    }
}
