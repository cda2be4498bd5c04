/*
 * Holds a skill container, a server player and a persistent-data tag, and runs one ability's
 * lifecycle on each handleAbility call, branching on inCooldown. While inCooldown is true, an
 * inactive ability flag is synced to true and onInitiate runs; later calls run onUpdate, and a set
 * fail flag is cleared and onSkillFail runs. When inCooldown is false, an active flag is synced
 * off and onRemove runs. The callers' runnables carry the effects, and this record sequences them
 * and updates the synced flags.
 */
package lannerix.sl.epicfight.skills;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;

import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.SkillDataKey;

public record ArmorAbilitySyncHandler(
        SkillContainer container,
        ServerPlayer player,
        CompoundTag persistentData
) {
    public void handleAbility(
            ServerPlayer player,
            String tag,
            String tagNoEF,
            SkillDataKey<Boolean> abilityFlag,
            @Nullable SkillDataKey<Boolean> failFlag,
            @Nullable SkillDataKey<Boolean> failExecutionFlag,
            boolean inCooldown,
            Runnable onInitiate,
            @Nullable Runnable onUpdate,
            @Nullable Runnable onRemove,
            @Nullable Runnable onSkillFail,
            @Nullable Runnable onSkillFailExecution) {

        // Reads all three flags before any is changed, so a flag cleared below does not alter
        // later decisions in the same call; a null optional key reads as false.
        boolean activeAbility = container.getDataManager().getDataValue(abilityFlag);
        boolean failAbility = failFlag != null && container.getDataManager().getDataValue(failFlag);
        boolean failExecutionActive = failExecutionFlag != null && container.getDataManager().getDataValue(failExecutionFlag);

        if (inCooldown) {
            if (activeAbility) {
                if (onUpdate != null) onUpdate.run();
            } else if (!activeAbility) {
                // Setting the flag before onInitiate sends the next call with inCooldown true into
                // the onUpdate branch, so initiation runs once per activation.
                container.getDataManager().setDataSync(abilityFlag, true, player);
                onInitiate.run();
            } else if (!persistentData.m_128471_(tag) && !persistentData.m_128471_(tagNoEF)) {
                persistentData.m_128379_(tag, true);
                persistentData.m_128379_(tagNoEF, true);
                onInitiate.run();
            }

            // The fail flag is cleared only when a handler exists; with onSkillFail null it stays
            // set.
            if (failAbility && onSkillFail != null) {
                container.getDataManager().setDataSync(failFlag, false, player);
                onSkillFail.run();
            }
        } else {
            if (activeAbility) {
                container.getDataManager().setDataSync(abilityFlag, false, player);
                if (onRemove != null) onRemove.run();
            } else if (persistentData.m_128471_(tag) && persistentData.m_128471_(tagNoEF)) {
                persistentData.m_128473_(tag);
                persistentData.m_128473_(tagNoEF);
                if (onRemove != null) onRemove.run();
            }
        }

        // Runs only when inCooldown is false and after the removal step, so within one call
        // onRemove runs before onSkillFailExecution.
        if (!inCooldown && failExecutionActive && onSkillFailExecution != null) {
            container.getDataManager().setDataSync(failExecutionFlag, false, player);
            onSkillFailExecution.run();
        }
    }
}
