package random;

import java.security.SecureRandom;

/** Stands for the HiAnalytics SDK's random source. */
public final class RandomStrings {
    private static final SecureRandom RANDOM = new SecureRandom();

    private RandomStrings() {
    }

    public static String randomString(int length) {
        return security.RandomStrings.generate(length);
    }

    public static byte[] randomBytes(int count) {
        byte[] bytes = new byte[count];
        RANDOM.nextBytes(bytes);
        return bytes;
    }
}
