/*
 * Small helpers over Epic Fight's ValueModifier. Merging and totalling both work by attaching
 * modifiers to a fresh ResultCalculator, which collects their effects. The calculator then either
 * produces a combined modifier or applies the result to a base value.
 */
package lannerix.sl.epicfight.math;

import yesman.epicfight.api.utils.math.ValueModifier;

public class ValueModifierUtil {

    public static ValueModifier empty() {
        return new ValueModifier.Unified(0.0F, 1.0F, Float.NaN);
    }

    /**
     * Attaches base and then other to the same calculator, so the merged modifier reflects both.
     * Neither input is changed.
     */
    public static ValueModifier merge(ValueModifier base, ValueModifier other) {
        ValueModifier.ResultCalculator calc = new ValueModifier.ResultCalculator();
        base.attach(calc);
        other.attach(calc);
        return calc.toValueModifier();
    }

    public static float getTotalValue(ValueModifier modifier, float baseValue) {
        ValueModifier.ResultCalculator calc = new ValueModifier.ResultCalculator();
        modifier.attach(calc);
        return calc.getResult(baseValue);
    }
}
