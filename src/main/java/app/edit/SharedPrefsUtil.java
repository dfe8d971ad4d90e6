/*
 * Opens SharedPreferences by name, using "default_sp" when the name is null or empty.
 */
package app.edit;

import android.content.Context;
import android.content.SharedPreferences;

import app.context.ContextHolder2;
import app.utils.AppUtils;

import java.util.HashSet;

public final class SharedPrefsUtil {

    public static final HashSet protectedSpNames = new HashSet();

    public static SharedPreferences getSharedPreferences2(String spName) {
        String name;
        if (AppUtils.isNullOrEmpty(spName)) {
            name = "default_sp";
        } else {
            name = spName;
        }
        // Names in protectedSpNames first try the held context and log when it is null.
        if (protectedSpNames.contains(name)) {
            Context context = ContextHolder2.getContext();
            if (context != null) {
                return context.getSharedPreferences(name, 0);
            }
            com.google.common.primitives.a_2.t("getDeviceProtectedStorageContext failed.spName=", spName);
        }
        // Reached for names not in the set and when the context was null; mode 0 is
        // Context.MODE_PRIVATE.
        return ContextHolder2.getContext().getSharedPreferences(name, 0);
    }

}
