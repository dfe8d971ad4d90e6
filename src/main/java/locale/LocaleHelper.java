package locale;

import java.util.Locale;

/** The device language the cached speaker list was fetched for. */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    /** The default locale as a language tag, e.g. "zh-CN". */
    public static String getLocale() {
        return Locale.getDefault().toLanguageTag();
    }
}
