package ui;

/** dp to px and screen size under the name the editor screens import; everything is in util.DimenUtil. */
public final class DisplayUtils extends util.DimenUtil {
    private DisplayUtils() {
    }
}
