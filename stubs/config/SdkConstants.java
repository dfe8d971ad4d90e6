package config;

/** Stands for the HiAnalytics SDK's SHA-256 hashes of its trusted collector domains; none are known here. */
public final class SdkConstants {
    public static final String[] trustedDomainHashes = new String[16];
}
