/*
 * Static helpers for four jobs: per-name SharedPreferences storage, reading system properties
 * through reflection, reading a stream into a UTF-8 string, and closing resources quietly.
 * Preference names come from prefsName, and getSharedPrefs opens them against the context from
 * GlUtil.getContext(), returning null when there is none. Each read and write helper checks its
 * arguments and that null before touching storage, and falls back to a default or does nothing.
 * System properties are fetched by invoking a static get(String, String) on a class looked up by
 * name, and any reflection failure yields an empty string.
 */
package app.edit;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import app.render.gl2.GlUtil;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Set;

public final class FileUtils {

    /**
     * The name combines a fixed prefix, str and the package name. TextUtils.isEmpty(null) is
     * always true, so the package name is always the last part. The same name backs both
     * getSharedPrefs and getPrefsFile.
     */
    public static String prefsName(Context context, String str) {
        // Throws NullPointerException if the registry's cache is null, before any name is built.
        ServiceRegistry.getInstance().cache.getClass();
        return androidx.camera.core.impl.utils.g_2.a("hianalytics_", str, "_",
                TextUtils.isEmpty(null) ? context.getPackageName() : null);
    }

    /**
     * 读取输入流数据为String，以UTF-8解码，无数据返回""
     *
     * @param inputStream 输入流
     * @return String
     * @throws IOException IOException
     */
    public static String readStream(InputStream inputStream) throws IOException {
        // buffer accumulates the data and grows as needed, while buffer2 receives each chunk from
        // read.
        byte[] buffer = new byte[2048];
        byte[] buffer2 = new byte[2048];
        int totalBytesRead = 0;
        while (true) {
            long bytesRead = inputStream.read(buffer2);
            // Only -1 ends the loop; a read of 0 is skipped and reading continues. The stream is
            // left open.
            if (bytesRead == -1) {
                break;
            }
            if (bytesRead > 0) {
                if (buffer.length - totalBytesRead >= bytesRead) {
                    System.arraycopy(buffer2, 0, buffer, totalBytesRead, (int) bytesRead);
                } else {
                    // When the chunk does not fit, the new size is twice the old length plus the
                    // chunk. A 2048 buffer holding 1500 bytes, followed by a 2048-byte read,
                    // becomes (2048 + 2048) << 1 = 8192, which holds the 1500 old bytes and the
                    // new chunk.
                    byte[] newBuffer = new byte[(((int) bytesRead) + buffer.length) << 1];
                    System.arraycopy(buffer, 0, newBuffer, 0, totalBytesRead);
                    System.arraycopy(buffer2, 0, newBuffer, totalBytesRead, (int) bytesRead);
                    buffer = newBuffer;
                }
                totalBytesRead += bytesRead;
            }
        }
        if (totalBytesRead == 0) {
            return "";
        }
        // Only the filled prefix is decoded, so unused trailing bytes of the buffer never reach
        // the string.
        byte[] actualData = new byte[0];
        if (totalBytesRead > 0) {
            actualData = new byte[totalBytesRead];
            System.arraycopy(buffer, 0, actualData, 0, totalBytesRead);
        }
        return new String(actualData, "UTF-8");
    }

    /**
     * 获取基于SharedPreferences
     *
     * @param defValue defValue
     * @param spName   spName
     * @param key      key
     * @return long
     */
    public static long getLong(long defValue, String spName, String key) {
        // An empty or null name or key returns defValue without touching storage, and so does a
        // missing context.
        if (TextUtils.isEmpty(spName) || TextUtils.isEmpty(key)) {
            Logger2.logInvalidArgs();
            return defValue;
        }
        SharedPreferences preferences = getSharedPrefs(spName);
        return preferences == null ? defValue : preferences.getLong(key, defValue);
    }

    /**
     * 调用静态方法
     *
     * @param cls        cls
     * @param params     params
     * @param paramsType paramsType
     * @return Object
     * @throws ReflectionException ReflectionException
     */
    public static Object invokeStaticGet(Class cls, Object[] params, Class[] paramsType)
            throws ReflectionException {
        // Each parameter needs a matching type. A length mismatch is the only case that throws; a
        // missing method or a failing call is logged and yields null.
        if (paramsType.length != params.length) {
            throw new ReflectionException(com.google.common.primitives.a_2.v("paramsType len:")
                    .append(paramsType.length)
                    .append(" should equal params.len:")
                    .append(params.length)
                    .toString());
        }
        Object obj = null;
        try {
            // getMethod finds only public methods, and the null receiver below means get must be
            // static.
            Method declaredMethod = cls.getMethod("get", paramsType);
            try {
                obj = declaredMethod.invoke(null, params);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                Logger2.logException();
            }
        } catch (NoSuchMethodException e) {
            Logger2.logException();
        }
        return obj;
    }

    public static String getReflectiveProperty(String className, String property) {
        // Calls get(property, "") so the lookup's own default is the empty string. A missing
        // class, a reflection failure or a null result all give the empty string as well.
        Class[] classArr = {String.class, String.class};
        Object[] parameterArray = new Object[2];
        parameterArray[0] = property;
        parameterArray[1] = "";
        Object classResult = null;
        try {
            classResult =
                    invokeStaticGet(Class.forName(className), parameterArray, classArr);
        } catch (ClassNotFoundException | ReflectionException e) {
            Logger2.logException();
        }
        return classResult == null ? "" : (String) classResult;
    }

    public static String getDisplayVersion() {
        // The vendor display id is tried first, and Build.DISPLAY is used only when that comes
        // back empty.
        String reflectiveProperty = getReflectiveProperty("com.huawei.android.os.SystemPropertiesEx", "ro.huawei.build.display.id");
        Logger2.logAccess();
        if (TextUtils.isEmpty(reflectiveProperty)) {
            reflectiveProperty = Build.DISPLAY;
            Logger2.logAccess();
        }
        return reflectiveProperty;
    }

    /**
     * 获取基于SharedPreferences的全部值
     *
     * @param sharedPreferences sharedPreferences
     * @return HashMap
     */
    public static HashMap getAllAsMap(SharedPreferences sharedPreferences) {
        // Every value is read with getString, so each stored value must be a String; getString
        // throws ClassCastException for any other type.
        Set<String> allKey = sharedPreferences.getAll().keySet();
        HashMap hashMap = new HashMap(allKey.size());
        for (String key : allKey) {
            hashMap.put(key, sharedPreferences.getString(key, ""));
        }
        return hashMap;
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is ignored, and an IOException from close is logged, not rethrown.
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            Logger2.logException();
        }
    }

    /**
     * clearPrefs
     *
     * @param spName 名字
     */
    public static void clearPrefs(String spName) {
        SharedPreferences preferences = getSharedPrefs(spName);
        if (preferences == null) {
            return;
        }
        Logger2.logAccess();
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear();
        // commit writes synchronously, and its boolean result is not checked.
        edit.commit();
    }

    /**
     * 移除值
     *
     * @param spName spName
     * @param key    key
     */
    public static void removePref(String spName, String key) {
        SharedPreferences preferences = getSharedPrefs(spName);
        // An absent key returns early, so no editor is opened and nothing is written.
        if (preferences == null || !preferences.contains(key)) {
            return;
        }
        Logger2.logAccess();
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(key);
        edit.commit();
    }

    /**
     * 基于名字是否超过5M
     *
     * @param spName    spName
     * @param mContext 上下文
     * @return true:超过 ,false 不超过
     */
    public static boolean isPrefsOversized(Context mContext, String spName) {
        long length = getPrefsFile(mContext, spName).length();
        Logger2.logAccess();
        // 5242880 bytes is 5 * 1024 * 1024. File.length() gives 0 for a missing file, so that case
        // reports false.
        return length > 5242880;
    }

    /**
     * 获取基于SharedPreferences
     *
     * @param name name
     * @return SharedPreferences
     */
    public static SharedPreferences getSharedPrefs(String name) {
        Context context = GlUtil.getContext();
        if (context == null) {
            Logger2.logInvalidArgs();
            return null;
        }
        // Returns null when GlUtil has no context; every caller here then falls back to a default
        // or does nothing.
        return context.getSharedPreferences(prefsName(context, name), 0);
    }

    public static File getPrefsFile(Context context, String str) {
        // The file name is the same prefs name that getSharedPrefs opens, plus .xml, placed
        // relative to the app's files directory.
        String prefsName = prefsName(context, str) + ".xml";
        return new File(
                context.getFilesDir(),
                com.google.common.primitives.a_2.u("../shared_prefs/", prefsName));
    }

    /**
     * 获取系统属性,先从android.os.SystemProperties获取,为空时再从com.huawei.android.os.SystemPropertiesEx获取
     *
     * @param property 属性
     * @return String
     */
    public static String getSystemProperty(String property) {
        // An empty or null property returns the empty string without any reflection.
        if (TextUtils.isEmpty(property)) {
            return "";
        }
        String value = getReflectiveProperty("android.os.SystemProperties", property);
        return TextUtils.isEmpty(value) ? getReflectiveProperty("com.huawei.android.os.SystemPropertiesEx", property) : value;
    }

    /**
     * 写入基于SharedPreferences
     *
     * @param value value
     * @param name  name
     * @param key   key
     */
    public static void putLong(long value, String name, String key) {
        // Same checks as getLong: empty arguments or a missing context make this a no-op.
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            Logger2.logInvalidArgs();
            return;
        }
        SharedPreferences preferences = getSharedPrefs(name);
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putLong(key, value);
        edit.commit();
    }

    /**
     * 写入基于SharedPreferences
     *
     * @param name  name
     * @param key   key
     * @param value value
     */
    public static void putString(String name, String key, String value) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            Logger2.logInvalidArgs();
            return;
        }
        SharedPreferences preferences = getSharedPrefs(name);
        if (preferences == null) {
            return;
        }
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString(key, (String) value);
        edit.commit();
    }

    /**
     * 获取基于SharedPreferences
     *
     * @param name name
     * @param key  key
     * @return String
     */
    public static String getString(String name, String key) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            Logger2.logInvalidArgs();
            return "";
        }
        SharedPreferences preferences = getSharedPrefs(name);
        // A missing key and a missing context both give the empty string, the same value an empty
        // argument returns.
        return preferences == null ? "" : (String) preferences.getString(key, "");
    }

    /**
     * Checked exception thrown only by invokeStaticGet for a parameter count mismatch;
     * getReflectiveProperty catches it.
     */
    public static final class ReflectionException extends Exception {

        public ReflectionException(String msg) {
            super(msg);
        }
    }
}
