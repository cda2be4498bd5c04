// Stand-in for Epic Fight's ExtendableEnum, written from slm_epicfight's callers.
package yesman.epicfight.api.utils;

public interface ExtendableEnum {
    int universalOrdinal();
}
