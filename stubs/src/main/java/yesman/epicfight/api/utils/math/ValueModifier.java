// Stand-in for Epic Fight's ValueModifier, written from slm_epicfight's callers.
package yesman.epicfight.api.utils.math;

public interface ValueModifier {
    void attach(ResultCalculator calculator);

    // setter NaN means none.
    record Unified(float adder, float multiplier, float setter) implements ValueModifier {
        @Override
        public void attach(ResultCalculator calc) {
            calc.adder += adder;
            calc.multiplier *= multiplier;
            if (!Float.isNaN(setter)) calc.setter = setter;
        }
    }

    class ResultCalculator {
        private float adder = 0.0F, multiplier = 1.0F, setter = Float.NaN;

        public float getResult(float base) {
            return Float.isNaN(setter) ? (base + adder) * multiplier : setter;
        }

        public ValueModifier toValueModifier() {
            return new Unified(adder, multiplier, setter);
        }
    }
}
