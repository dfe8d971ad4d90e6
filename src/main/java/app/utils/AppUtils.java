package app.utils;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.support.v4.media.c_2;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import app.speech.VoiceCatalog;

import codec.ImageLoader;

import com.google.common.collect.a3_2;
import com.google.common.collect.b4_2;
import com.google.gson.Gson;
import com.google.gson.internal.ObjectConstructor;
import com.huawei.hms.audioeditor.sdk.download.impl.utils.AIException;
import com.huawei.hms.audioeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.network.base.common.trans.ByteString;
import com.huawei.hms.network.exception.NetworkCanceledExceptionImpl;
import com.huawei.hms.network.exception.NetworkUnsupportedExceptionImpl;

import app.modelquery.ModelInfo;

import app.net.FeatureFlags;

import app.separation.MaterialsCallback;

import e.ConnectionUtils;

import http.DownloadResponse;

import functions.Collector;

import appcontext.AppContext;

import app.log.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Formatter;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.SortedSet;

import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides its static helpers, this instance acts as a Gson ObjectConstructor producing
 * LinkedHashMap and as a Collector that appends to a List.
 */
public final class AppUtils implements ObjectConstructor, Collector {

    public static final AppUtils instance = new AppUtils();

    public static HttpLoggingInterceptor loggingInterceptor;

    public static long lastCheckTime;

    /**
     * 从当前槽位之后的两个槽位中查找第一个可用的槽位，没有则返回当前槽位
     */
    public static int findNextAvailableSlot(int current, int mask) {
        int slot;
        int available;
        // Tries the two slots that follow current in the cycle 0, 1, 2. For example, current 1
        // tries 2 and then 0. Slot 0 is always available, so current comes back only when current
        // is 0 and neither mask bit is set.
        for (int step = 1; step <= 2; ++step) {
            slot = (current + step) % 3;
            if (slot != 0) {
                // Mask bit value 1 enables slot 1 and bit value 2 enables slot 2. Other mask bits
                // are ignored.
                available = slot != 1 ? slot != 2 ? 0 : (mask & 2) != 0 ? 1 : 0 : (mask & 1) != 0 ? 1 : 0;
            }
            else {
                available = 1;
            }

            if (available != 0) {
                return slot;
            }
        }

        return current;
    }
    /**
     * sha256转16进制.
     *
     * @param info
     *            需要加密的数据
     * @return sha256Hex
     */
    public static String sha256Hex(final String info) {

        // Null, empty or whitespace-only input is returned as is, unhashed, so callers can get
        // null or blanks back.
        boolean bool = (info == null || info.length() == 0 || ""
                .equals(info
                        .trim()) ? true : false);
        if (bool) {
            return info;
        } else {
            String sha256 = null;
            try {
                byte[] data = info.getBytes("UTF-8");
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                digest.update(data);
                byte[] sha256Bytes = digest.digest();
                if (sha256Bytes == null) {
                    sha256Bytes = new byte[0];
                } else {
                    try {
                        int sha256BytesLength = sha256Bytes.length;
                        // Each digest byte becomes two hex characters, so the 32-byte SHA-256
                        // digest yields 64 characters.
                        char[] chars = new char[sha256BytesLength << 1];
                        int byteIndex = 0;
                        int dstIndex = 0;
                        for (int l = sha256BytesLength; byteIndex < l;) {
                            int nextIndex = dstIndex + 1;
                            char[] digits = ImageLoader.hexDigits;
                            int value = sha256Bytes[byteIndex];
                            // High nibble first. For example, byte 0xA5 (-91) gives index 10 and
                            // then index 5 into ImageLoader.hexDigits, which must hold at least 16
                            // entries.
                            chars[dstIndex] = digits[(value & 240) >>> 4];
                            dstIndex = nextIndex + 1;
                            chars[nextIndex] = digits[value & 15];
                            ++byteIndex;
                        }
                        sha256Bytes = new String(chars).getBytes("UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        LogUtil.log(e.getMessage());
                        sha256Bytes = null;
                    }
                }
                sha256 = new String(sha256Bytes, "UTF-8");
            } catch (UnsupportedEncodingException usee) {
                LogUtil.log("Error in generate SHA256 UnsupportedEncodingException");
            } catch (NoSuchAlgorithmException nsaee) {
                LogUtil.log("Error in generate SHA256 NoSuchAlgorithmException");
            }
            // Stays null when UTF-8 or SHA-256 is unavailable.
            return sha256;
        }
    }

    /**
     * checkArgument
     *
     * @param pExpression
     *            boolean
     * @param pErrorMessageTemplate
     *            String
     * @param pErrorMessageArgs
     *            Object
     */
    public static void checkArgument(boolean pExpression, String pErrorMessageTemplate, Object... pErrorMessageArgs) {

        if (!pExpression) {
            // The message is formatted only when the check fails.
            throw new IllegalArgumentException(String.format(pErrorMessageTemplate, pErrorMessageArgs));
        }

    }

    /**
     * checkNotNull
     *
     * @param pT
     *            Object
     * @param pErrorMessageTemplate
     *            String
     * @param pErrorMessageArgs
     *            Object
     */
    public static void checkNotNull(Object pT, String pErrorMessageTemplate, Object... pErrorMessageArgs) {

        if (pT == null) {
            throw new NullPointerException(String.format(pErrorMessageTemplate, pErrorMessageArgs));
        }

    }

    /**
     * 校验非空字符串
     *
     * @param content
     *            校验的字符串
     * @return 返回是否为非空字符串，是返回ture
     */
    public static boolean isNonEmpty(String content) {
        // Whitespace-only strings count as non-empty.
        return content != null && content.length() != 0;
    }

    /**
     * 校验空字符串
     *
     * @param content
     *            校验的字符串
     * @return 返回是否为空字符串，是返回ture
     */
    public static boolean isNullOrEmpty(String content) {
        return content == null || content.length() == 0;
    }

    /** obj as a T, or null when it is not one. */
    @SuppressWarnings("unchecked")
    public static <T> T castIfInstance(Class<T> clazz, Object obj) {
        return clazz.isInstance(obj) ? (T) obj : null;
    }

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    // Other names callers use for the members here.
    public static boolean isEmptyString(String text) {
        return isEmpty(text);
    }

    public static boolean isEmptyPath(String path) {
        return isEmpty(path);
    }

    public static long folderSize(File file) {
        return getFolderSize(file);
    }

    public static StringBuilder wrapStringBuilder(String str) {
        return newStringBuilder(str);
    }

    public static StringBuilder newBuilder(String str) {
        return newStringBuilder(str);
    }

    public static void logException(Exception e, StringBuilder sb) {
        appendExceptionMessage(e, sb);
    }

    /** Bytes in a file, or in all files below a folder. */
    public static long getFileSize(java.io.File file) {
        if (file.isFile()) {
            return file.length();
        }
        long size = 0L;
        java.io.File[] children = file.listFiles();
        if (children != null) {
            for (java.io.File child : children) {
                size += getFileSize(child);
            }
        }
        return size;
    }

    public static String getColumnName(int type) {
        switch (type) {
            case 1:
                return "Video Column";
            case 2:
                return "Effect Column";
            case 3:
                return "Filter Column";
            case 4:
                return "Sticker Column";
            case 5:
                return "Video Animation";
            case 6:
                return "Text Font";
            case 7:
                return "Text Flower";
            case 8:
                return "Text Bubble";
            case 9:
                return "Text Animation";
            case 10:
                return "Canvas Column";
            case 11:
                return "Audio Music";
            case 12:
                return "Audio Effect";
            case 13:
                return "Template Column";
            case 14:
                return "AI Filter";
            case 15:
                return "Picture Column";
            case 16:
                return "Transition Column";
            case 17:
                return "Masking Column";
            case 18:
                return "Sticker Animation";
            case 19:
                return "Text Template";
            case 20:
                return "Water Mark";
            case 21:
                return "Cuver Speed";
            case 22:
                return "Sticker Face";
            case 23:
                return "Custom stickers";
            // Unknown types map to an empty name.
            default:
                return "";
        }
    }

    public static int getMediaType(String pMimeType) {

        int ret = 1;
        // Null, empty and non-video, non-audio types all map to 1. For example, "image/png" gives
        // 1.
        if (TextUtils.isEmpty(pMimeType)) {
            return ret;
        }

        if (pMimeType.startsWith("video")) {
            ret = 2;
        } else if (pMimeType.startsWith("audio")) {
            ret = 3;
        }
        return ret;
    }
    public static String getJsonString(JSONObject jsonObj, String filed) {
        String jsonStr = "";
        try {
            // A null object, a missing field or a JSONException all yield "".
            if (jsonObj != null && jsonObj.has(filed)) {
                jsonStr = jsonObj.getString(filed);
            }
        } catch (JSONException e) {
            LogUtil.log("getJsonFiled failed.JSONException");
        }

        return jsonStr;
    }
    public static boolean isSameOrdering(Iterable<?> iterable, Comparator<?> actualOrder) {
        Objects.requireNonNull(actualOrder);
        Objects.requireNonNull(iterable);
        Comparator<?> requestedOrder;
        if (iterable instanceof SortedSet) {
            SortedSet<?> sortedSet = (SortedSet<?>) iterable;
            requestedOrder = sortedSet.comparator();
            if (requestedOrder == null) {
                // A SortedSet without a comparator is compared against a3_2.n instead.
                requestedOrder = a3_2.n;
            }
        } else if (iterable instanceof b4_2) {
            b4_2 sortedIterable = (b4_2) iterable;
            requestedOrder = sortedIterable.comparator();
        } else {
            // Any other iterable yields false, even if its elements happen to be sorted.
            return false;
        }
        // The comparators are compared with equals; the elements themselves are never checked.
        return actualOrder.equals(requestedOrder);
    }

    /**
     * 通过反射方式获取系统属性值
     */
    public static String getSystemProperty(String key, String defaultValue) {
        String value = null;
        try {
            // The class is reached by reflection because it is not in the public SDK. On any
            // failure the result is "", not defaultValue.
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", new Class<?>[] { String.class, String.class });
            value = (String) get.invoke(clazz, new Object[] { key, defaultValue });
        } catch (Exception e) {
            e.toString();
        }
        if (value == null) {
            value = "";
        }
        return value;
    }
    public static void checkDownloadResponse(DownloadResponse response) throws AIException {
        if (response == null) {
            return;
        }
        Gson gson = new Gson();
        ModelInfo modelInfo = gson.fromJson((String) response.body, ModelInfo.class);
        modelInfo.getClass();
        String resultCode = modelInfo.resultCode;
        if ("8002".equals(resultCode)) {
            throw new AIException("Token is invalid or expired", 19);
        } else {
            throw new AIException("Download model failed", 2);
        }
    }

    public static boolean isHttpUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        return (url.startsWith("http") || url.startsWith("https"));
    }

    /**
     * 计算坐标点数组的外接矩形，坐标保留一位小数
     */
    public static RectF computeBounds(float[] points) {
        // points holds interleaved x,y pairs, and i always indexes the y of a pair. A trailing
        // unpaired value is therefore ignored.
        int i = 1;
        // Inverted infinities let the first pair set all four edges. With no complete pair, sort()
        // swaps them into a rect spanning negative to positive infinity.
        RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        while (true) {
            int i2 = i;
            if (i2 >= points.length) {
                bounds.sort();
                return bounds;
            }
            // Rounds to one decimal with Math.round, which rounds halves upward. For example, 1.26
            // becomes 1.3 and -1.25 becomes -1.2.
            float valueX = ((float) Math.round(points[i2 - 1] * 10.0f)) / 10.0f;
            float valueY = ((float) Math.round(points[i2] * 10.0f)) / 10.0f;
            bounds.left = valueX < bounds.left ? valueX : bounds.left;
            bounds.top = valueY < bounds.top ? valueY : bounds.top;
            bounds.right = valueX > bounds.right ? valueX : bounds.right;
            bounds.bottom = valueY > bounds.bottom ? valueY : bounds.bottom;
            i = i2 + 2;
        }
    }

    public static Object getSystemService(Class cls, String str) {
        Object systemService = null;
        Context context = AppContext.getContext();
        // Returns null when the name is empty, there is no application context, or the service is
        // not an instance of cls.
        if (!(TextUtils.isEmpty(str) || context == null)) {
            Object systemService2 = context.getSystemService(str);
            if (cls.isInstance(systemService2)) {
                systemService = systemService2;
            }
        }
        return systemService;
    }

    public static String readAssetText(Context context, String str) {
        if (!TextUtils.isEmpty(str)) {
            ByteArrayOutputStream localStringWriter = new ByteArrayOutputStream();
            InputStream localBufferedReader = null;
            try {
                int read;
                if (new File(str).isDirectory()) {
                    return "";
                }

                // Both streams are closed in finally. Any read failure, including a missing asset,
                // yields "" as the result.
                localBufferedReader = context.getAssets().open(str);
                byte[] buffer = new byte[8192];
                while (true) {
                    read = localBufferedReader.read(buffer);
                    if (read == -1) {
                        break;
                    }

                    localStringWriter.write(buffer, 0, read);
                }

                localStringWriter.flush();
                // Asset bytes are always decoded as UTF-8.
                return new String(localStringWriter.toByteArray(), "UTF-8");
            }
            catch(IOException ie) {
                Logger.w("c", "local config file is not exist.filename is {%s}", str);
            }
            finally {
                IoUtils.closeSecure(localStringWriter);
                IoUtils.closeSecure(localBufferedReader);
            }

            return "";
        }
        return "";
    }

    public static boolean isSpExpired(Long spValue) {
        boolean isExpired = true;
        if (spValue == null) {
            Logger.v("e", "Method isTimeExpire input param expireTime is null.");
        } else {
            try {
                // A stored time equal to or later than now counts as not expired. Null counts as
                // expired.
                if (spValue - System.currentTimeMillis() >= 0) {
                    isExpired = false;
                }
                Logger.i("e", "isSpExpire " + isExpired + ".");
            } catch (NumberFormatException e) {
                Logger.v("e", "isSpExpire spValue NumberFormatException.");
            }
        }
        return isExpired;
    }

    /**
     * 判断是否将在5分钟内过期
     */
    public static boolean isExpiringSoon(Long expiryMillis) {
        if (expiryMillis == null) {
            Logger.v("e", "Method isTimeWillExpire input param expireTime is null.");
            return true;
        }
        try {
            long currentMillis = System.currentTimeMillis();
            // 300000 ms is five minutes, so false is returned only when expiry is at least five
            // minutes after now. Null counts as expiring.
            if (expiryMillis - (currentMillis + 300000L) >= 0) {
                Logger.v("e", "isSpExpire false.");
                return false;
            }
        } catch (NumberFormatException e) {
            Logger.v("e", "isSpExpire spValue NumberFormatException.");
        }
        return true;
    }

    public static boolean isContentUri(String path) {
        boolean z = false;
        if (!TextUtils.isEmpty(path)) {
            z = path.startsWith("content://");
        }
        return z;
    }

    public static byte[] base64DecodeString(String str) {
        byte[] bArr;
        try {
            // Flag 0 is Base64.DEFAULT. Any failure, including null input, yields an empty array
            // instead of an exception.
            bArr = Base64.decode(str, 0);
        } catch (Exception e) {
            bArr = new byte[0];
            LogUtil.log(e.getClass().getSimpleName() + " , message2 : " + e.getMessage());
        }
        return bArr;
    }

    public static byte[] base64DecodeBytes(byte[] bArr) {
        byte[] decode;
        try {
            decode = Base64.decode(bArr, 0);
        } catch (Exception e) {
            decode = new byte[0];
            LogUtil.log(e.getClass().getSimpleName() + " , message0 : " + e.getMessage());
        }
        return decode;
    }

    public static byte[] base64EncodeBytes(byte[] bArr) {
        byte[] encode;
        try {
            // DEFAULT encoding pads the output and inserts line breaks, so the result is not a
            // single-line token.
            encode = Base64.encode(bArr, 0);
        } catch (Exception e) {
            encode = new byte[0];
            LogUtil.log(e.getClass().getSimpleName() + " , message3 : " + e.getMessage());
        }
        return encode;
    }

    public static boolean isBmpMimeType(String pMimeType) { return (TextUtils.isEmpty(pMimeType)) ? (false) : ((pMimeType.startsWith("image/bmp")) || (pMimeType.startsWith("image/x-ms-bmp")) || (pMimeType.startsWith("image/vnd.wap.wbmp"))); }

    public static byte[] hexToBytes(String str) {

        if (TextUtils.isEmpty(str)) return new byte[0];
        String upperCase = str.toUpperCase(Locale.ENGLISH);
        // An odd-length input ignores its last character. A non-hex character stops the loop and
        // leaves the remaining bytes zero.
        int length = upperCase.length() / 2;
        byte[] bArr = new byte[length];
        try {
            byte[] bytes = upperCase.getBytes("UTF-8");
            for (int i = 0; i < length; i++) {
                // Each character is parsed as one nibble. For example, "A5" gives (0xA << 4) ^ 0x5
                // = 0xA5.
                bArr[i] = (byte) ((Byte.decode("0x" + new String(new byte[]{bytes[i * 2]}, "UTF-8")).byteValue() << 4) ^ Byte.decode("0x" + new String(new byte[]{bytes[(i * 2) + 1]}, "UTF-8")).byteValue());
            }
        } catch (UnsupportedEncodingException | NumberFormatException e) {
            e.getMessage();
        }
        return bArr;
    }

    public static double getRetryDelay(int step){
        switch (step) {
            case 1:
                return ConnectionUtils.divideFloat(1000.0F, 5.0F);
            case 2:
                return ConnectionUtils.divideFloat(1000.0F, 4.0F);
            case 3:
                return 500.0;
            case 4:
                return 1000.0;
            case 5:
                return 2000.0;
            case 6:
                return 3000.0;
            case 7:
                return 5000.0;
            case 8:
                return 10000.0;
            case 9:
                return 20000.0;
            // Steps outside 1..9 fall back to 100.
            default:
                return 100.0;
        }
    }

    public static boolean requiresBody(String str) {
        // The match is case-sensitive, so "get" counts as needing a body. str must not be null.
        return (str.equals("GET") || str.equals("HEAD")) ? false : true;
    }

    public static IOException newCanceledException() {
        // Feature flag 4 selects the typed subclass. Both branches are IOException, so callers
        // catch the same type either way.
        return FeatureFlags.isEnabled(4) ? new NetworkCanceledExceptionImpl("Canceled") : new IOException("Canceled");
    }

    public static IOException newUnsupportedException(String message) {
        return FeatureFlags.isEnabled(4) ? new NetworkUnsupportedExceptionImpl(message) : new IOException(message);
    }

    public static String formatDuration(long microsecond) {

        Formatter formatter = null;
        // The input is divided by 1000 to get whole seconds, with the remainder truncated. For
        // example, 3,725,000 gives "01:02:05" and 65,000 gives "05:1" style "01:05". Hours are not
        // wrapped at 24.
        long seconds = microsecond / 1000;
        long remainSeconds = seconds % 60;
        long minutes = (seconds / 60) % 60;
        long hours = seconds / 3600;
        if (hours > 0) {
            formatter = new Formatter().format("%02d:%02d:%02d", hours, minutes, remainSeconds);
        } else {
            formatter = new Formatter().format("%02d:%02d", minutes, remainSeconds);
        }
        return formatter.toString();
    }


    public static void animateFlip(final ImageView view, boolean left) {
        float start = 0f;
        float end = 180f;
        if (!left) {
            start= 180f;
            end= 0;
        }

        // Always animates from a fixed start angle over 250 ms, regardless of the view's current
        // rotation.
        ObjectAnimator flip = ObjectAnimator.ofFloat(view, "rotation",start,end);
        flip.setDuration(250);
        flip.setInterpolator(new LinearInterpolator());
        flip.start();
    }

    public static String encodeBase64(byte[] bArr) {
        String str = "";
        try {
            str = Base64.encodeToString(bArr, 0);
        } catch (Exception e) {
            LogUtil.log(e.getClass().getSimpleName() + " , message5 : " + e.getMessage());
        }
        return str;
    }

    /**
     * 仅忽略ASCII字母大小写的比较
     */
    public static boolean equalsIgnoreCase(CharSequence charSequence, String str) {
        // charSequence is dereferenced before the identity check, so neither argument may be null,
        // not even both at once.
        int length = charSequence.length();
        if (charSequence == str) {
            return true;
        }
        if (length != str.length()) {
            return false;
        }
        int i = 0;
        while (i < length) {
            char charAt = charSequence.charAt(i);
            char charAt2 = str.charAt(i);
            if (charAt != charAt2) {
                // OR-ing with 0x20 folds 'A'..'Z' onto 'a'..'z', and subtracting 'a' maps letters
                // to 0..25. Char arithmetic wraps, so anything below 'a' becomes large and fails
                // the < 26 test. For example, 'Q' (0x51) becomes 'q' (0x71), giving 16. Differing
                // non-letters are therefore never treated as equal.
                char offset = (char) ((charAt | ' ') - 97);
                if (offset >= 26 || offset != ((char) ((charAt2 | ' ') - 97))) {
                    return false;
                }
            }
            i++;
        }
        return true;
    }

    public static String formatOneDecimal(double number) {
        BigDecimal bigDecimal = new BigDecimal(number);
        // Mode 4 is ROUND_HALF_UP. new BigDecimal(double) keeps the exact binary value, so 0.15,
        // stored slightly below 0.15, rounds to 0.1.
        bigDecimal = bigDecimal.setScale(1, 4);
        // Uses the default locale's separators and drops trailing zeros, so 2.0 formats as "2".
        return NumberFormat.getInstance().format(bigDecimal);
    }

    public static String formatFloat(float f){
        return NumberFormat.getInstance().format(f);
    }

    /** The log text for a voice type code. */
    public static String lookupErrorMessage(int type) {
        return "voice type " + type;
    }

    /** Whether a voice type code is valid (not negative). */
    public static boolean validateMode(int type) {
        return type >= 0;
    }

    /** The panel's name for validateMode, on a voice type. */
    public static boolean validateType(int type) {
        return validateMode(type);
    }

    /** Whether an audio stream type is one of Android's (0 voice call to 10 accessibility). */
    public static boolean validateStreamType(int type) {
        return type >= 0 && type <= 10;
    }

    public static String formatInt(int value) {
        return NumberFormat.getInstance().format(value);
    }

    public static JSONObject parseJsonObject(String jsonStr) {
        try {
            // Returns null instead of throwing when the text is not a JSON object.
            return new JSONObject(jsonStr);
        } catch (JSONException e) {
            LogUtil.log("parseJson failed.JSONException");
            return null;
        }
    }

    public static boolean isAudioType(String pMimeType) { return (pMimeType != null) && (pMimeType.startsWith("audio")); }

    public static boolean hasAllPermissions(Context context, ArrayList<String> permissions) {
        Iterator<String> permissionsIterator = permissions.iterator();
        while (true) {
            if (permissionsIterator.hasNext()) {
                // 0 is PERMISSION_GRANTED. The check stops at the first denied permission, and an
                // empty list yields true.
                if (ContextCompat.checkSelfPermission(context, permissionsIterator.next()) != 0) {
                    return false;
                }
            } else {
                return true;
            }
        }
    }

    public static byte[] toUtf8Bytes(String info) {
        if (info == null) {
            return new byte[0];
        }
        try {
            return info.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            LogUtil.logException("stringAsBytes:", e);
            return new byte[0];
        }
    }

    public static String bytesToHex(byte[] bytes) {
        String strTmp = "";
        if (bytes == null || bytes.length == 0) return strTmp;
        StringBuilder sb = new StringBuilder();
        for (int n = 0; n < bytes.length; n++) {
            // Masking with 0xFF maps negative bytes to 0..255 before formatting. For example, -1
            // gives "ff" and 10 gives "0a" after padding.
            strTmp = Integer.toHexString(bytes[n] & 0xFF);
            sb.append((strTmp.length() == 1) ? ("0" + strTmp) : strTmp);
        }
        return sb.toString();
    }

	public static String hashSha256(String data) {
		return (data == null) ? (null) : (ByteString.encodeUtf8(data).sha256().hex());
	}

    public static JSONArray optJsonArray(JSONObject jsonObject, String filed) {
        JSONArray jsonArrayValue = null;
        if (!(jsonObject == null || TextUtils.isEmpty(filed))) {
            try {
                // Returns null when the field is absent or is not an array.
                if (jsonObject.has(filed)) {
                    jsonArrayValue = jsonObject.getJSONArray(filed);
                }
            } catch (JSONException e) {
                LogUtil.log("GetJsonArray JSONException fieldName=".concat(filed));
            }
        }
        return jsonArrayValue;
    }

    /**
     * Only these two exact spellings match; "image/Gif" does not.
     */
    public static boolean isGifMimeType(String pMimeType) { return (pMimeType != null) && ((pMimeType.equals("image/gif")) || (pMimeType.equals("image/GIF"))); }

    /**
     * 以第10、11字节（小端）作为48kHz下的采样数，生成数据、时长（纳秒）和固定值三段
     */
    public static ArrayList buildAudioChunks(byte[] frame) {
        // Bytes 10 and 11 are read as a little-endian sample count, so frame must hold at least 12
        // bytes. For example, 0x80 and 0x07 give 1920 samples, and 1920 * 1e9 / 48000 = 40,000,000
        // ns (40 ms).
        int length = (frame[11] & 255) << 8;
        long sampleCount = length | (frame[10] & 255);

        ArrayList thisGsons = new ArrayList(3);
        thisGsons.add(frame);
        // The multiply runs in long because sampleCount is long, so even 65535 samples (about
        // 6.5e13) cannot overflow. The value is written in native byte order, not little-endian.
        thisGsons.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong((1000000000 * sampleCount) / 48000).array());
        thisGsons.add(ByteBuffer.allocate(8).order(ByteOrder.nativeOrder()).putLong(80000000).array());
        return thisGsons;
    }

    public static void appendExceptionMessage(Exception obj, StringBuilder sb) {

        // Appends to the caller's builder, so the logged text includes whatever it already held.
        sb.append(obj.getMessage());
        LogUtil.log(sb.toString());
    }

    public static void logWithCode(String str, int i) {
        LogUtil.log(str + i);
    }

    public static void appendIoExceptionMessage(IOException obj, StringBuilder sb) {
        sb.append(obj.getMessage());
        LogUtil.log(sb.toString());
    }

    public static void notifyMaterialsError(String str, int i, MaterialsCallback materialsCallback) {
        materialsCallback.onError(new MaterialsException(str, i));
    }

    public static void notifyFailure(String str, int i, MaterialsCallback materialsCallback) {
        notifyMaterialsError(str, i, materialsCallback);
    }

    /** The preferences key of a request's last send time. */
    public static String buildEventKey(String eventText) {
        return sha256Hex(eventText);
    }

    public static String formatEvent(String eventText) {
        return buildEventKey(eventText);
    }

    public static boolean isVideoType(String pMimeType) { return (pMimeType != null) && (pMimeType.startsWith("video")); }

    public static boolean isImageType(String pMimeType) { return (pMimeType != null) && (pMimeType.startsWith("image")); }

    public static StringBuilder newStringBuilder(String str) {
        return c_2.g(str);
    }

    public static StringBuilder stringBuilderOf(String str) {
        return c_2.g(str);
    }

    /**
     * 矩形框变为坐标点数组
     */
    public static float[] rectToPoints(RectF rect) {
        float[] points = new float[8];
        points[0] = rect.left;
        points[1] = rect.top;
        points[2] = rect.right;
        points[3] = rect.top;
        points[4] = rect.right;
        points[5] = rect.bottom;
        points[6] = rect.left;
        points[7] = rect.bottom;
        return points;
    }

    /**
     * 递归计算目录下所有文件的大小
     */
    public static long getFolderSize(File file) {
        long size = 0L;
        if (file != null && file.exists()) {
            try {
                File[] files = file.listFiles();
                if (files != null && files.length > 0) {
                    for (File child : files) {
                        // Subdirectories are summed recursively. A plain file passed at the top
                        // level yields 0 because listFiles returns null for it.
                        size += child.isDirectory() ? getFolderSize(child) : child.length();
                    }
                }
            } catch (SecurityException e) {
                // 无访问权限时按已统计的大小返回
            }
        }
        return size;
    }

    public static byte[] readStream(InputStream in) {
        ByteArrayOutputStream out = new ByteArrayOutputStream(16384);
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                // Reads until end of stream without closing in. On an IOException, data read so
                // far is discarded and null is returned.
                int read = in.read(buffer);
                if (read == -1) {
                    break;
                }
                out.write(buffer, 0, read);
            }
            out.flush();
        } catch (IOException e) {
            Log.isLoggable("Utils", 5);
            return null;
        }
        return out.toByteArray();
    }

    public static void checkPositive(int value) {
        if (value <= 0) {
            LogUtil.log("it is not proper type");
        }
    }

    /**
     * 仅将ASCII大写字母转为小写
     */
    public static String toLowerCaseAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'A' && charAt <= 'Z') {
                // The copy is made only once the first uppercase letter is found, and the scan
                // continues from that index. A string with none is returned as the same instance.
                char[] chars = str.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'A' && c <= 'Z') {
                        // XOR with 0x20 flips the ASCII case bit, so 'A' (0x41) becomes 'a'
                        // (0x61). Non-ASCII letters are left unchanged.
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return str;
    }

    /**
     * 仅将ASCII小写字母转为大写
     */
    public static String toUpperCaseAscii(String str) {
        int length = str.length();
        for (int i = 0; i < length; i++) {
            char charAt = str.charAt(i);
            if (charAt >= 'a' && charAt <= 'z') {
                char[] chars = str.toCharArray();
                for (; i < length; i++) {
                    char c = chars[i];
                    if (c >= 'a' && c <= 'z') {
                        // XOR with 0x20 clears the case bit here, so 'a' (0x61) becomes 'A'
                        // (0x41).
                        chars[i] = (char) (c ^ 0x20);
                    }
                }
                return String.valueOf(chars);
            }
        }
        return str;
    }

    /**
     * 写入44字节的WAV文件头（PCM，单声道，16位）
     */
    public static void writeWavHeader(FileOutputStream out, long dataLength, long riffLength, long sampleRate, long byteRate) throws IOException {
        // Every multi-byte field is little-endian, and only the low 32 bits of each long argument
        // are written. The layout is fmt chunk size 16, format 1 (PCM), 1 channel, block align 2
        // and 16 bits per sample. riffLength and byteRate are written as given, not derived here.
        // For mono 16-bit, byteRate is sampleRate * 2 (16000 gives 32000), and RIFF size is
        // dataLength + 36.
        byte[] header = {
                'R', 'I', 'F', 'F',
                (byte) (riffLength & 0xff), (byte) ((riffLength >> 8) & 0xff),
                (byte) ((riffLength >> 16) & 0xff), (byte) ((riffLength >> 24) & 0xff),
                'W', 'A', 'V', 'E',
                'f', 'm', 't', ' ',
                16, 0, 0, 0,
                1, 0,
                1, 0,
                (byte) (sampleRate & 0xff), (byte) ((sampleRate >> 8) & 0xff),
                (byte) ((sampleRate >> 16) & 0xff), (byte) ((sampleRate >> 24) & 0xff),
                (byte) (byteRate & 0xff), (byte) ((byteRate >> 8) & 0xff),
                (byte) ((byteRate >> 16) & 0xff), (byte) ((byteRate >> 24) & 0xff),
                2, 0,
                16, 0,
                'd', 'a', 't', 'a',
                (byte) (dataLength & 0xff), (byte) ((dataLength >> 8) & 0xff),
                (byte) ((dataLength >> 16) & 0xff), (byte) ((dataLength >> 24) & 0xff)
        };
        // The stream is neither flushed nor closed here; the caller owns it and must write the
        // sample data after this header.
        out.write(header, 0, 44);
    }

    public static void lookupVoiceName(int code) {
        Map<Integer, String> names = VoiceCatalog.voiceIds;
        if (names.containsKey(code)) {
            String name = names.get(code);
        }
    }

    public static Object castOrNull(Class cls, Object obj) {
        // A null obj is never an instance, so null is returned.
        if (cls.isInstance(obj)) {
            return obj;
        }
        return null;
    }

    @Override
    public void accept(Object list, Object item) {
        ((List) list).add(item);
    }

    @Override
    public Object construct() {
        // LinkedHashMap keeps keys in insertion order.
        return new LinkedHashMap<>();
    }
}
