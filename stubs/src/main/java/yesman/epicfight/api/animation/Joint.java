// Stand-in for Epic Fight's Joint, written from slm_epicfight's callers.
package yesman.epicfight.api.animation;

public class Joint {
    final String name;

    public Joint(String name) {
        this.name = name;
    }
}
