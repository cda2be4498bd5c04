/*
 * Suggestion providers for the For/As arguments of the getSkills command.
 */
package lannerix.sl.epicfight.commands;

import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

public class SLMEpicFightCommandsProviders 
{
    /**
     * The seven labels parseSkillCategory accepts; adding a category there needs a matching entry
     * here.
     */
    public static final SuggestionProvider<CommandSourceStack> SKILL_ALL_TYPE_SUGGESTIONS =
        (context, builder) -> SharedSuggestionProvider.m_82970_(
            List.of("dodge", "guard", "identity", "passive", "weapon_passive", "weapon_innate", "mobility"),
            builder
        );
    
    /**
     * Rebuilt on every suggestion request from the loaded mod list. It keeps epicfight itself plus
     * any mod with a mandatory epicfight dependency, both compared ignoring case, so mods that
     * depend on it only optionally are left out.
     */
    public static final SuggestionProvider<CommandSourceStack> MOD_ID_TYPE_EPICFIGHT_SUGGESTIONS =
        (context, builder) -> SharedSuggestionProvider.m_82970_(
            ModList.get().getMods().stream()
            .filter(modInfo -> modInfo.getModId().equalsIgnoreCase("epicfight") ||
                    modInfo.getDependencies().stream()
                    .anyMatch(dependency -> dependency.getModId().equalsIgnoreCase("epicfight") && dependency.isMandatory()))
            .map(IModInfo::getModId)
            .collect(Collectors.toList()),
            builder
            );
}
