package noise;

/** The recorder's noise suppression holder: one shared instance, created on first use. */
public final class NoiseSuppressor {
    public static volatile NoiseSuppressor instance;
}
