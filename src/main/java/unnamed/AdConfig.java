/*
 * Immutable holder of one options string, made through its builder; build can be called
 * repeatedly, and unset options give null.
 */
package unnamed;

/** Settings handed to the Pangu SDK at start. */
public class AdConfig {

    private final String options;

    private AdConfig(String options) {
        this.options = options;
    }

    public static class Builder {
        private String options;

        public Builder setOptions(String options) {
            this.options = options;
            return this;
        }

        public AdConfig build() {
            return new AdConfig(options);
        }
    }
}
