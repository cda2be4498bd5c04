// Stand-in for Epic Fight's LivingMotions, written from slm_epicfight's callers.
package yesman.epicfight.api.animation;

public enum LivingMotions implements LivingMotion {
    IDLE, WALK, RUN
}
