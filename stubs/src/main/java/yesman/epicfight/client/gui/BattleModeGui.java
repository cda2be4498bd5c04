// Stand-in for Epic Fight's BattleModeGui, written from slm_epicfight's callers.
package yesman.epicfight.client.gui;

public class BattleModeGui {
}
