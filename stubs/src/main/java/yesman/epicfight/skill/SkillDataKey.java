// Stand-in for Epic Fight's SkillDataKey, written from slm_epicfight's callers.
package yesman.epicfight.skill;

public class SkillDataKey<T> {
    final T defaultValue;

    private SkillDataKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public static SkillDataKey<Boolean> createBooleanKey(boolean defaultValue) {
        return new SkillDataKey<>(defaultValue);
    }
}
