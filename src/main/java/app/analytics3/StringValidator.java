/*
 * Accepts a string only when it is non-empty and at most maxLen characters long; null and empty
 * both fail.
 */
package app.analytics3;

import android.text.TextUtils;

public final class StringValidator {
    public static boolean isWithinLength(String str, int maxLen) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return str.length() <= maxLen ? true : false;
        }
    }
}
