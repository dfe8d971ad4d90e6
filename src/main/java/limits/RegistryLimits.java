package limits;

/** Limits read by registry.ItemRegistry. */
public final class RegistryLimits {
    public static int limit = Integer.MAX_VALUE;

    private RegistryLimits() {
    }
}
