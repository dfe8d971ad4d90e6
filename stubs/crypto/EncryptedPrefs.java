package crypto;

/** Stands for the HiAnalytics SDK's key-store encryption; the stand-in keeps no keys, so it returns "". */
public final class EncryptedPrefs {
    private EncryptedPrefs() {
    }

    public static String encrypt(String alias, String plain) {
        return "";
    }

    public static String decrypt(String alias, String data) {
        return "";
    }
}
