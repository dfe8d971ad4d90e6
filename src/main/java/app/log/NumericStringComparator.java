/*
 * Orders strings by their long value, and falls back to a numeric-first rule when either side does
 * not parse.
 */
package app.log;

import java.util.Comparator;

/**
 * 自定义排序比较器，按数值比较，无法解析的排在数值之后且彼此相等
 */
public final class NumericStringComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        // Non-String arguments throw ClassCastException. A null counts as non-numeric because
        // parseLong(null) throws NumberFormatException.
        String file1 = (String) o1;
        String file2 = (String) o2;
        int res;
        try {
            // "10" vs "9" gives 1, equal numbers give 0; numbers sort before unparsable strings, which compare as 0.
            res = Long.compare(Long.parseLong(file1), Long.parseLong(file2));
        } catch (NumberFormatException e) {
            // A number outside the long range fails to parse and also counts as non-numeric.
            res = Boolean.compare(!isNumeric(file1), !isNumeric(file2));
        }
        return res;
    }

    private static boolean isNumeric(String s) {
        try {
            Long.parseLong(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
