/*
 * Reads a key from the shared preferences file named prefName, stored under that same name. When
 * the stored value is empty and create is true, it stores and returns a new value from
 * RandomStrings.generate(16).
 */
package app.keystore;

import android.text.TextUtils;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.PLSharedPreferences;

import security.KeyStore;
import security.RandomStrings;

/**
 * 秘钥存放在SP文件中
 */
public final class PrefKeyStore {

    public static final Object lock = new Object();
    public static volatile KeyStore instance = null;

    public static String getOrCreateKey(final String prefName, final boolean create) {
        PLSharedPreferences sp = new PLSharedPreferences(ContextHolder.getAppContext(), prefName);
        String key = sp.getString(prefName, "");
        // With create false, a missing entry comes back as the empty default.
        if (TextUtils.isEmpty(key) && create) {
            key = RandomStrings.generate(16);
            sp.putString(prefName, key);
        }
        return key;
    }
}
