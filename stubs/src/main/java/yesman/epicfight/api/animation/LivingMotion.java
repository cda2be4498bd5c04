// Stand-in for Epic Fight's LivingMotion, written from slm_epicfight's callers.
package yesman.epicfight.api.animation;

public interface LivingMotion {
}
