// Stand-in for Epic Fight's SkillDataManager, written from slm_epicfight's callers.
package yesman.epicfight.skill;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.server.level.ServerPlayer;

public class SkillDataManager {
    private final Map<SkillDataKey<?>, Object> data = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <T> T getDataValue(SkillDataKey<T> key) {
        return data.containsKey(key) ? (T) data.get(key) : key.defaultValue;
    }

    // No client runs here, so nothing is sent to the player.
    public <T> void setDataSync(SkillDataKey<T> key, T value, ServerPlayer player) {
        data.put(key, value);
    }
}
