package strings;

/** Stands for the HiAnalytics SDK's random-id switch (whether ids come from a secure random source). */
public final class RandomStrings {
    public static boolean useRandom;

    private RandomStrings() {
    }
}
