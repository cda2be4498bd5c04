package lannerix.sl.epicfight.interfaces.skills;

import net.minecraft.resources.ResourceLocation;

/**
 * Base for all skill event interfaces. A handler runs only when both the caller id and the skill
 * location match.
 */
public interface EpicFightSkillEvent {
	/**
	 * Put the string that will be the 'caller' of this event, just like a GUID, you mustn't overlap each other's ids.
	 *
	 * @return the ID of the caller.
	 */
	String putCaller();

	/**
	 * Put the skill id of which this event will be called.
	 *
	 * @return the skill's location.
	 */
	ResourceLocation putSkill();

	/**
	 * The function where it will be checked if the call was done and what it was done for.
	 *
	 * @param caller the ID of the caller.
	 * @param skill  the skill's location.
	 * @return a boolean depending if it's the right caller and skill.
	 */
	default boolean isSameSkill(String caller, ResourceLocation skill) {
		// putCaller() must not return null here, or equals throws. A null caller argument just
		// gives false.
		boolean sameCaller = putCaller().equals(caller);
		// The same null rule applies to putSkill().
		boolean sameSkill = putSkill().equals(skill);
		// Both comparisons always run before the result is combined, so both getters are called on
		// every check.
		return sameSkill && sameCaller;
	}
}
