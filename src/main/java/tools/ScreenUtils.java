/*
 * Screen measurement helpers that combine the display's real size with system dimension resources
 * to get the status bar, navigation bar and visible heights. Navigation bar detection looks first
 * at the activity's decor view. For a matching device brand below Android Q it then reads a global
 * setting, and otherwise it reads the system UI visibility flags. Dimension lookups fall back to a
 * fixed dp value or to 0 when the system resource is missing.
 */
package tools;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import rom.RomInfo;

public final class ScreenUtils {

    /**
     * 屏幕可用高度
     */
    public static int getVisibleHeight(Context context) {
        // Starts from the real display height, which includes both system bars, and subtracts each
        // bar's height; the navigation bar counts only while it is detected as shown.
        int height = getScreenHeight(context);
        int statusBarHeight = getStatusBarHeight(context);
        int navigationBarHeight = 0;
        if (hasNavigationBar(context)) {
            navigationBarHeight = getNavigationBarHeight(context);
        }
        height = height - statusBarHeight - navigationBarHeight;
        return height;
    }

    /**
     * 判断虚拟导航栏是否显示
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNav = false;
        // Non-Activity contexts have no window to inspect, so they always report no navigation
        // bar.
        if (context instanceof Activity) {
            Activity activity = ((Activity) context);
            ViewGroup group = (ViewGroup) activity.getWindow().getDecorView();
            int count = group.getChildCount();
            for (int i = 0; i < count; ++i) {
                View view = group.getChildAt(i);
                int id = view.getId();
                String resource = "";
                // Views without an id are skipped; a failed name lookup leaves resource empty, so
                // that child is not matched.
                if (id != View.NO_ID) {
                    try {
                        resource = activity.getResources().getResourceEntryName(id);
                    } catch (Exception ignored) {}
                    if ("navigationBarBackground".equals(resource) && view.getVisibility() == View.VISIBLE) {
                        hasNav = true;
                        break;
                    }
                }
            }
            // Finding the visible background is required but not final: the checks below can still
            // turn the answer back to false.
            if (hasNav) {
                String brandRom = "unknown";
                try {
                    String brand = Build.BRAND;
                    if (!TextUtils.isEmpty(brand)) {
                        brandRom = brand.toLowerCase();
                    }
                } catch (Throwable ignored) {}

                String manufacturerRom = "unknown";
                try {
                    String manufacturer = Build.MANUFACTURER;
                    if (!TextUtils.isEmpty(manufacturer)) {
                        manufacturerRom = manufacturer.toLowerCase();
                    }
                } catch (Throwable ignored2) {}

                String romName = RomInfo.brands[0];
                boolean flagRom = brandRom.contains(romName) || manufacturerRom.contains(romName);
                // On a matching brand or manufacturer before Android Q, a global setting value of
                // 0 means the bar is shown. If the setting is absent, the hide-navigation flag on
                // the decor view decides instead.
                if (flagRom && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    try {
                        hasNav = Settings.Global.getInt(activity.getContentResolver(), "navigationbar_hide_bar_enabled") == 0;
                    } catch (Exception ignored) {
                        hasNav = (group.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
                    }
                } else {
                    hasNav = (group.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0;
                }
            }
        }
        return hasNav;
    }

    /**
     * dp转px
     *
     * @return 转换后的px值
     */
    public static int dipToPx(Context context, float dip) {
        // Rounds to the nearest pixel: 26 dp at density 2.75 is 71.5, plus 0.5 gives 72.
        final float scale = context.getApplicationContext().getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }

    public static int getSystemDimen(Context context, String key) {
        int result = 0;
        try{
            int resourceId = Resources.getSystem().getIdentifier(key, "dimen", "android");
            if (resourceId > 0) {
                int standardValue = context.getResources().getDimensionPixelSize(resourceId);
                int systemValue = Resources.getSystem().getDimensionPixelSize(resourceId);
                // A system value at least as large as the app's is used as it is. Otherwise the
                // app value is rescaled by system density over app density, so 144 px at app
                // density 3.0 with system density 2.0 becomes 96.
                if (systemValue >= standardValue) {
                    return systemValue;
                }

                final float screen = context.getResources().getDisplayMetrics().density;
                float fixValue;
                fixValue = (float) standardValue * Resources.getSystem().getDisplayMetrics().density / screen;
                // Rounds half away from zero.
                result = (int)(fixValue>=0? fixValue + 0.5f:fixValue-0.5f);
                return result;
            }
        }catch (Resources.NotFoundException ignored){}
        return 0;
    }

    @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
    public static int getNavigationBarHeight(Context context) {
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        int navigationBarHeight = 0;
        // The visibility check is repeated so callers get 0 when no bar is shown; the landscape
        // key is used in any non-portrait orientation.
        if (hasNavigationBar(context)) {
            navigationBarHeight = getSystemDimen(context, isPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        }
        return navigationBarHeight;
    }

    public static int getScreenHeight(Context context) {
        WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        Display display =  manager.getDefaultDisplay();
        // getRealSize counts the system decorations, unlike the usable app area.
        display.getRealSize(point);//实际像素
        return point.y;
    }


    public static int getScreenWidth(Context context) {
        WindowManager manager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        Display display =  manager.getDefaultDisplay();
        display.getRealSize(point);//实际像素
        return point.x;
    }

    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        // A missing or zero system dimension falls back to 26 dp.
        if (result == 0) {
            result = dipToPx(context, 26);
        }
        return result;
    }

}
