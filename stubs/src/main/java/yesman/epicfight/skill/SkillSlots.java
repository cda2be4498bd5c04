// Stand-in for Epic Fight's built-in skill slots, written from slm_epicfight's callers.
package yesman.epicfight.skill;

public enum SkillSlots implements SkillSlot {
    BASIC_ATTACK, DODGE, GUARD, IDENTITY, MOVER, WEAPON_INNATE, WEAPON_PASSIVE, PASSIVE1;

    private final int id = SkillSlot.ENUM_MANAGER.assign(this);

    @Override
    public int universalOrdinal() {
        return id;
    }
}
