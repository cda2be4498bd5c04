// Stand-in for Epic Fight's WeaponInnateSkill, written from slm_epicfight's callers.
package yesman.epicfight.skill.weaponinnate;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;

public class WeaponInnateSkill extends Skill {
    public WeaponInnateSkill(SkillBuilder<? extends WeaponInnateSkill> builder) {
        super(builder);
    }
}
