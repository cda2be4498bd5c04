/*
 * Shows a screen that lists every requested source and target pair by display name. Before the
 * tick handler sets nextScreen, the screen shows a reloading banner. Afterwards it shows a check
 * or cross per row, a warning line, and a Continue button. Continue saves the requests through
 * RequestRecordStorage and then runs the close callback supplied by the handler. Whether any
 * target is missing is computed once, in the constructor, from the installed addon list at that
 * moment.
 */
package lannerix.sl.epicfight.runner.screen;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

import lannerix.sl.epicfight.packers.register.EpicFightAssetsAccessorFinder;
import lannerix.sl.epicfight.runner.reader.LegacyRunnerClient;
import lannerix.sl.epicfight.runner.register.RequestRecordStorage;
import lannerix.sl.epicfight.runner.register.RequestRecordsManager;

public class LegacyRunnerScreen extends Screen {
    private final Runnable onClose;
    /**
     * Fixed at construction, so addons that appear later do not change the warning line.
     */
    private final boolean isMissingTargetIds;
    /**
     * Switches rendering from the reloading view to the status view; it is set only in m_7856_.
     */
    private boolean showStatus;
    /**
     * Grows by 0.5 on each m_86600_ call.
     */
    private float panoramaTime;

    public LegacyRunnerScreen(Runnable onClose) {
        super(Component.m_237113_("SLM: Epic Fight"));
        this.onClose = onClose;
        this.isMissingTargetIds = checkMissingTargets();
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        this.panoramaTime += 0.5f;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        int centerX = this.f_96543_ / 2;
        int centerY = this.f_96544_ - 30;

        // nextScreen is read at the moment m_7856_ runs, so the button and the status view appear
        // only if the handler had already set it by then.
        if(LegacyRunnerScreenHandler.nextScreen) {
            this.showStatus = true;

            // Saving before the callback means saveRequests still sees the ChangesMade value set
            // by the last load.
            this.m_142416_(Button.m_253074_(Component.m_237113_("Continue"), button -> {
                RequestRecordStorage.saveRequests();
                // A 100 by 20 button, centred horizontally (left edge 50 left of centre) and
                // placed 30 above the bottom.
                onClose.run();
            }).m_252794_(centerX - 50, centerY).m_253046_(100, 20).m_253136_());
        }
    }

    @Override
    public void m_88315_(@NotNull GuiGraphics graphics, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(graphics);
        int centerX = f_96543_ / 2;
        int centerY = f_96544_ / 2;

        graphics.m_280137_(this.f_96547_, "SLM: Epic Fight", centerX, centerY - 110, 0xFFFFFF);
        graphics.m_280137_(this.f_96547_, "Requests have been detected, print effects:", centerX, centerY - 90, 0xAAAAAA);

        // Warning text sits 70 above the vertical centre, between the subtitle at 90 above and the
        // table header at 30 above.
        int warningOffset = -70;
        if(showStatus) {
            // A missing target takes precedence, so the retro-mode notice shows only when all
            // targets are present.
            if(this.isMissingTargetIds) {
                graphics.m_280137_(this.f_96547_, "\u26A0 Some Files Missing! Please Install them \u26A0", centerX, centerY + warningOffset, 0xFF0000);
            } else {
                if(EpicFightAssetsAccessorFinder.isRetroMode) {
                    graphics.m_280137_(this.f_96547_, "\u2699 Backward compatibility mode on; files moved! \u2699", centerX, centerY + warningOffset, 0xFFFF00);
                }
            }
        } else {
            if(EpicFightAssetsAccessorFinder.isRetroMode) {
                graphics.m_280137_(this.f_96547_, "\uD83D\uDD03 Reloading & Moving Files! \uD83D\uDD03", centerX, centerY + warningOffset, 0x0000FF);
            } else {
                graphics.m_280137_(this.f_96547_, "\uD83D\uDD03 Reloading! \uD83D\uDD03", centerX, centerY + warningOffset, 0x0000FF);
            }
        }

        // Rebuilt on every render call from LegacyRunnerClient.Addons_Loader_Raw, so row marks
        // follow the list's current contents.
        Set<String> installedAddons = new HashSet<>(LegacyRunnerClient.Addons_Loader_Raw);
        Map<String, String> requestedMods = RequestRecordsManager.getRequestedMods();

        // Header at 30 above centre; rows start 20 below it and step 15, so the third row is drawn
        // at startY + 50.
        int startY = centerY - 30;
        graphics.m_280488_(this.f_96547_, "Source", centerX - 180, startY, 0xFFFF00);
        graphics.m_280488_(this.f_96547_, "Target", centerX - 20, startY, 0xFFFF00);
        if(showStatus) {
            graphics.m_280488_(this.f_96547_, "State", centerX + 160, startY, 0xFFFF00);
        }

        int yOffset = 20;
        // HashMap iteration order is unspecified, so row order can differ from the order of
        // requests.
        for (Map.Entry<String, String> request : requestedMods.entrySet()) {
            String sourceModId = request.getKey();
            String targetModId = request.getValue();
            // Falls back to the raw id when no display name was recorded.
            String sourceName = RequestRecordsManager.getRequestComment(sourceModId);
            String targetName = RequestRecordsManager.getRequestComment(targetModId);

            // Confirm If TargetModId exists in Addons Loader
            boolean isValid = installedAddons.contains(targetModId);
            String stateText;
            int stateColor;

            if (!isValid) {
                stateText = "\u274C";
                stateColor = 0xFF0000;
            } else {
                stateText = "\u2705";
                stateColor = 0x00FF00;
            }

            graphics.m_280488_(this.f_96547_, sourceName, centerX - 180, startY + yOffset, 0xFFFFFF);
            graphics.m_280488_(this.f_96547_, targetName, centerX - 20, startY + yOffset, 0xFFFFFF);
            if(showStatus) {
                graphics.m_280488_(this.f_96547_, stateText, centerX + 170, startY + yOffset, stateColor);
            }

            yOffset += 15;
        }

        // Called after the custom text has been drawn.
        super.m_88315_(graphics, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_7043_() {
        return false;
    }

    @Override
    public boolean m_6913_() {
        return false;
    }

    /**
     * Returns true at the first target id missing from the installed addons, and false when every
     * target is present or there are no requests.
     */
    public static boolean checkMissingTargets() {
        Set<String> installedAddons = new HashSet<>(LegacyRunnerClient.Addons_Loader_Raw);
        Map<String, String> requestedMods = RequestRecordsManager.getRequestedMods();

        for (String targetModId : requestedMods.values()) {
            if (!installedAddons.contains(targetModId)) {
                return true;
            }
        }

        return false;
    }

}
