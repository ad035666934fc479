// Stand-in for NeoForge's ModConfigSpec: a missing or out of range value gives the default.
package net.neoforged.neoforge.common;

import java.util.function.Supplier;

import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    /**
     * Before acceptConfig runs, reads give defaults; NeoForge throws if a value is read before its
     * config loads.
     */
    private Config config = Config.inMemory();

    public void acceptConfig(Config config) { this.config = config; }

    private Number get(String path, Number defaultValue, double min, double max) {
        Object value = config.get(path);
        return value instanceof Number number && number.doubleValue() >= min && number.doubleValue() <= max
                ? number : defaultValue;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        /**
         * The comment text is dropped.
         */
        public Builder comment(String comment) { return this; }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return () -> spec.get(path, defaultValue, min, max).doubleValue();
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return () -> spec.get(path, defaultValue, min, max).intValue();
        }

        public ModConfigSpec build() { return spec; }
    }

    public interface DoubleValue extends Supplier<Double> {
    }

    public interface IntValue extends Supplier<Integer> {
    }
}
