// Stand-in for Minecraft's CompoundTag (net.minecraft.nbt): a map of named values.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public boolean m_128471_(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public void m_128379_(String key, boolean value) {
        values.put(key, value);
    }

    public void m_128473_(String key) {
        values.remove(key);
    }
}
