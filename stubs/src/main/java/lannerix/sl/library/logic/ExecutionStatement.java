// Replacement for the maker's library (lannerix.sl.library.logic), written from slm_epicfight's callers.
package lannerix.sl.library.logic;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class ExecutionStatement {
    private static final Logger LOGGER = LoggerFactory.getLogger(ExecutionStatement.class);
    private static final Set<String> DONE = ConcurrentHashMap.newKeySet();

    public enum ExecutionPolicyOnLogicalSide { LOGICAL_CLIENT, LOGICAL_SERVER }

    public enum ErrorPolicy { IGNORE_ERROR, DEPURATE_ERROR }

    public enum ExecutionPolicyOnLevelSide { CLIENT, SERVER }

    public static void runConditionally(boolean condition, Runnable action) {
        if (condition) action.run();
    }

    public static void runOnLogicalSide(ExecutionPolicyOnLogicalSide side, ErrorPolicy policy, Runnable action) {
        boolean client = FMLEnvironment.dist == Dist.CLIENT;
        if ((side == ExecutionPolicyOnLogicalSide.LOGICAL_CLIENT) == client) run(policy, action);
    }

    public static void runOnce(ErrorPolicy policy, String key, Runnable action) {
        if (DONE.add(key)) run(policy, action);
    }

    public static <T> T getOrDefault(ErrorPolicy policy, Supplier<T> supplier, T defaultValue) {
        try {
            T value = supplier.get();
            return value != null ? value : defaultValue;
        } catch (Exception e) {
            handle(policy, e);
            return defaultValue;
        }
    }

    public static void runConditionallyOnLevel(boolean condition, ExecutionPolicyOnLevelSide side, Level level, Runnable action) {
        if (condition && level != null && level.f_46443_ == (side == ExecutionPolicyOnLevelSide.CLIENT)) action.run();
    }

    private static void run(ErrorPolicy policy, Runnable action) {
        try {
            action.run();
        } catch (Exception e) {
            handle(policy, e);
        }
    }

    private static void handle(ErrorPolicy policy, Exception e) {
        if (policy == ErrorPolicy.DEPURATE_ERROR) LOGGER.error("[SL Library] Error caught while executing an action", e);
    }
}
