// Stand-in for NeoForge's ModConfigSpec: values read from the loaded config, checked against
// their range.
package net.neoforged.neoforge.common;

import java.util.function.Function;

import com.electronwill.nightconfig.core.Config;

public class ModConfigSpec {
    private Config config = Config.inMemory();

    public void acceptConfig(Config config) {
        this.config = config;
    }

    public static class Builder {
        private final ModConfigSpec spec = new ModConfigSpec();

        public Builder comment(String comment) {
            return this;
        }

        public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
            return new DoubleValue(spec, path, defaultValue, min, max);
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return new IntValue(spec, path, defaultValue, min, max);
        }

        public ModConfigSpec build() {
            return spec;
        }
    }

    public static class ConfigValue<T extends Comparable<T>> {
        private final ModConfigSpec spec;
        private final String path;
        private final T defaultValue;
        private final T min;
        private final T max;
        private final Function<Object, T> read;

        ConfigValue(ModConfigSpec spec, String path, T defaultValue, T min, T max, Function<Object, T> read) {
            this.spec = spec;
            this.path = path;
            this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
            this.read = read;
        }

        public T get() {
            T value = read.apply(spec.config.get(path));
            return value == null || value.compareTo(min) < 0 || value.compareTo(max) > 0 ? defaultValue : value;
        }
    }

    public static class DoubleValue extends ConfigValue<Double> {
        DoubleValue(ModConfigSpec spec, String path, double defaultValue, double min, double max) {
            super(spec, path, defaultValue, min, max, value -> value instanceof Number number ? number.doubleValue() : null);
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(ModConfigSpec spec, String path, int defaultValue, int min, int max) {
            super(spec, path, defaultValue, min, max, value -> value instanceof Integer number ? number : null);
        }
    }
}
