// Stand-in for Epic Fight's AssetAccessor, written from slm_epicfight's callers.
package yesman.epicfight.api.asset;

public interface AssetAccessor<T> {
    T get();
}
