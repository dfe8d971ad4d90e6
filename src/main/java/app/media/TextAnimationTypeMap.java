/*
 * Lookup table from TextAnimation.Type ordinal to a switch case: ENTER gives 1, LEAVE 2, LOOP 3,
 * and any other constant keeps the array default 0. Sizing from values() at class load keeps every
 * ordinal in range.
 */
package app.media;

import com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation;

public final class TextAnimationTypeMap {
    public static final int[] TYPE_SWITCH_MAP = new int[TextAnimation.Type.values().length];

    static {
        // Constants missing at runtime are left unmapped.
        try {
            TYPE_SWITCH_MAP[TextAnimation.Type.ENTER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            TYPE_SWITCH_MAP[TextAnimation.Type.LEAVE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            TYPE_SWITCH_MAP[TextAnimation.Type.LOOP.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
