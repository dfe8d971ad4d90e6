package util;

import java.text.NumberFormat;

/** Whole numbers in the device locale's digits, without grouping. */
public final class NumberFormatUtils {

    private NumberFormatUtils() {
    }

    public static String formatInt(int value) {
        NumberFormat format = NumberFormat.getIntegerInstance();
        format.setGroupingUsed(false);
        return format.format(value);
    }
}
