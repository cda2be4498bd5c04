/*
 * Tells skills on both sides of a totem use. The player whose totem fires gets
 * onLivingUseTotemEvent, and a player returned as the damage source's entity gets
 * onLivingTriggerTotemEvent.
 */
package lannerix.sl.epicfight.skillevents;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingUseTotemEvent;

import lannerix.sl.epicfight.interfaces.skills.combat.IOnLivingUseTotemEFSkillEvent;
import lannerix.sl.epicfight.skills.EFSkillEventDispatcher;

public class InUseTotemEFSkillEvent {
    public static void onSkillLivingUseTotemPayload(LivingUseTotemEvent event){
        LivingEntity target = event.getEntity();
        // The source entity may be null or not a player; the instanceof test below then skips the
        // second dispatch.
        Entity source = event.getSource().m_7639_();
        if (target instanceof Player playerTarget){
            EFSkillEventDispatcher.SkillDispatcher(playerTarget, IOnLivingUseTotemEFSkillEvent.class,
                    (skill, container) -> skill.onLivingUseTotemEvent(event, container));
        }
        // The two checks are independent, so a player who is both target and source receives both
        // callbacks, target first.
        if (source instanceof Player playerSource){
            EFSkillEventDispatcher.SkillDispatcher(playerSource, IOnLivingUseTotemEFSkillEvent.class,
                    (skill, container) -> skill.onLivingTriggerTotemEvent(event, container));
        }
    }
}
