// Stand-in for Epic Fight's SkillCategory, written from slm_epicfight's callers.
package yesman.epicfight.skill;

public interface SkillCategory {
}
