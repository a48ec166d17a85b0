/*
 * Rounds and prints money amounts at a fixed two decimals through one shared instance.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Locale;

/** Money amounts of the share feature, at two decimals. */
public class ShareFormatter {

    private static final ShareFormatter INSTANCE = new ShareFormatter();
    private final int precision = 2;

    public static ShareFormatter getInstance() {
        return INSTANCE;
    }

    public int getPrecision() {
        return precision;
    }

    public double round(double amount) {
        // Rounding goes through the decimal text of the double, so 2.345 becomes 2.35 under
        // HALF_UP; NaN or an infinite amount throws NumberFormatException.
        return BigDecimal.valueOf(amount).setScale(precision, RoundingMode.HALF_UP).doubleValue();
    }

    public String format(double amount) {
        // Locale.US keeps a dot separator on every device, so 3.5 prints as 3.50.
        return String.format(Locale.US, "%." + precision + "f", amount);
    }
}
