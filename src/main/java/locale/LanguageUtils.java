package locale;

import java.util.Locale;

/**
 * The language sent to the kits' servers.
 */
public final class LanguageUtils {
    private LanguageUtils() {
    }

    public static String getLanguage() {
        return Locale.getDefault().getLanguage();
    }
}
