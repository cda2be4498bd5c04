/*
 * Registers one skill that implements every hook interface, places it in players' PASSIVE1 slot,
 * then posts game events on the Forge bus and checks which hooks fire and for whom. Each hook
 * appends "<player name>:<hook>" to the shared LOG, which post clears before each event, so each
 * check sees only that event. expect compares sorted lists when the order does not matter, and a
 * direct assertEquals on post checks the order too. The tests cover living events reaching the
 * target's and the causer's skills, entity state levels driving item and phase hooks, use and
 * target flags, attack speed, movement input, and the cases where nothing fires.
 */
package lannerix.sl.epicfight.skillevents;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.ExampleHost;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.event.MovementInputUpdateEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent.Phase;
import net.minecraftforge.event.TickEvent.PlayerTickEvent;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.eventbus.api.Event;

import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.forgeevents.*;
import lannerix.sl.epicfight.forgeevents.client.EFMovementInputEvent;
import lannerix.sl.epicfight.interfaces.phases.*;
import lannerix.sl.epicfight.interfaces.skills.combat.*;
import lannerix.sl.epicfight.interfaces.skills.ia.IOnTargetEntityEFSkillEvent;
import lannerix.sl.epicfight.interfaces.skills.loot.*;
import lannerix.sl.epicfight.interfaces.skills.movement.*;
import lannerix.sl.epicfight.interfaces.skills.status.*;
import lannerix.sl.library.events.OnTargetEvent.TargetEvent;
import lannerix.sl.library.events.PlayerAttackSpeedEvent.AttackSpeedEvent;

import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.skill.*;
import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.entitypatch.player.*;

/** Another mod's skill in a player's slot gets its hooks from the events the game posts. */
class SkillHooksTest {
    /**
     * A persistent data key; set to true, it makes the next END player tick fire the use hooks.
     */
    static final String USE = "minecraft:use_item/event/lazy";
    /**
     * Shared by every hook and by Blade, and cleared by post before each event.
     */
    static final List<String> LOG = new ArrayList<>();
    /**
     * Registered once in load and reused by every slotted player.
     */
    static Hooks skill;
    /**
     * The host's local player; its name logs as "Player" in the movement test.
     */
    static LocalPlayer host;

    @BeforeAll
    static void load() {
        GameDir.clean();
        host = ExampleHost.start();
        skill = new Hooks();
        SkillManager.getSkillRegistry().register(skill);
    }

    // Each hook logs "<player of the container>:<hook>".
    static void logHook(SkillContainer c, String hook) {
        // The name comes from the container executor's original entity, so the tag names the
        // player whose slot holds the skill, for example "S:deal" for the causer S.
        LOG.add(c.getExecutor().getOriginal().m_7755_().getString() + ":" + hook);
    }

    /**
     * Builds a passive skill registered under the testmod namespace with the given path; putCaller
     * and putSkill report that namespace and the registry name.
     */
    abstract static class TestSkill extends Skill {
        TestSkill(String path) {
            super(new SkillBuilder<>().setRegistryName(new ResourceLocation("testmod", path)).setCategory(SkillCategories.PASSIVE));
        }
        public String putCaller() { return "testmod"; }
        public ResourceLocation putSkill() { return getRegistryName(); }
    }

    /**
     * Implements every hook interface with a short tag each, so one registered skill can show
     * which hook an event reaches.
     */
    static class Hooks extends TestSkill implements IOnLivingDamageEFSkillEvent, IOnLivingIncomingDamageEFSkillEvent,
            IOnLivingDeathEFSkillEvent, IOnLivingKnockBackEFSkillEvent, IOnLivingUseTotemEFSkillEvent, IOnLivingDropsEFSkillEvent,
            IOnLivingExperienceDropEFSkillEvent, IOnLivingBreathEFSkillEvent, IOnLivingFallEFSkillEvent, IOnLivingHealEFSkillEvent,
            IOnMobEffectEFSkillEvent, IOnAttackEntityEFSkillEvent, IOnAnimationPhaseEFSkillEvent, IOnPlayerUseInputEFSkillEvent,
            IOnTargetEntityEFSkillEvent, IOnAttackSpeedEFSkillEvent, IOnMovementInputEFSkillEvent {
        Hooks() { super("hooks"); }
        public void onTakeDamageEvent(LivingDamageEvent e, SkillContainer c) { logHook(c, "take"); }
        public void onDealDamageEvent(LivingDamageEvent e, SkillContainer c) { logHook(c, "deal"); }
        public void onDealPlayerDamageEvent(LivingDamageEvent e, SkillContainer c) { logHook(c, "dealt"); }
        public void onLivingIncomingTakeDamageEvent(LivingHurtEvent e, SkillContainer c) { logHook(c, "hurtTake"); }
        public void onLivingIncomingDealtDamageEvent(LivingHurtEvent e, SkillContainer c) { logHook(c, "hurtDeal"); }
        public void onLivingIncomingPlayerDealtDamageEvent(LivingHurtEvent e, SkillContainer c) { logHook(c, "hurtDealt"); }
        public void onLivingDeathEvent(LivingDeathEvent e, SkillContainer c) { logHook(c, "death"); }
        public void onLivingKillEvent(LivingDeathEvent e, SkillContainer c) { logHook(c, "kill"); }
        public void onLivingKnockBackEvent(LivingKnockBackEvent e, SkillContainer c) { logHook(c, "knockback"); }
        public void onLivingUseTotemEvent(LivingUseTotemEvent e, SkillContainer c) { logHook(c, "totem"); }
        public void onLivingTriggerTotemEvent(LivingUseTotemEvent e, SkillContainer c) { logHook(c, "trigger"); }
        public void onLivingDropsEvent(LivingDropsEvent e, SkillContainer c) { logHook(c, "drops"); }
        public void onLivingExperienceDropEvent(LivingExperienceDropEvent e, SkillContainer c) { logHook(c, "xp"); }
        public void onLivingBreathEvent(LivingBreatheEvent e, SkillContainer c) { logHook(c, "breathe"); }
        public void onLivingFallEvent(LivingFallEvent e, SkillContainer c) { logHook(c, "fall"); }
        public void onLivingHealEvent(LivingHealEvent e, SkillContainer c) { logHook(c, "heal"); }
        public void onAddedMobEffect(MobEffectEvent.Added e, SkillContainer c) { logHook(c, "added"); }
        public void onApplicableMobEffect(MobEffectEvent.Applicable e, SkillContainer c) { logHook(c, "applicable"); }
        public void onRemoveMobEffect(MobEffectEvent.Remove e, SkillContainer c) { logHook(c, "remove"); }
        public void onExpiredMobEffect(MobEffectEvent.Expired e, SkillContainer c) { logHook(c, "expired"); }
        public void onAttackEntity(AttackEntityEvent e, SkillContainer c) { logHook(c, "attack"); }
        public void onAnticipationAnimationEvent(EFPlayerAnimationEvent.AnimationEvent e, SkillContainer c) { logHook(c, "antic"); }
        public void onAttackAnimationEvent(EFPlayerAnimationEvent.AnimationEvent e, SkillContainer c) { logHook(c, "strike"); }
        public void onRecoveryAnimationEvent(EFPlayerAnimationEvent.AnimationEvent e, SkillContainer c) { logHook(c, "recover"); }
        public void onAnimationPhaseEvent(EFPlayerAnimationEvent.AnimationEvent e, SkillContainer c) {
            // Logs the level change as "phase<prev>><state>"; for example a rise from 0 to 1 gives
            // "phase0>1", and a player's first END tick gives "phase-1>0".
            logHook(c, "phase" + e.getPrevState() + ">" + e.getState());
        }
        public void onPlayerClientUseInputEvent(EFKeyUseInputEvent.ClientUseInputEvent e, SkillContainer c) { logHook(c, "clientUse"); }
        public void onPlayerServerUseInputEvent(EFKeyUseInputEvent.ServerUseInputEvent e, SkillContainer c) { logHook(c, "serverUse"); }
        public void onPlayerUseInputEvent(EFKeyUseInputEvent.UseInputEvent e, SkillContainer c) { logHook(c, "use"); }
        public void onClientTargetEntity(EFOnTargetEvent.EpicFightClientTargetEvent e, SkillContainer c) { logHook(c, "clientTarget"); }
        public void onServerTargetEntity(EFOnTargetEvent.EpicFightServerTargetEvent e, SkillContainer c) { logHook(c, "serverTarget"); }
        public void onTargetEntity(EFOnTargetEvent.EpicFightTargetEvent e, SkillContainer c) { logHook(c, "target"); }
        public void onAttackSpeed(EFPlayerAttackSpeedEvent.EFAttackSpeedEvent e, SkillContainer c) { logHook(c, "speed"); }
        public void onMovementInputEvent(EFMovementInputEvent.InputEvent e, SkillContainer c) {
            // Logs whether the event's local patch is the very executor of the container, as true
            // or false.
            logHook(c, "move:" + (e.getLocalPlayerPatch() == c.getExecutor()));
        }
    }

    /**
     * Implements only the fall interface, to show a skill receives the hooks of the interfaces it
     * implements and no others.
     */
    static class FallOnly extends TestSkill implements IOnLivingFallEFSkillEvent {
        FallOnly() { super("fall_only"); }
        public void onLivingFallEvent(LivingFallEvent e, SkillContainer c) { logHook(c, "fallOnly"); }
    }

    /**
     * An item that logs each entity state hook it gets; the damage passed in decides whether it
     * counts as a weapon, and NaN means no attack damage.
     */
    static class Blade extends Item implements IEntityState, IAnticipationState, IAttackState, IRecoveryState {
        Blade(double damage) { super(new ResourceLocation("testmod", "blade"), damage); }
        /**
         * Logs the entity state level on each END tick that reaches the item.
         */
        public void AttackInteractionState(PlayerPatch<?> p, Player pl, int level) { LOG.add("item:" + level); }
        public void AnticipationState(PlayerPatch<?> p, Player pl, boolean silent) { LOG.add("item:antic"); }
        public void AttackState(PlayerPatch<?> p, Player pl, boolean silent) { LOG.add("item:attack"); }
        public void RecoveryState(PlayerPatch<?> p, Player pl, boolean silent) { LOG.add("item:recover"); }
    }

    static <P extends Player> P slotted(P player, PlayerPatch<?> patch) {
        // The patch is built by the caller; only its PASSIVE1 slot is filled here.
        patch.getSkill(SkillSlots.PASSIVE1).setSkill(skill); // the last slot: every earlier one is empty
        return player;
    }

    static ServerPlayer server(String name) {
        // Each server player lives in its own new level.
        ServerPlayer p = new ServerPlayer(new ServerLevel(), name);
        return slotted(p, new ServerPlayerPatch(p));
    }

    static LocalPlayer client(String name) {
        LocalPlayer p = new LocalPlayer(new Level(true), name);
        return slotted(p, new LocalPlayerPatch(p));
    }

    /**
     * Returns a copy, so the next post clearing LOG does not change the result.
     */
    static List<String> post(Event e) {
        LOG.clear();
        MinecraftForge.EVENT_BUS.post(e);
        return new ArrayList<>(LOG);
    }

    /** The hooks the event fires, in any order. */
    static void expect(Event e, String... want) {
        // sort(null) uses natural string order and keeps duplicates, so a hook firing twice still
        // fails the check.
        List<String> got = post(e), wanted = new ArrayList<>(List.of(want));
        got.sort(null);
        wanted.sort(null);
        assertEquals(wanted, got);
    }

    static void tick(Player p, int level, String... want) {
        // Sets the level first, so that the END tick sees the change from the previous one.
        EpicFightCapabilities.getPlayerPatch(p).setEntityStateLevel(level);
        expect(new PlayerTickEvent(Phase.END, p), want);
    }

    static ServerPlayer armed(ServerPlayer p) {
        // A damage of 6 makes the blade a weapon, so the item hooks fire.
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Blade(6)));
        return p;
    }

    @Test
    void livingEventsReachTheTargetsAndTheCausersSkills() {
        ServerPlayer t = server("T"), s = server("S");
        LivingEntity mob = new LivingEntity(new ServerLevel(), "mob");
        DamageSource hit = new DamageSource("player", s, s);
        // A "player" source whose direct and causing entities are both S fires the target's take
        // hook and both of S's dealing hooks.
        expect(new LivingDamageEvent(t, hit, 1), "T:take", "S:deal", "S:dealt");
        expect(new LivingDamageEvent(t, new DamageSource("player", mob, s), 1), "T:take", "S:deal"); // not direct
        expect(new LivingDamageEvent(t, new DamageSource("arrow", s, s), 1), "T:take", "S:deal"); // not "player"
        // With no causer, only the target's hook fires.
        expect(new LivingDamageEvent(t, new DamageSource("fall", null, null), 1), "T:take");
        expect(new LivingHurtEvent(t, hit, 1), "T:hurtTake", "S:hurtDeal", "S:hurtDealt");
        expect(new LivingHurtEvent(t, new DamageSource("arrow", mob, s), 1), "T:hurtTake", "S:hurtDeal");
        t.setAlive(false); // the dying player still gets its death hook
        expect(new LivingDeathEvent(t, hit), "T:death", "S:kill");
        t.setAlive(true);
        expect(new LivingUseTotemEvent(t, hit), "T:totem", "S:trigger");
        // The mob has no skill, so only the causer gets the drops hook.
        expect(new LivingDropsEvent(mob, hit), "S:drops");
        expect(new LivingExperienceDropEvent(mob, s), "S:xp");
        expect(new LivingKnockBackEvent(t), "T:knockback");
        expect(new LivingBreatheEvent(t), "T:breathe");
        expect(new LivingFallEvent(t), "T:fall");
        expect(new LivingHealEvent(t), "T:heal");
        expect(new MobEffectEvent.Added(t), "T:added");
        expect(new MobEffectEvent.Applicable(t), "T:applicable");
        expect(new MobEffectEvent.Remove(t), "T:remove");
        expect(new MobEffectEvent.Expired(t), "T:expired");
        expect(new AttackEntityEvent(s, t), "S:attack");

        // With only mobs involved, no player patch exists, so every event below fires nothing;
        // expect with no wanted tags asserts an empty log.
        DamageSource byMob = new DamageSource("mob", mob, mob);
        for (Event e : List.of(new LivingDamageEvent(mob, byMob, 1), new LivingHurtEvent(mob, byMob, 1),
                new LivingDeathEvent(mob, byMob), new LivingUseTotemEvent(mob, byMob), new LivingDropsEvent(mob, byMob),
                new LivingKnockBackEvent(mob), new LivingBreatheEvent(mob), new LivingFallEvent(mob), new LivingHealEvent(mob),
                new MobEffectEvent.Added(mob), new MobEffectEvent.Applicable(mob), new MobEffectEvent.Remove(mob),
                new MobEffectEvent.Expired(mob))) {
            expect(e);
        }
    }

    @Test
    void heldItemAndSkillsGetThePhaseOfEachRise() {
        ServerPlayer p = armed(server("P"));
        // The first END tick sees the prior level as -1.
        tick(p, 0, "item:0", "P:phase-1>0");
        // The rise from 0 to 1 fires the anticipation hooks on the item and on the skill, plus the
        // phase hook.
        tick(p, 1, "item:1", "item:antic", "P:antic", "P:phase0>1");
        tick(p, 1, "item:1"); // no change of level, no animation event
        EpicFightCapabilities.getPlayerPatch(p).setEntityStateLevel(2);
        expect(new PlayerTickEvent(Phase.START, p)); // a START tick runs nothing; the END tick fires them once
        // The rise from 1 to 2 fires the attack hooks.
        tick(p, 2, "item:2", "item:attack", "P:strike", "P:phase1>2");
        // The rise from 2 to 3 fires the recovery hooks.
        tick(p, 3, "item:3", "item:recover", "P:recover", "P:phase2>3");
    }

    @Test
    void phaseJumpFiresOnlyAnticipationAndAFallNoPhaseHook() {
        ServerPlayer p = armed(server("P"));
        tick(p, 0, "item:0", "P:phase-1>0");
        // Jumping from 0 to 2 fires anticipation only, not attack, together with the phase hook.
        tick(p, 2, "item:2", "item:antic", "P:antic", "P:phase0>2");
        // Dropping back to 0 fires only the phase hook, with none of the anticipation, attack or
        // recovery hooks.
        tick(p, 0, "item:0", "P:phase2>0");
        tick(p, 0, "item:0"); // staying at 0 is no rise
        // An item without attack damage gets nothing; the skills still do.
        p.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Blade(Double.NaN)));
        // With NaN damage the item hooks stop, even the per-level one, while the skill still gets
        // its anticipation and phase hooks.
        tick(p, 1, "P:antic", "P:phase0>1");
        // On the client the item gets its hooks, but no animation event is posted.
        LocalPlayer c = client("C");
        c.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(new Blade(6)));
        // The client player's item logs its level each tick, and no skill phase hook follows.
        tick(c, 0, "item:0");
        tick(c, 1, "item:1", "item:antic");
    }

    @Test
    void useFlagFiresTheSideHookThenTheSharedOne() {
        LocalPlayer c = client("C");
        ServerPlayer s = server("S");
        post(new PlayerTickEvent(Phase.END, s)); // the first server tick posts the new level's animation event
        // The flag is set on both sides, and each END tick below fires that side's hook before the
        // shared one.
        c.getPersistentData().m_128379_(USE, true);
        s.getPersistentData().m_128379_(USE, true);
        // Compared as a list, so the order matters: the side hook comes first, then the shared use
        // hook.
        assertEquals(List.of("C:clientUse", "C:use"), post(new PlayerTickEvent(Phase.END, c)));
        assertEquals(List.of("S:serverUse", "S:use"), post(new PlayerTickEvent(Phase.END, s)));
        // A START tick fires nothing.
        assertEquals(List.of(), post(new PlayerTickEvent(Phase.START, s)));
    }

    @Test
    void targetFiresTheSideHookThenTheSharedOne() {
        LivingEntity mob = new LivingEntity(new ServerLevel(), "mob");
        ServerPlayer s = server("S");
        // The client player's target fires the client hook, then the shared one.
        assertEquals(List.of("C:clientTarget", "C:target"), post(new TargetEvent(client("C"), mob)));
        assertEquals(List.of("S:serverTarget", "S:target"), post(new TargetEvent(s, mob)));
        // A null target fires nothing.
        assertEquals(List.of(), post(new TargetEvent(s, null)));
    }

    @Test
    void attackSpeedReachesALivingPlayersSkills() {
        ServerPlayer s = server("S");
        assertEquals(List.of("S:speed"), post(new AttackSpeedEvent(s)));
        // Once the player is dead, its skills no longer get the speed hook.
        s.setAlive(false);
        assertEquals(List.of(), post(new AttackSpeedEvent(s)));
    }

    @Test
    void movementInputReachesTheLocalPlayersSkillsWithItsPatch() {
        // Gives the host a fresh patch holding the skill; the movement event must deliver that
        // same patch.
        slotted(host, new LocalPlayerPatch(host));
        assertEquals(List.of("Player:move:true"), post(new MovementInputUpdateEvent(host)));
    }

    @Test
    void dispatcherSkipsMissingPatchesEmptySlotsAndSkillsOfAnotherInterface() {
        LivingEntity mob = new LivingEntity(new ServerLevel(), "mob");
        // bare has no patch at all, and empty has a patch with every slot empty; both must fire
        // nothing.
        ServerPlayer bare = new ServerPlayer(new ServerLevel(), "B"), empty = new ServerPlayer(new ServerLevel(), "E");
        new ServerPlayerPatch(empty); // a patch with every slot empty
        for (ServerPlayer p : List.of(bare, empty)) {
            // Even with the use flag set, neither player fires a hook on any event below.
            p.getPersistentData().m_128379_(USE, true);
            DamageSource hit = new DamageSource("player", p, p);
            for (Event e : List.of(new LivingDamageEvent(p, hit, 1), new LivingDeathEvent(mob, hit), new AttackEntityEvent(p, mob),
                    new PlayerTickEvent(Phase.END, p), new TargetEvent(p, mob), new AttackSpeedEvent(p))) {
                expect(e);
            }
        }
        expect(new LivingExperienceDropEvent(mob, null)); // no attacking player

        ServerPlayer r = server("R");
        // R now holds FallOnly in DODGE besides Hooks in PASSIVE1.
        EpicFightCapabilities.getPlayerPatch(r).getSkill(SkillSlots.DODGE).setSkill(new FallOnly());
        // Damage reaches only Hooks, because FallOnly does not implement the damage interface.
        expect(new LivingDamageEvent(r, new DamageSource("fall", null, null), 1), "R:take");
        // A fall reaches both skills.
        expect(new LivingFallEvent(r), "R:fallOnly", "R:fall");
    }
}
