package display;

import android.content.Context;

/** Screen helpers under the name the timeline and panels use. */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The display's width in px. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** dp to px, rounded half up (as tools.ScreenUtils.dipToPx). */
    /** A bottom panel's height: half the screen's. */
    public static int getPanelHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels / 2;
    }

    public static int dp2Px(Context context, float dp) {
        return (int) (dp * context.getApplicationContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
