/*
 * Forwards each posted EFMovementInputEvent.InputEvent to
 * InMovementInputEFSkillEvent.onMovementInputPayload, gated by ExecutionStatement.runConditionally
 * with the value of SLLibraryConfigFile.getErrorSLLibrary().
 */
package lannerix.sl.epicfight.forgeevents.client;

import net.minecraftforge.eventbus.api.SubscribeEvent;

import lannerix.sl.epicfight.skillevents.InMovementInputEFSkillEvent;
import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.logic.ExecutionStatement;

public class EFClientEventRunner {
    @SubscribeEvent
    public static void onMovementInput(EFMovementInputEvent.InputEvent event) {
        ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(),
                () -> InMovementInputEFSkillEvent.onMovementInputPayload(event));
    }
}
