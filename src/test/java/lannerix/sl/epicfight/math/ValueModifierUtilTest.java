/*
 * Checks that the empty modifier leaves a value as it is and that a total adds, then multiplies.
 * It also checks that merging sums additions, multiplies factors and lets a set value replace the
 * result.
 */
package lannerix.sl.epicfight.math;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;
import lannerix.sl.epicfight.GameDir;
import yesman.epicfight.api.utils.math.ValueModifier.Unified;

/** The value-modifier helpers. */
class ValueModifierUtilTest {
    @Test
    void emptyKeepsMergeCombinesAndTotalApplies() {
        GameDir.clean();
        assertEquals(7f, ValueModifierUtil.getTotalValue(ValueModifierUtil.empty(), 7f));
        assertEquals(10f, ValueModifierUtil.getTotalValue(new Unified(1f, 2f, Float.NaN), 4f)); // (4 + 1) * 2
        Unified add = new Unified(2f, 1f, Float.NaN), times = new Unified(0f, 3f, Float.NaN);
        // Merged (2, 3): (1 + 2) * 3 = 9.
        assertEquals(9f, ValueModifierUtil.getTotalValue(ValueModifierUtil.merge(add, times), 1f));
        assertEquals(5f, ValueModifierUtil.getTotalValue(ValueModifierUtil.merge(add, new Unified(0f, 1f, 5f)), 1f)); // a setter wins
    }
}
