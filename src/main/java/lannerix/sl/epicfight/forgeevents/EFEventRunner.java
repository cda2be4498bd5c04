/*
 * Central Forge subscriber that forwards living, attack and tick events, plus this package's Epic
 * Fight wrapper events, to the matching classes in lannerix.sl.epicfight.skillevents. Every
 * handler wraps its single forwarding call in ExecutionStatement.runConditionally with
 * SLLibraryConfigFile.getErrorSLLibrary() and passes the received event on unchanged, so that
 * config value and the library govern how every call is guarded. The wrapper events are posted on
 * the Forge bus by EFKeyUseInputEvent, EFOnTargetEvent and EFPlayerAttackSpeedEvent and arrive
 * here like any other event. Only the player tick handler filters its input and sets a priority.
 */
package lannerix.sl.epicfight.forgeevents;

import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingBreatheEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingDropsEvent;
import net.minecraftforge.event.entity.living.LivingExperienceDropEvent;
import net.minecraftforge.event.entity.living.LivingFallEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingKnockBackEvent;
import net.minecraftforge.event.entity.living.LivingUseTotemEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.epicfight.skillevents.InAnimationEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InAttackEntityEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InAttackSpeedEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InBreathEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InDamageEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InDeathEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InDropsEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InExperienceDropEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InFallEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InHealEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InIncomingDamageEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InKnockBackEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InMobEffectEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InPlayerUseItemEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InTargetEFSkillEvent;
import lannerix.sl.epicfight.skillevents.InUseTotemEFSkillEvent;
import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.logic.ExecutionStatement;

public class EFEventRunner {

    @SubscribeEvent
    public static void onLivingDamageEvent(LivingDamageEvent event) {
        // LivingDamageEvent goes to InDamageEFSkillEvent, while LivingHurtEvent below goes to
        // InIncomingDamageEFSkillEvent; the two are separate Forge events, so each skill class
        // only sees its own type.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InDamageEFSkillEvent.onSkillDamagePayload(event));
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        // Death events are forwarded as received; any cancellation or other change to the event is
        // left to InDeathEFSkillEvent.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InDeathEFSkillEvent.onSkillDeathPayload(event));
    }

    @SubscribeEvent
    public static void onIncomingDamage(LivingHurtEvent event) {
        // Receives LivingHurtEvent, the Forge event kept apart from the LivingDamageEvent routed
        // above.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InIncomingDamageEFSkillEvent.onSkillIncomingDamagePayload(event));
    }

    @SubscribeEvent
    public static void onKnockBack(LivingKnockBackEvent event) {
        // Knockback events are handed to InKnockBackEFSkillEvent with the same guard as every
        // other handler here.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InKnockBackEFSkillEvent.onSkillLivingKnockBackPayload(event));
    }

    @SubscribeEvent
    public static void onUseTotem(LivingUseTotemEvent event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InUseTotemEFSkillEvent.onSkillLivingUseTotemPayload(event));
    }

    @SubscribeEvent
    public static void onDrops(LivingDropsEvent event) {
        // Drops and experience drops are two distinct Forge events and are sent to two different
        // skill classes.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InDropsEFSkillEvent.onDropsPayload(event));
    }

    @SubscribeEvent
    public static void onExperienceDrop(LivingExperienceDropEvent event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InExperienceDropEFSkillEvent.onExperienceDropPayload(event));
    }

    @SubscribeEvent
    public static void onBreath(LivingBreatheEvent event) {
        // Breathing events go to InBreathEFSkillEvent unchanged.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InBreathEFSkillEvent.onBreathPayload(event));
    }

    @SubscribeEvent
    public static void onFall(LivingFallEvent event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InFallEFSkillEvent.onFallPayload(event));
    }

    @SubscribeEvent
    public static void onHeal(LivingHealEvent event) {
        // Heal events are forwarded as received to InHealEFSkillEvent.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InHealEFSkillEvent.onHealPayload(event));
    }

    @SubscribeEvent
    public static void onMobEffect(MobEffectEvent.Added event) {
        // The four onMobEffect overloads share one name and one target method; Forge subscribes by
        // parameter type, so Added, Applicable, Remove and Expired each get their own
        // subscription.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InMobEffectEFSkillEvent.onMobEffectPayload(event));
    }

    @SubscribeEvent
    public static void onMobEffect(MobEffectEvent.Applicable event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InMobEffectEFSkillEvent.onMobEffectPayload(event));
    }

    @SubscribeEvent
    public static void onMobEffect(MobEffectEvent.Remove event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InMobEffectEFSkillEvent.onMobEffectPayload(event));
    }

    @SubscribeEvent
    public static void onMobEffect(MobEffectEvent.Expired event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InMobEffectEFSkillEvent.onMobEffectPayload(event));
    }

    // PLAYER TICK
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public static void playerTickEvent(TickEvent.PlayerTickEvent event) {
        // Dropping the START phase means PlayerTickEventHandler runs once per tick, after the
        // player's own update for that tick.
        if (event.phase != TickEvent.Phase.END) return;

        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> PlayerTickEventHandler.playerTickPayload(event));
    }

    @SubscribeEvent
    public static void animationEvent(EFPlayerAnimationEvent.AnimationEvent event) {
        // Receives EFPlayerAnimationEvent.AnimationEvent, whose fields were fixed when the event
        // was built.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InAnimationEFSkillEvent.onEpicFightAnimationPayload(event));
    }

    @SubscribeEvent
    public static void onAttackEntity(AttackEntityEvent event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InAttackEntityEFSkillEvent.onAttackEntityPayload(event));
    }

    @SubscribeEvent
    public static void onAttackSpeed(EFPlayerAttackSpeedEvent.EFAttackSpeedEvent event) {
        // Receives the wrapper that EFPlayerAttackSpeedEvent posts only for players accepted by
        // PlayerStatement.isValidPlayer.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InAttackSpeedEFSkillEvent.onEpicFightAttackSpeedPayload(event));
    }

    @SubscribeEvent
    public static void onPlayerUseServerItem(EFKeyUseInputEvent.ServerUseInputEvent event) {
        // Receives the event EFKeyUseInputEvent posts on the branch where its isClient flag is
        // false.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InPlayerUseItemEFSkillEvent.onEpicFightUseServerItemPayload(event));
    }

    @SubscribeEvent
    public static void onPlayerUseClientItem(EFKeyUseInputEvent.ClientUseInputEvent event) {
        // Receives the event EFKeyUseInputEvent posts on the branch where its isClient flag is
        // true.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InPlayerUseItemEFSkillEvent.onEpicFightUseClientItemPayload(event));
    }

    @SubscribeEvent
    public static void onPlayerUseItem(EFKeyUseInputEvent.UseInputEvent event) {
        // UseInputEvent is posted after the side-specific event for the same tick, so this handler
        // runs after one of the two above.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InPlayerUseItemEFSkillEvent.onEpicFightUseItemPayload(event));
    }

    @SubscribeEvent
    public static void onTarget(EFOnTargetEvent.EpicFightTargetEvent event) {
        // EFOnTargetEvent posts this side-neutral event after the client or server variant, so
        // this handler runs last of the three for one target.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InTargetEFSkillEvent.onTargetPayload(event));
    }

    @SubscribeEvent
    public static void onServerTarget(EFOnTargetEvent.EpicFightServerTargetEvent event) {
        // Posted by EFOnTargetEvent when the level's f_46443_ flag is false.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InTargetEFSkillEvent.onServerTargetPayload(event));
    }

    @SubscribeEvent
    public static void onClientTarget(EFOnTargetEvent.EpicFightClientTargetEvent event) {
        // Posted by EFOnTargetEvent when the level's f_46443_ flag is true.
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> InTargetEFSkillEvent.onClientTargetPayload(event));
    }

}
