// Stand-in for Epic Fight's Animator (client and server), written from slm_epicfight's callers.
package yesman.epicfight.api.animation;

public class Animator {
    public final AnimationPlayer animationPlayer = new AnimationPlayer();
    private Pose pose = new Pose();

    public Pose getPose(float partialTicks) {
        return pose;
    }

    public void setPose(Pose pose) {
        this.pose = pose;
    }
}
