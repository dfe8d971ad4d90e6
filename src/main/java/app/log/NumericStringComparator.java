package app.log;

import java.util.Comparator;

/**
 * 自定义排序比较器，按数值比较，无法解析时返回0
 */
public final class NumericStringComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        String file1 = (String) o1;
        String file2 = (String) o2;
        int res;
        try {
            // "10" vs "9" gives 1, equal numbers give -1, and any unparsable string gives 0.
            res = Long.parseLong(file1) > Long.parseLong(file2) ? 1 : -1;
        } catch (NumberFormatException e) {
            res = 0;
        }
        return res;
    }
}
