package lannerix.sl.epicfight.runner.reader;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraftforge.fml.ModContainer;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

import lannerix.sl.epicfight.SLMEpicFightMod;

/**
 * The {@code LegacyRunnerClient} class extends {@code LegacyRunnerBase} and is responsible
 * for processing legacy addon requests and updating the mod's description based on the
 * addons' data. It collects known, detected, invalid, and disabled addons, and updates
 * the description of the mod with this information.
 */
public class LegacyRunnerClient extends LegacyRunnerBase {

    /** List to store information about addons that are being loaded */
    public static final List<String> Addons_Loader = new ArrayList<>();

    /**
     * Builds the mod description from the processed addons and records a summary in {@code Addons_Loader}.
     */
    @Override
    protected void onProcessComplete(List<String> knownAddons, List<String> detectedAddons, List<String> invalidAddons, List<String> disabledAddons) {

        // Initial description text for the mod
        StringBuilder descriptionBuilder = new StringBuilder(
                "Adds utilities for creating passives, skills, and innate skills!\n\n" +
                "Requests for legacy runners...\n" +
                "Current status of files in folder\n\n"
        );

        // Append known addons
        if (!knownAddons.isEmpty()) {
            descriptionBuilder.append("Known Addons:\n");
            for (String addon : knownAddons) {
                descriptionBuilder.append("- ").append(addon).append("\n");
            }
            descriptionBuilder.append("\n");
        }

        // Append detected addons
        if (!detectedAddons.isEmpty()) {
            descriptionBuilder.append("Detected Addons:\n");
            for (String addon : detectedAddons) {
                descriptionBuilder.append("- ").append(addon).append("\n");
            }
            descriptionBuilder.append("\n");
        }

        // Append invalid addons
        if (!invalidAddons.isEmpty()) {
            descriptionBuilder.append("Invalid Addons:\n");
            for (String addon : invalidAddons) {
                descriptionBuilder.append("- ").append(addon).append(": Invalid structure or missing modId\n");
            }
            descriptionBuilder.append("\n");
        }

        // Append disabled addons
        if (!disabledAddons.isEmpty()) {
            descriptionBuilder.append("Disabled Addons:\n");
            for (String addon : disabledAddons) {
                descriptionBuilder.append("- ").append(addon).append("\n");
            }
            descriptionBuilder.append("\n");
        }

        // Update mod description
        updateModDescription(descriptionBuilder.toString().trim());

        // Clear and rebuild the Addons_Loader
        Addons_Loader.clear();
        Addons_Loader.add("Known Addons: " + knownAddons);
        Addons_Loader.add("Detected Addons: " + detectedAddons);
        Addons_Loader.add("Invalid Addons: " + invalidAddons);
        Addons_Loader.add("Disabled Addons: " + disabledAddons);
    }

    /**
     * Updates the description field of the mod info.
     *
     * @param newDescription The new description text to set.
     */
    private void updateModDescription(String newDescription) {
        try {
            ModList modList = ModList.get();
            // Only this mod's entry in the mod list is changed.
            Optional<? extends ModContainer> modContainer = modList.getModContainerById(SLMEpicFightMod.MODID);
            if (modContainer.isPresent()) {
                IModInfo modInfo = modContainer.get().getModInfo();
                // The description is overwritten through reflection on the concrete mod-info
                // class's "description" field; if that field is not there, the exception is caught
                // and the description stays as it was.
                Field descriptionField = modInfo.getClass().getDeclaredField("description");
                descriptionField.setAccessible(true);
                descriptionField.set(modInfo, newDescription);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
