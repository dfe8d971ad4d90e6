package json;

import locale.LanguageUtils;

/** The language the audio kit's requests declare (X-Language). */
public final class ItemClickListener {
    private ItemClickListener() {
    }

    public static String getLanguage() {
        return LanguageUtils.getLanguage();
    }
}
