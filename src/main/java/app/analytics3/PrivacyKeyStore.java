/*
 * Gives a lazily created singleton that returns a key string. The key is cached in memory and kept
 * in shared preferences under PrivacyData in EncryptedPrefs form. getKey tries the cache first,
 * then the stored value decrypted by EncryptedPrefs, and makes and saves a random key when nothing
 * is stored. If stored data exists but EncryptedPrefs gives nothing back, it derives a seed from
 * four component values and a fixed hex constant, decrypts the data with ConfigCrypto, saves it
 * again and deletes the hms directory.
 */
package app.analytics3;

import android.text.TextUtils;

import app.edit.HttpClient2;
import app.utils.AppUtils;

import appcontext.AppContext;

import java.io.File;

import cipher.StreamCipher;
import crypto.EncryptedPrefs;
import random.RandomStrings;

public final class PrivacyKeyStore {
    private static final String PRIVACY_DATA_KEY = "PrivacyData";
    private static final String SPLIT_NAME = "assemblyFlash";
    private static final String FLASH_KEY_TIME = "flashKeyTime";
    public static PrivacyKeyStore instance;
    /**
     * Plain key held in memory; once it is non-empty, getKey returns it without reading storage.
     */
    public String cachedKey;
    /**
     * Hex seed for ConfigCrypto, derived once per instance and reused on later fallback decrypts.
     */
    public String keySeed;

    /**
     * The unlocked check skips locking once the instance exists; the locked check stops two
     * threads from each creating one.
     */
    public static PrivacyKeyStore getInstance() {
        if (instance == null) {
            synchronized (PrivacyKeyStore.class) {
                if (instance == null) {
                    instance = new PrivacyKeyStore();
                }
            }
        }
        return instance;
    }

    /**
     * Every path through this method assigns cachedKey before returning it.
     */
    public final String getKey() {
        if (TextUtils.isEmpty(cachedKey)) {
            final String privacyData = SharedPrefsHelper.getString(
                    AppContext.getContext(), "Privacy_MY", PRIVACY_DATA_KEY);
            if (TextUtils.isEmpty(privacyData)) {
                // Nothing is stored, so a new key from randomString(16) is saved in encrypted form
                // and cached.
                String newKey = RandomStrings.randomString(16);
                saveKey(EncryptedPrefs.encrypt(
                        "analytics_keystore", newKey));
                cachedKey = newKey;
            } else {
                String decFlashKey = EncryptedPrefs.decrypt("analytics_keystore", privacyData);
                // Stored data exists but EncryptedPrefs returns empty, so the ConfigCrypto path
                // below is tried on it.
                if (TextUtils.isEmpty(decFlashKey)) {
                    if (TextUtils.isEmpty(keySeed)) {
                        final HttpClient2 reportManager = new HttpClient2(3);
                        final long assemblyFlash = SharedPrefsHelper.getLong(
                                AppContext.getContext(), SPLIT_NAME);
                        // Values are regenerated when the stored time is -1 or older than 365
                        // days. 365 * 24 * 60 * 60 * 1000 = 31,536,000,000 ms, which is kept in a
                        // long by the L suffix.
                        boolean reWrite = -1 == assemblyFlash
                                || (System.currentTimeMillis() - assemblyFlash)
                                > 365 * 24 * 60 * 60 * 1000L;
                        final String appPap;
                        final String febDoc;
                        final String marFil;
                        final String mayWnj;
                        // Writes new random values to the four component files and refreshes the
                        // timestamp, so later calls inside the window read the same values back.
                        if (reWrite) {
                            appPap = RandomStrings.randomString(128);
                            reportManager.writeComponentFile("aprpap", appPap);
                            febDoc = RandomStrings.randomString(128);
                            reportManager.writeComponentFile("febdoc", febDoc);
                            marFil = RandomStrings.randomString(128);
                            reportManager.writeComponentFile("marfil", marFil);
                            mayWnj = RandomStrings.randomString(128);
                            reportManager.writeComponentFile("maywnj", mayWnj);

                            SharedPrefsHelper.putLong(
                                    AppContext.getContext(),
                                    SPLIT_NAME,
                                    System.currentTimeMillis());
                        } else {
                            // Inside the window, the four values are read back from their
                            // component files.
                            appPap = reportManager.readComponentKey("aprpap");
                            febDoc = reportManager.readComponentKey("febdoc");
                            marFil = reportManager.readComponentKey("marfil");
                            mayWnj = reportManager.readComponentKey("maywnj");
                        }

                        byte[] a = AppUtils.hexToBytes(appPap);
                        byte[] b = AppUtils.hexToBytes(febDoc);
                        byte[] c = AppUtils.hexToBytes(marFil);
                        byte[] aesCbcKey = AppUtils.hexToBytes(
                                "f6040d0e807aaec325ecf44823765544e92905158169f694b282bf173886"
                                        + "32cf95a83bae7d2d235c1f039b0df1dcca5fda619b6f7f459f2ff8d70ddb7b60159"
                                        + "2fe29fcae58c028f319b3b12495e67aa5390942a997a8cb572c8030b2df5c2b6226"
                                        + "08bea02b0c3e5d4dff3f72c9e3204049a45c0760cd3604af8d57f0e0c693cc");
                        // k is the shortest of the four arrays, so the loop never indexes past any
                        // of them; lengths 64, 60, 64 and 100 give k = 60.
                        int k = a.length;
                        if (k > b.length) {
                            k = b.length;
                        }
                        if (k > c.length) {
                            k = c.length;
                        }
                        if (k > aesCbcKey.length) {
                            k = aesCbcKey.length;
                        }
                        final char[] aesCtrKey = new char[k];
                        for (int i = 0; i < k; i++) {
                            aesCtrKey[i] = (char) (a[i] ^ b[i] ^ c[i] ^ aesCbcKey[i]);
                        }

                        // The mayWnj bytes go through StreamCipher.crypt with the derived chars,
                        // 16 and false, and the hex of the output becomes keySeed.
                        keySeed = AppUtils.bytesToHex(StreamCipher.crypt(
                                aesCtrKey, AppUtils.hexToBytes(mayWnj), 16, false));
                    }
                    // If this fallback decrypt also gives an empty string, a new random key
                    // replaces the data.
                    decFlashKey = ConfigCrypto.decrypt(privacyData, keySeed);
                    if (TextUtils.isEmpty(decFlashKey)) {
                        decFlashKey = RandomStrings.randomString(16);
                    }
                    // Saved again in EncryptedPrefs form, so later loads can take the direct
                    // decrypt path above.
                    saveKey(EncryptedPrefs.encrypt(
                            "analytics_keystore", decFlashKey));
                    final File file = new File(AppContext.getContext()
                            .getFilesDir().getPath() + "/hms");
                    HttpClient2.deleteDirectory(file);
                }
                cachedKey = decFlashKey;
            }
        }
        return cachedKey;
    }

    /**
     * Null or empty input writes nothing and returns false; any other input is stored under
     * PrivacyData in Privacy_MY, and the save time is recorded under flashKeyTime.
     */
    public static boolean saveKey(String key) {
        if (TextUtils.isEmpty(key)) {
            return false;
        } else {
            SharedPrefsHelper.putString(AppContext.getContext(),
                    "Privacy_MY",
                    PRIVACY_DATA_KEY, key);
            SharedPrefsHelper.putLong(AppContext.getContext(),
                    FLASH_KEY_TIME, System.currentTimeMillis());
            return true;
        }
    }
}
