/*
 * Drives the mod's /sl module epicfight commands through the example host's dispatchers and checks
 * what each returns and says. One shared setup runs before any test: it writes a weaponry pack
 * into the game directory before the host starts, then adds two mods that depend on Epic Fight,
 * one lance category and four skills. All output goes into one list, which each run clears first.
 * The tests cover the category list, skill listing by mod and category with its suggestions, the
 * reload with and without a local player, and brigadier's error for unknown or incomplete input.
 */
package lannerix.sl.epicfight.commands;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import example.ExampleHost;
import lannerix.sl.epicfight.GameDir;
import lannerix.sl.epicfight.TestPacks;
import lannerix.sl.epicfight.model.weaponry.ShapeJsonReaderSystem;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.loading.moddiscovery.ModInfo;
import net.minecraftforge.forgespi.language.IModInfo.ModVersion;
import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillBuilder;
import yesman.epicfight.skill.SkillCategories;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

/** The /sl module epicfight commands and brigadier's errors, through the dispatchers the mod filled in the example host. */
class CommandsTest {
    /**
     * Collects every message the command source receives; run clears it, so a test's assertions
     * see only its last command.
     */
    static final List<Component> out = new ArrayList<>();
    static final CommandSourceStack source = new CommandSourceStack(out::add);
    static LocalPlayer player;

    // Another mod's weapon categories, registered in Epic Fight's enum manager.
    enum LanceCategories implements WeaponCategory {
        GREAT_LANCE;
        /**
         * The id comes from the enum manager when the constant is built, and universalOrdinal
         * hands it back unchanged.
         */
        final int id = WeaponCategory.ENUM_MANAGER.assign(this);
        public int universalOrdinal() { return id; }
    }

    @BeforeAll
    static void start() throws Exception {
        // The pack is written before the host starts, so its single weaponry file, for
        // minecraft:iron_sword, is there to be read.
        TestPacks.zip(GameDir.clean().resolve("w.zip"), "pack.mcmeta", TestPacks.META,
            "assets/wmod/weaponry_parameters/w.json", TestPacks.params("'minecraft:iron_sword'", "'type':'linear','size':1,'density':1", ""));
        player = ExampleHost.start();
        // testmod's epicfight dependency is flagged true and optmod's false; the suggestions test
        // expects testmod but not optmod.
        ModList.get().addMod(new ModInfo("testmod", "", List.of(new ModVersion("epicfight", true))));
        ModList.get().addMod(new ModInfo("optmod", "", List.of(new ModVersion("epicfight", false))));
        WeaponCategory.ENUM_MANAGER.registerEnumCls("testmod", LanceCategories.class);
        // Registration order is kept in the listings, so testmod:b comes before testmod:a; three
        // skills are DODGE and one is GUARD.
        for (String s : new String[] {"testmod:b/DODGE", "epicfight:roll/DODGE", "testmod:a/DODGE", "testmod:c/GUARD"}) {
            String[] p = s.split("/");
            SkillManager.getSkillRegistry().register(new Skill(new SkillBuilder<>()
                .setRegistryName(ResourceLocation.m_135820_(p[0])).setCategory(SkillCategories.valueOf(p[1]))) {});
        }
    }

    static int run(String command) throws CommandSyntaxException {
        out.clear();
        return ExampleHost.run("sl module epicfight " + command, source);
    }

    /**
     * Checks that the command said exactly one thing, with this text and with this colour as its
     * only formatting.
     */
    static void said(String text, ChatFormatting colour) {
        assertEquals(1, out.size());
        assertEquals(text, out.get(0).getString());
        assertEquals(List.of(colour), ((MutableComponent) out.get(0)).getStyle().formatting());
    }

    /**
     * Asks the server dispatcher for completions after getSkills, so a partial ending in a space
     * lists the next argument's choices.
     */
    static List<String> suggest(String partial) {
        return ExampleHost.SERVER_COMMANDS.getCompletionSuggestions("sl module epicfight getSkills " + partial, source)
            .join().getList().stream().map(Suggestion::getText).toList();
    }

    @Test
    void weaponCategoryListNamesEveryCategoryLowerCased() throws Exception {
        assertEquals(1, run("getWeaponCategoryList"));
        said("List of all WeaponCategories in your Instance: not_weapon, axe, fist, greatsword, sword, tachi, great_lance",
            ChatFormatting.YELLOW);
    }

    @Test
    void allSkillsNamesEveryRegisteredSkill() throws Exception {
        assertEquals(1, run("getSkills For-All-As-All"));
        said("List of all Skills in your Instance: testmod:b, epicfight:roll, testmod:a, testmod:c", ChatFormatting.YELLOW);
    }

    @Test
    void skillsForModAndCategoryListTheMatchesAndReturnTheirCount() throws Exception {
        // Two testmod skills are DODGE, so the count returned is 2; epicfight:roll is DODGE too
        // but belongs to another mod and is left out.
        assertEquals(2, run("getSkills For testmod As dodge"));
        said("Skills from 'testmod' [dodge]:\n - testmod:b - testmod:a", ChatFormatting.GOLD);
    }

    @Test
    void skillsForReportsUnknownModInvalidCategoryAndNoMatch() throws Exception {
        assertEquals(0, run("getSkills For nomod As dodge"));
        said("The assigned Mod ID was not found in your instance", ChatFormatting.RED);
        assertEquals(0, run("getSkills For testmod As flying"));
        said("Invalid skill category: flying", ChatFormatting.RED);
        // A valid category with no matches still succeeds with 1, and says so in yellow rather
        // than red.
        assertEquals(1, run("getSkills For testmod As identity"));
        said("No skills found for mod 'testmod' and category 'identity'", ChatFormatting.YELLOW);
    }

    @Test
    void skillsForSuggestsEpicFightDependentsAndCategoriesTheCommandAccepts() throws Exception {
        assertEquals(List.of("epicfight", "slm_epicfight", "testmod"), suggest("For "));
        List<String> categories = suggest("For testmod As ");
        assertEquals(List.of("dodge", "guard", "identity", "passive", "weapon_passive", "weapon_innate", "mobility"), categories);
        // Every suggested category must be one the command accepts, since an invalid category
        // returns 0.
        for (String category : categories) assertNotEquals(0, run("getSkills For testmod As " + category), category);
    }

    @Test
    void reloadWeaponryDataRereadsTheParametersForTheLocalPlayerOnly() throws Exception {
        Minecraft minecraft = Minecraft.m_91087_();
        ShapeJsonReaderSystem.clearWeaponryParams();
        // With no local player the reload returns 0 and says nothing; the finally puts the player
        // back so later tests still have one.
        minecraft.f_91074_ = null;
        try {
            assertEquals(0, run("reloadWeaponryData"));
        } finally {
            minecraft.f_91074_ = player;
        }
        assertTrue(out.isEmpty());
        assertFalse(ShapeJsonReaderSystem.hasWeaponryParams(Items.f_42750_));

        // Messages to the player now land in out, so both reload lines can be checked.
        player.setMessageOutput(out::add);
        assertEquals(1, run("reloadWeaponryData"));
        assertEquals(List.of("Reassigning configuration sequence for Weaponry Data!", "Done!"),
            out.stream().map(Component::getString).toList());
        assertTrue(ShapeJsonReaderSystem.hasWeaponryParams(Items.f_42750_));
    }

    @Test
    void unknownOrIncompleteCommandThrowsBrigadiersError() {
        for (String command : new String[] {"nope", "getSkills For testmod As"}) {
            CommandSyntaxException e = assertThrows(CommandSyntaxException.class, () -> run(command));
            assertEquals("Unknown or incomplete command: sl module epicfight " + command, e.getMessage());
        }
        assertTrue(out.isEmpty());
    }
}
