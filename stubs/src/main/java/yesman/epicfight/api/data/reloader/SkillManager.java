// Stand-in for Epic Fight's SkillManager, written from slm_epicfight's callers.
package yesman.epicfight.api.data.reloader;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import yesman.epicfight.skill.Skill;

public class SkillManager {
    private static final SkillRegistry REGISTRY = new SkillRegistry();

    public static SkillRegistry getSkillRegistry() {
        return REGISTRY;
    }

    public static class SkillRegistry {
        private final List<Skill> skills = new ArrayList<>();

        public Collection<Skill> getValues() {
            return Collections.unmodifiableList(skills);
        }

        public void register(Skill skill) {
            skills.add(skill);
        }
    }
}
