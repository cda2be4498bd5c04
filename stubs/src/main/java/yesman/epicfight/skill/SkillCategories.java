// Stand-in for Epic Fight's SkillCategories, written from slm_epicfight's callers.
package yesman.epicfight.skill;

public enum SkillCategories implements SkillCategory {
    DODGE, GUARD, IDENTITY, PASSIVE, WEAPON_PASSIVE, WEAPON_INNATE, MOVER
}
