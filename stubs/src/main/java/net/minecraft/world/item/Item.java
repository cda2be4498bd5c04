// Stand-in for Minecraft's Item (net.minecraft.world.item): an id and, maybe, a main-hand attack damage.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;

public class Item {
    public final ResourceLocation id;
    private final double mainHandAttackDamage;

    public Item(ResourceLocation id) {
        this(id, Double.NaN);
    }

    public Item(ResourceLocation id, double mainHandAttackDamage) {
        this.id = id;
        this.mainHandAttackDamage = mainHandAttackDamage;
    }

    public boolean hasMainHandAttackDamage() {
        return !Double.isNaN(mainHandAttackDamage);
    }

    @Override
    public String toString() {
        return id.m_135815_();
    }
}
