package com.google.common.primitives;

import android.content.Context;
import android.os.SystemClock;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Locale;

import app.log.LogUtil;
import material.MaterialItem;
import com.rainy.utils.Utils;
import util.DimenUtil;

/**
 * Small helpers the compiler pulled out of the app's own code (string building with a log line,
 * dp to px, double-click guard). Not Guava: only the package name is borrowed. Logging goes to
 * app.log.LogUtil.
 */
public final class a_2 {

    /** Taps closer together than this count as one. */
    private static final long FAST_CLICK_MILLIS = 500L;

    private static long lastClickTime;

    private a_2() {
    }

    // String building.

    public static StringBuilder v(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder i(String s) {
        return new StringBuilder(s);
    }

    public static StringBuilder y(String a, String b) {
        return new StringBuilder(a).append(b);
    }

    public static String u(String a, String b) {
        return a + b;
    }

    /** Appends a and b to sb and returns the whole text. */
    public static String e(StringBuilder sb, String a, String b) {
        return sb.append(a).append(b).toString();
    }

    /** Upper-case hex of the bytes; "" for null. */
    public static String f(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format(Locale.ROOT, "%02X", b & 0xff));
        }
        return sb.toString();
    }

    /** The device language, as the analytics events report it. */
    public static String C() {
        return Locale.getDefault().getLanguage();
    }

    // Logging.

    public static void z(StringBuilder sb, String s) {
        LogUtil.logWarn(sb.append(s).toString());
    }

    public static void t(String a, String b) {
        LogUtil.logInfo(a + b);
    }

    /** Hands a materials error with its code to the callback; reported is the code that is logged. */
    public static void s(String msg, int code, app.materials2.MaterialCallback callback, int reported) {
        LogUtil.logInfo(msg + " " + reported);
        callback.onError(new com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException(msg, code));
    }

    public static void x(String msg, int value) {
        LogUtil.logInfo(msg + value);
    }

    public static void r(String msg, long value) {
        LogUtil.logDebug(msg + value);
    }

    public static void j(int width, int height, String widthLabel, String heightLabel) {
        LogUtil.logInfo(widthLabel + width + heightLabel + height);
    }

    public static void q(Object value, String msg) {
        LogUtil.logError(msg + value, null);
    }

    public static void o(Throwable e, StringBuilder sb) {
        LogUtil.logError(sb.append(e == null ? null : e.getMessage()).toString(), e);
    }

    public static void p(Throwable e, StringBuilder sb) {
        LogUtil.logError(sb.append(e == null ? null : e.getMessage()).toString(), e);
    }

    public static void w(Throwable e, StringBuilder sb) {
        LogUtil.logError(sb.append(e == null ? null : e.getMessage()).toString(), e);
    }

    public static void l(Object value, StringBuilder sb) {
        LogUtil.logDebug(sb.append(value).toString());
    }

    /**
     * Copies the stored record's local copy (path and data) into the loaded item, puts item back
     * at index in the list, and returns a fresh builder for the log line.
     */
    public static StringBuilder h(MaterialItem stored, MaterialItem item, List<MaterialItem> list, int index,
            MaterialItem replacement) {
        item.localData = stored.localData;
        item.localPath = stored.localPath;
        list.set(index, item);
        return new StringBuilder();
    }

    // App context and preferences.

    public static Context a() {
        return Utils.getContext();
    }

    /** The string stored under key in the preferences file spName, or defValue. */
    public static String d(String spName, String defValue, String key) {
        return a().getSharedPreferences(spName, Context.MODE_PRIVATE).getString(key, defValue);
    }

    /** Posts the string resource to the view's message data and logs the error. */
    public static void k(Context context, int resId, MutableLiveData<String> message, Throwable e) {
        LogUtil.logError("request failed", e);
        if (message != null) {
            message.postValue(context.getString(resId));
        }
    }

    // Dimensions and clicks.

    /** dp to px with the system display density, rounded to nearest. */
    public static int B(int dp) {
        return DimenUtil.dp2px(dp, null);
    }

    public static float A(float dp) {
        return DimenUtil.dp2pxF(dp, null);
    }

    /** True when the previous accepted tap was less than 500 ms ago; otherwise records this tap. */
    public static synchronized boolean F() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0L && now - lastClickTime < FAST_CLICK_MILLIS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
