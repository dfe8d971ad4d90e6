package util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to px and screen size. Without a context the system display metrics are used. Pixel
 * results are rounded to the nearest pixel.
 */
public class DimenUtil {

    protected DimenUtil() {
    }

    private static DisplayMetrics metrics(Context context) {
        Resources res = context == null ? Resources.getSystem() : context.getResources();
        return res.getDisplayMetrics();
    }

    public static float dp2pxF(float dp, Context context) {
        return dp * metrics(context).density;
    }

    public static int dp2px(float dp, Context context) {
        return Math.round(dp2pxF(dp, context));
    }

    public static int dp2px(int dp, Context context) {
        return dp2px((float) dp, context);
    }

    // The same with the context first, as the editor screens call it.
    public static int dp2px(Context context, float dp) {
        return dp2px(dp, context);
    }

    public static int dp2Px(Context context, float dp) {
        return dp2px(dp, context);
    }

    public static int dpToPx(Context context, float dp) {
        return dp2px(dp, context);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp, null);
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getDisplayWidth(Context context) {
        return getScreenWidth(context);
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }
}
