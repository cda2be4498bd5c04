// Stand-in for Epic Fight's DynamicAnimation, written from slm_epicfight's callers.
package yesman.epicfight.api.animation.types;

public class DynamicAnimation {
}
