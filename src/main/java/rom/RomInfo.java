package rom;

/** ROM names matched against Build.BRAND / MANUFACTURER; brands[0] is the one whose nav bar setting needs a check. */
public final class RomInfo {
    public static final String[] brands = {"samsung"};

    private RomInfo() {
    }
}
