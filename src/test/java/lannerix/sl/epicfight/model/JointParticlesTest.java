/*
 * Checks the two particle engines and the joint coordinate reader against a fake rig. A pack with
 * two weaponry files is written before the host starts: a mirrored line for fx:line and a cube for
 * fx:box. The rig helper places an entity with Tool_R and Tool_L joints, and the sent helper
 * captures the particle packets queued to the server during one action. The particle tests show
 * that only a client-side player sends, and only for items with parameters and for joints that
 * exist. The last test traces one point through the joint, model and entity transforms.
 */
package lannerix.sl.epicfight.model;

import static lannerix.sl.epicfight.TestPacks.META;
import static lannerix.sl.epicfight.TestPacks.item;
import static lannerix.sl.epicfight.TestPacks.params;
import static lannerix.sl.epicfight.TestPacks.zip;
import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.ExampleHost;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.model.weaponry.ShapeEngineFactory;
import lannerix.sl.epicfight.model.weaponry.ShapeParticleEngine;
import lannerix.sl.library.SLLCore;
import lannerix.sl.library.network.CTSParticlePacket;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.Pose;
import yesman.epicfight.api.utils.math.OpenMatrix4f;
import yesman.epicfight.api.utils.math.Vec3f;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

/** Particles along the hand's tool joint and a named joint, sent as CTSParticlePacket; a joint's world position. */
class JointParticlesTest {
    /**
     * One shared particle type, so a packet can be matched to the emitter by identity.
     */
    static final SimpleParticleType FX = new SimpleParticleType(false);

    @BeforeAll
    static void start() throws Exception {
        String w = "assets/fx/weaponry_parameters/";
        // Written before the host starts, like the other tests' packs, so both weaponry files are
        // there when the host reads them.
        zip(GameDir.clean().resolve("fx.zip"),
            w + "line.json", params("'fx:line'", "'type':'linear','size':2,'density':2",
                ",'rotation_config':{'y_rotation':90},'beam_config':{'is_mirror':true,'y_cord':1,'z_cord':1}"),
            w + "box.json", params("'fx:box'", "'type':'cube','size':1,'density':3.9,'width':1,'height':1,'depth':1", ""),
            "pack.mcmeta", META);
        ExampleHost.start();
    }

    /** The entity at (10, 64, 0), its Tool_R one block along z in the pose, Tool_L where the model is. */
    static <E extends LivingEntity> E rig(LivingEntityPatch<E> patch) {
        // A shared placement lets the expected positions below be counted from x 10, y 64, z 0.
        patch.getOriginal().setPos(10, 64, 0);
        patch.getArmature().addJoint(new Joint("Tool_R"));
        patch.getArmature().addJoint(new Joint("Tool_L"));
        Pose pose = new Pose();
        // Only Tool_R gets a transform; Tool_L has none in the pose.
        pose.setJointTransform("Tool_R", OpenMatrix4f.createTranslation(0, 0, 1));
        patch.getAnimator().setPose(pose);
        return patch.getOriginal();
    }

    static LocalPlayer client() {
        return rig(new LocalPlayerPatch(new LocalPlayer(new Level(true), "p")));
    }

    static ServerPlayer server() {
        return rig(new ServerPlayerPatch(new ServerPlayer(new ServerLevel(), "s")));
    }

    static List<CTSParticlePacket> sent(Runnable action) {
        // Only packets added during the action are returned, so earlier sends from other tests
        // don't count.
        int before = SLLCore.PACKET_HANDLER.getSentToServer().size();
        action.run();
        List<Object> all = SLLCore.PACKET_HANDLER.getSentToServer();
        return all.subList(before, all.size()).stream().map(CTSParticlePacket.class::cast).toList();
    }

    static Set<String> at(List<CTSParticlePacket> packets) {
        // Positions are rounded to whole blocks and collected as a set, so the five passes over
        // each point collapse to one entry.
        return packets.stream().map(p -> Math.round(p.x()) + "," + Math.round(p.y()) + "," + Math.round(p.z()))
            .collect(Collectors.toSet());
    }

    // An amount or direction of 100 keeps the chance bound within 40, so every point emits in each of the five passes.
    @Test
    void handParticlesAreSentAlongTheToolJointFromTheClientOnly() {
        LocalPlayer player = client();
        player.setItemInHand(MAIN_HAND, new ItemStack(item("fx:line")));
        player.setItemInHand(OFF_HAND, new ItemStack(item("fx:box")));
        var emitter = new ShapeEngineFactory.SimpleParticleEmitter(FX);
        List<CTSParticlePacket> line = sent(() -> ShapeParticleEngine.generateHandParticles(player, MAIN_HAND, emitter, 100));
        // z 0,1,2 turned 90° about Y, offset (0,1,1), mirrored, z inverted: x 0,-1,-2 at z ±1; Tool_R z+1, turned 180°
        assertEquals(30, line.size());
        assertEquals(Set.of("10,65,0", "11,65,0", "12,65,0", "10,65,-2", "11,65,-2", "12,65,-2"), at(line));
        assertSame(FX, line.get(0).particle());
        // The cube in the offhand yields 15 packets, that is three points times five passes.
        assertEquals(15, sent(() -> ShapeParticleEngine.generateHandParticles(player, OFF_HAND, emitter, 100)).size());

        ServerPlayer remote = server();
        remote.setItemInHand(MAIN_HAND, new ItemStack(item("fx:line")));
        // fx:none has no parameters file and remote is a server player, so neither call sends
        // anything.
        player.setItemInHand(MAIN_HAND, new ItemStack(item("fx:none")));
        assertEquals(0, sent(() -> {
            ShapeParticleEngine.generateHandParticles(remote, MAIN_HAND, emitter, 100);
            ShapeParticleEngine.generateHandParticles(player, MAIN_HAND, emitter, 100);
        }).size());
    }

    @Test
    void jointParticlesAreSentAlongTheNamedJointFromTheClientOnly() {
        LocalPlayer player = client();
        ServerPlayer remote = server();
        var emitter = new JointModelParticleEngine.SimpleParticleEmitter(FX);
        List<Vec3> offsets = List.of(Vec3.f_82478_, new Vec3(1, 0, 0));
        Vec3 motion = new Vec3(0, 0.5, 0);
        List<CTSParticlePacket> sent = sent(() ->
            JointModelParticleEngine.generateParticles(player, "Tool_R", offsets, 1, Vec3.f_82478_, motion, emitter, 100));
        // Two offsets, each emitted in all five passes: 2 * 5 = 10 packets.
        assertEquals(10, sent.size());
        // Tool_R sits one block along z and is turned 180° as in the hand case, which puts the
        // zero offset at (10,64,-1) and the x+1 offset at (9,64,-1).
        assertEquals(Set.of("10,64,-1", "9,64,-1"), at(sent));
        // The motion vector becomes the packet's speed, 0.5 on y.
        assertEquals(0.5, sent.get(0).speedY());
        assertEquals(0, sent(() -> {
            JointModelParticleEngine.generateParticles(remote, "Tool_R", offsets, 1, Vec3.f_82478_, motion, emitter, 100);
            // Head is not in the armature, so it gives no particles; the server player sends none
            // either.
            JointModelParticleEngine.generateParticles(player, "Head", offsets, 1, Vec3.f_82478_, motion, emitter, 100);
        }).size());
    }

    @Test
    void modelWorldPositionIsEntityTurnedModelThenJoint() {
        // A fresh patch with no rig, since this test sets its own position, model matrix and pose.
        LocalPlayerPatch patch = new LocalPlayerPatch(new LocalPlayer(new Level(true), "j"));
        patch.getOriginal().setPos(1, 2, 3);
        patch.setModelMatrix(OpenMatrix4f.createTranslation(0, 0, 2));
        Pose pose = new Pose();
        pose.setJointTransform("Hand", OpenMatrix4f.createRotatorDeg(90, Vec3f.Y_AXIS));
        patch.getAnimator().setPose(pose);
        // (1,1,0) by the joint's 90° about Y: (0,1,-1); model z+2: (0,1,1); 180° about Y: (0,1,-1); at (1,2,3): (1,3,2)
        Vec3 v = JointModelCordReader.getModelWorldPosition(patch, new Joint("Hand"), 0.5F, new Vec3(1, 1, 0));
        // The 1e-5 tolerance absorbs float rounding from the matrix rotations.
        assertArrayEquals(new double[] {1, 3, 2}, new double[] {v.f_82479_, v.f_82480_, v.f_82481_}, 1e-5);
    }
}
