/*
 * Server command tree under sl module epicfight that lists Epic Fight registry contents.
 * CommandRegistry receives RegisterCommandsEvent and passes the dispatcher to register through
 * runConditionally on the library config's getErrorSLLibrary value. Each branch calls a handler
 * that reads Epic Fight's weapon-category or skill registry at the moment the command runs, then
 * replies to the command source. The For/As branch goes through parseSkillCategory, which must
 * stay in step with the labels SLMEpicFightCommandsProviders suggests.
 */
package lannerix.sl.epicfight.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

import lannerix.sl.library.config.SLLibraryConfigFile;
import lannerix.sl.library.logic.ExecutionStatement;

import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillCategories;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

public class SLMEpicFightCommands 
{
    public static void register(CommandDispatcher<CommandSourceStack> dispatcher) 
    {
        // In the For branch only the skillType node executes, so both modId and skillType are
        // required. Both are single-word arguments whose suggestions are hints only, so any word
        // typed reaches getSkillsFor.
        dispatcher.register(
            Commands.m_82127_("sl")
                .then(Commands.m_82127_("module")
                .then(Commands.m_82127_("epicfight")
                    .then(Commands.m_82127_("getWeaponCategoryList")
                        .executes(ctx -> getWeaponCategoryList(ctx.getSource())))
                    .then(Commands.m_82127_("getSkills")
                        .then(Commands.m_82127_("For-All-As-All")
                            .executes(ctx -> getAllSkills(ctx.getSource())))
                        .then(Commands.m_82127_("For")
                            .then(Commands.m_82129_("modId", StringArgumentType.word())
                                .suggests(SLMEpicFightCommandsProviders.MOD_ID_TYPE_EPICFIGHT_SUGGESTIONS)
                                .then(Commands.m_82127_("As") 
                                    .then(Commands.m_82129_("skillType", StringArgumentType.word())
                                        .suggests(SLMEpicFightCommandsProviders.SKILL_ALL_TYPE_SUGGESTIONS)
                                        .executes(ctx -> getSkillsFor(
                                            ctx.getSource(),
                                            StringArgumentType.getString(ctx, "modId"),
                                            StringArgumentType.getString(ctx, "skillType")
                                        ))
                    ))))))));
    }


    /*** 
     * 
     *  COMMANDS ASSIGNED TO ALL ASPECTS
     * #   #   #   #   #   #   #   #   #
     */
    private static int getWeaponCategoryList(CommandSourceStack source) {
        // Joins every value's string form with a comma and a space, then lowercases the whole line
        // with Locale.ROOT so the text does not depend on the system locale; values A and B give
        // a, b.
        String categories = WeaponCategory.ENUM_MANAGER.universalValues().stream()
            .map(Object::toString)
            .collect(Collectors.joining(", "))
            .toLowerCase(Locale.ROOT);

        source.m_288197_(() -> Component.m_237113_("List of all WeaponCategories in your Instance: " + categories)
            .m_130940_(ChatFormatting.YELLOW), true);
        return 1;
    }

    private static int getAllSkills(CommandSourceStack source) {
        // Same join-and-lowercase as the category list, over every skill in the registry.
        String skills = SkillManager.getSkillRegistry().getValues().stream()
            .map(Skill::toString)
            .collect(Collectors.joining(", "))
            .toLowerCase(Locale.ROOT);

        source.m_288197_(() -> Component.m_237113_("List of all Skills in your Instance: " + skills)
            .m_130940_(ChatFormatting.YELLOW), true);
        return 1;
    }

    private static int getSkillsFor(CommandSourceStack source, String modId, String skillType) {
        
        // Unknown mod ids stop here with an error and result 0, before the category is parsed.
        if (!ModList.get().isLoaded(modId)) {
            source.m_81352_(Component.m_237113_("The assigned Mod ID was not found in your instance")
                .m_130940_(ChatFormatting.RED));
            return 0;
        }

        SkillCategories parseType = parseSkillCategory(skillType);
        if (parseType == null) {
            source.m_81352_(Component.m_237113_("Invalid skill category: " + skillType)
                .m_130940_(ChatFormatting.RED));
            return 0;
        }

        // A skill must match both the parsed category and the exact namespace of its registry
        // name; the namespace check is case-sensitive, unlike the category label.
        List<Skill> skills = SkillManager.getSkillRegistry().getValues().stream()
            .filter(skill -> skill.getCategory() == parseType)
            .filter(skill -> skill.getRegistryName().m_135827_().equals(modId))
            .toList();

        // An empty match still counts as success with result 1, unlike the two error paths above.
        if (skills.isEmpty()) {
            source.m_288197_(() -> Component.m_237113_("No skills found for mod '" + modId + 
                "' and category '" + parseType.name().toLowerCase() + "'")
                .m_130940_(ChatFormatting.YELLOW), false);
            return 1;
        }

        MutableComponent msg = Component.m_237113_("Skills from '" + modId + "' [" + parseType.name().toLowerCase() + "]:\n")
            .m_130940_(ChatFormatting.GOLD);
        // Each skill is appended as its own component after the gold header.
        skills.forEach(skill -> msg.m_7220_(Component.m_237113_(" - " + skill.getRegistryName()).m_130940_(ChatFormatting.YELLOW)));

        source.m_288197_(() -> msg, false);
        // The result is the match count, so three matching skills give 3.
        return skills.size();
    }

    @Nullable
    public static SkillCategories parseSkillCategory(String skillType) 
    {
        // Labels are lowercased first, so Weapon_Innate yields WEAPON_INNATE. The label mobility
        // is the only one that differs from its constant and maps to MOVER; any other word gives
        // null, which getSkillsFor reports.
        return switch (skillType.toLowerCase()) {
            case "dodge" -> SkillCategories.DODGE;
            case "guard" -> SkillCategories.GUARD;
            case "identity" -> SkillCategories.IDENTITY;
            case "passive" -> SkillCategories.PASSIVE;
            case "weapon_passive" -> SkillCategories.WEAPON_PASSIVE;
            case "weapon_innate" -> SkillCategories.WEAPON_INNATE;
            case "mobility" -> SkillCategories.MOVER;
            default -> null;
        };
    }


    public static class CommandRegistry {
        
        @SubscribeEvent
        public static void registerCommandEvent(RegisterCommandsEvent event)
        {
            // The dispatcher only receives these commands when runConditionally accepts the
            // library config value.
            ExecutionStatement.runConditionally(SLLibraryConfigFile.getErrorSLLibrary(), () -> registerCommandEventPayload(event));
        }

        /**
         * Public and ungated, so calling it directly registers the tree without the config check.
         */
        public static void registerCommandEventPayload(RegisterCommandsEvent event) 
        {
            CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();
            SLMEpicFightCommands.register(dispatcher);
        }
    }
}
