/*
 * Static helpers with shared static state for the editor. The state covers a menu config loaded
 * once from assets, a GrsClient that getBusinessUrl builds on demand through initGrs, a
 * DeviceIdProvider chosen once from build fields and system properties and then cached, and an
 * application context. The crypto path runs encryptToHex → aesCipher (mode 0) → bytesToHexUpper,
 * and back through decryptHexString → decode → aesCipher (mode 1). Both directions use a 16-byte
 * random IV placed before the ciphertext. Other helpers parse speed-curve templates and menu-tree
 * JSON, and hash files with SHA-256. Only initGrs is synchronized; the other lazy fields are
 * filled without locking.
 */
package app.util;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import app.column.MenuTree;

import com.google.gson.Gson;
import com.google.gson.internal.j_2;
import com.huawei.hms.audioeditor.common.network.http.ability.component.exception.b;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.GrsClient;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import app.edit.ContextManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.UUID;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import deviceid.DeviceIdProvider;

import oaid.AsusIdProvider;
import oaid.CoolpadIdProvider;
import oaid.DefaultIdProvider;
import oaid.FallbackIdProvider;
import oaid.FreemeIdProvider;
import oaid.HonorIdProvider;
import oaid.HuaweiOaidProvider;
import oaid.MeizuIdProvider;
import oaid.MotorolaIdProvider;
import oaid.NubiaIdProvider;
import oaid.OppoFallbackIdProvider;
import oaid.OppoIdProvider;
import oaid.SamsungIdProvider;
import oaid.UiVersionIdProvider;
import oaid.VivoIdProvider;
import oaid.XiaomiIdProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.log.LogUtil;

import ui.listeners.EditMenuConfig;

import app.cut.CutColumn;
import app.data.Zoom;
import app.lifecycle.ErrorLogger;
import app.security.SecureRandomHelper;
import app.utils.AppUtils;
import app.utils2.CommonUtils;
import util.GsonHelper;
import app.config.ConfigManager;
import resource.ResourceConfig;
import effect.EffectConfig;
import app.media.AudioFileChecker;
import reflect.ReflectUtil;

public final class EditorHelper {

    /**
     * Null until loadEditMenuConfig succeeds in assigning it; after that the asset is never read
     * again.
     */
    public static EditMenuConfig editMenuConfig;
    /**
     * grsClient, grsBaseInfo and grsContext are always replaced together by initGrs, so the base
     * info matches the client.
     */
    public static GrsClient grsClient;
    public static GrsBaseInfo grsBaseInfo;
    public static Context grsContext;

    /**
     * Cache for getDeviceIdProvider; once set, every later call returns it whatever context is
     * passed.
     */
    public static DeviceIdProvider deviceIdProvider;

    /**
     * Runs only while the cached config is null. A read failure is logged, and whatever text was
     * read (possibly none) is still handed to GsonHelper.
     */
    public static void loadEditMenuConfig(Context context) {
        if (editMenuConfig == null) {
            StringBuilder stringBuilder = new StringBuilder();
            InputStreamReader isr = null;
            BufferedReader br = null;
            try {
                AssetManager assetManager = context.getAssets();
                isr = new InputStreamReader(assetManager.open("edit_menu_config.json"), "UTF-8");
                br = new BufferedReader(isr);
                String line;
                // Lines are joined with no separator; JSON treats newlines as whitespace, so the
                // parsed result is unaffected.
                while ((line = br.readLine()) != null) {
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                LogUtil.logInfo(e.getMessage());
            } finally {
                CommonUtils.closeQuietly(isr);
                CommonUtils.closeQuietly(br);
            }
            String json = stringBuilder.toString();
            // Reached even after an IOException, so the result depends on how GsonHelper handles
            // partial or empty input.
            editMenuConfig = GsonHelper.fromJson(json, EditMenuConfig.class);
        }
    }

    /**
     * 加载GRS地址
     *
     * @param context context
     */
    public static synchronized void initGrs(Context context) {
        // Reuse needs the identical Context instance (reference compare); passing a different
        // Context object rebuilds the client and base info.
        if (grsClient != null && grsContext == context) {
            return;
        }

        grsContext = context;
        grsBaseInfo = new GrsBaseInfo();
        String countryCode = "";
        // With a null context the country code comes from ConfigManager's context, but grsContext
        // stays null and is what the GrsClient constructor receives.
        if (context == null) {
            LogUtil.logInfo("context is null");
            ConfigManager instance = ConfigManager.getInstance();
            countryCode = GrsApp.getInstance().getIssueCountryCode(instance.context);
        } else {
            countryCode = GrsApp.getInstance().getIssueCountryCode(context);
        }
        grsBaseInfo.setSerCountry(countryCode);
        LogUtil.logDebug("current version can only be used in China");
        grsClient = new GrsClient(grsContext, grsBaseInfo);
    }

    /**
     * get business url from grs
     *
     * @return String
     */
    public static String getBusinessUrl(Context context) {
        // Only a null client triggers initialization here, so an existing client built for another
        // context is reused as is.
        if (EditorHelper.grsClient == null) {
            EditorHelper.initGrs(context);
        }
        // A fixed service name and the "ROOT" key select the URL; an empty answer falls through to
        // logging.
        String mainUrl = grsClient.synGetGrsUrl("com.huawei.cloud.videoeditorkit", "ROOT");
        if (!TextUtils.isEmpty(mainUrl)) {
            return mainUrl;
        }

        String countryCode = grsBaseInfo.getSerCountry();
        LogUtil.logInfo("getBusinessUrl grs get main url is empty, countryCode=" + countryCode);
        // Failure is signalled by an empty string, not null, so callers should test with isEmpty.
        return "";
    }


    /**
     * Returns -3002 when the path has no extension, ends in .mp2 or .ogg (any case), or has no
     * audio track; otherwise -3001, which is also the result for a null or empty path. Example:
     * "a.OGG" gives -3002, "x.mp3" with a track gives -3001.
     */
    public static int checkAudioFile(String pathFile) {
        if (pathFile != null && !TextUtils.isEmpty(pathFile)) {
            // The substring keeps the dot, so the comparisons are against ".mp2" and ".ogg"; a
            // name like "song" with no dot fails.
            int pos = pathFile.lastIndexOf(".");
            boolean pass = false;
            if (pos != -1) {
                String extension = pathFile.substring(pos);
                if (!".mp2".equalsIgnoreCase(extension) && !".ogg".equalsIgnoreCase(extension)) {
                    pass = true;
                }
            }
            if (!pass) {
                return -3002;
            }
            // check the audio file has no audio track.
            pass = TextUtils.isEmpty(pathFile) || !AudioFileChecker.hasNoAudioTrack(pathFile);
            if (!pass) {
                // Calling getClass on the returned info throws NullPointerException if
                // getAudioInfo returns null, so that case leaves as an exception rather than
                // -3002.
                HmcAudioEncoder.getAudioInfo(pathFile).getClass();
                LogUtil.logInfo("There is no audio in " + pathFile);
                return -3002;
            }
        }
        return -3001;
    }

    /**
     * Looks up a static two-String "get" method through ReflectUtil and calls it with a null
     * receiver and an empty default. Any non-String result, null included, is reported as "".
     */
    public static String getSystemProperty(String propName) {
        Class<?>[] paramTypes = new Class<?>[]{String.class, String.class};
        Method method = ReflectUtil.getMethod("get", paramTypes);
        Object value = ReflectUtil.invoke(null, method, propName, "");
        if (!(value instanceof String)) {
            return "";
        }
        return (String) value;
    }

    /**
     * Same reflective pattern with a boolean default of false; a null or non-Boolean result also
     * gives false.
     */
    public static boolean getSystemBoolean(String propName) {
        Class<?>[] paramTypes = new Class<?>[]{String.class, boolean.class};
        Method method = ReflectUtil.getMethod("getBoolean", paramTypes);
        Object value = ReflectUtil.invoke(null, method, propName, false);
        if (!(value instanceof Boolean)) {
            return false;
        }
        return (Boolean) value;
    }

    /**
     * Picks a vendor-specific identifier provider from Build fields, system properties and an
     * installed package, then falls back through generic providers until one reports support. The
     * context is turned into the application context before the cache check, but a cached provider
     * is returned unchanged.
     */
    public static DeviceIdProvider getDeviceIdProvider(Context context) {
        if (context != null && !(context instanceof Application)) {
            context = context.getApplicationContext();
        }
        if (deviceIdProvider != null) {
            return deviceIdProvider;
        }

        DeviceIdProvider provider = null;
        // Each flag compares Build.MANUFACTURER or Build.BRAND case-insensitively, or tests that a
        // system property read through AppUtils with an "" default is non-empty.
        boolean lenovo = android.os.Build.MANUFACTURER.equalsIgnoreCase("LENOVO") || android.os.Build.BRAND.equalsIgnoreCase("LENOVO") || android.os.Build.BRAND.equalsIgnoreCase("ZUK");
        boolean moto = android.os.Build.MANUFACTURER.equalsIgnoreCase("MOTOLORA") || android.os.Build.BRAND.equalsIgnoreCase("MOTOLORA");
        boolean meizu = android.os.Build.MANUFACTURER.equalsIgnoreCase("MEIZU") || android.os.Build.BRAND.equalsIgnoreCase("MEIZU") || android.os.Build.DISPLAY.toUpperCase().contains("FLYME");
        boolean nubia = android.os.Build.MANUFACTURER.equalsIgnoreCase("NUBIA") || android.os.Build.BRAND.equalsIgnoreCase("NUBIA");
        boolean xiaomi = android.os.Build.MANUFACTURER.equalsIgnoreCase("XIAOMI") || android.os.Build.BRAND.equalsIgnoreCase("XIAOMI") || android.os.Build.BRAND.equalsIgnoreCase("REDMI");
        boolean miui = !TextUtils.isEmpty(AppUtils.getSystemProperty("ro.miui.ui.version.name", ""));
        boolean blackShark = android.os.Build.MANUFACTURER.equalsIgnoreCase("BLACKSHARK") || android.os.Build.BRAND.equalsIgnoreCase("BLACKSHARK");
        boolean samsung = android.os.Build.MANUFACTURER.equalsIgnoreCase("SAMSUNG") || android.os.Build.BRAND.equalsIgnoreCase("SAMSUNG");
        boolean vivo = android.os.Build.MANUFACTURER.equalsIgnoreCase("VIVO") || android.os.Build.BRAND.equalsIgnoreCase("VIVO") || !TextUtils.isEmpty(AppUtils.getSystemProperty("ro.vivo.os.version", ""));
        boolean asus = android.os.Build.MANUFACTURER.equalsIgnoreCase("ASUS") || android.os.Build.BRAND.equalsIgnoreCase("ASUS");
        boolean huawei = android.os.Build.MANUFACTURER.equalsIgnoreCase("HUAWEI") || android.os.Build.BRAND.equalsIgnoreCase("HUAWEI") || android.os.Build.BRAND.equalsIgnoreCase("HONOR");
        boolean emui = !TextUtils.isEmpty(AppUtils.getSystemProperty("ro.build.version.emui", ""));
        boolean oppo = android.os.Build.MANUFACTURER.equalsIgnoreCase("OPPO") || android.os.Build.BRAND.equalsIgnoreCase("OPPO") || android.os.Build.BRAND.equalsIgnoreCase("REALME") || !TextUtils.isEmpty(AppUtils.getSystemProperty("ro.build.version.opporom", ""));
        boolean oneplus = android.os.Build.MANUFACTURER.equalsIgnoreCase("ONEPLUS") || android.os.Build.BRAND.equalsIgnoreCase("ONEPLUS");
        boolean coolpad = false;
        // A missing package, or a null context (getPackageManager then throws
        // NullPointerException), is swallowed and leaves coolpad false.
        try {
            context.getPackageManager().getPackageInfo("com.coolpad.deviceidsupport", 0);
            coolpad = true;
        } catch (Exception e) {
            // ignore
        }
        HonorIdProvider honorIdProvider;

        // The branches are checked in order and the first true one wins; a device for which two
        // flags are true gets the provider of the earlier branch.
        if (lenovo || moto) {
            provider = new MotorolaIdProvider(context);
        } else if (meizu) {
            provider = new MeizuIdProvider(context);
        } else if (nubia) {
            provider = new NubiaIdProvider(context);
        } else if (xiaomi || miui || blackShark) {
            provider = new XiaomiIdProvider(context);
        } else if (samsung) {
            provider = new SamsungIdProvider(context);
        } else if (vivo) {
            provider = new VivoIdProvider(context);
        } else if (asus) {
            provider = new AsusIdProvider(context);
        } else if (android.os.Build.BRAND.equalsIgnoreCase("HONOR")
                && (honorIdProvider = new HonorIdProvider(context)).isSupported()) {
            provider = honorIdProvider;
        } else if (huawei || emui) {
            provider = new HuaweiOaidProvider(context);
        } else if (oppo || oneplus) {
            // OnePlus使用OPPO OAID获取方式
            OppoIdProvider oppoIdProvider = new OppoIdProvider(context);
            provider = oppoIdProvider;
            // The OppoIdProvider is replaced only when it reports itself unsupported.
            if (!oppoIdProvider.isSupported()) {
                provider = new OppoFallbackIdProvider(context);
            }
        } else if (coolpad) {
            provider = new CoolpadIdProvider(context);
        } else if (AppUtils.getSystemProperty("ro.odm.manufacturer", "").equalsIgnoreCase("PRIZE")) {
            provider = new oaid.PrizeIdProvider(context);
        } else if (!TextUtils.isEmpty(AppUtils.getSystemProperty("ro.build.freeme.label", ""))) {
            provider = new FreemeIdProvider(context);
        } else if (!TextUtils.isEmpty(AppUtils.getSystemProperty("ro.build.uiversion", ""))) {
            provider = new UiVersionIdProvider(context);
        }
        // Null when no branch matched, which sends the code straight into the fallback chain.
        deviceIdProvider = provider;
        // Fallback order is vendor provider, then DefaultIdProvider, then FallbackIdProvider, then
        // j_2; each step is tried only if the previous one is unsupported, and j_2 is kept without
        // a support check.
        if (deviceIdProvider == null || !deviceIdProvider.isSupported()) {
            DeviceIdProvider provider2 = new DefaultIdProvider(context);
            deviceIdProvider = provider2;

            if (!provider2.isSupported()) {
                deviceIdProvider = new FallbackIdProvider(context);
                if (!deviceIdProvider.isSupported()) {
                    deviceIdProvider = new j_2();
                }
            }
        }

        return deviceIdProvider;
    }

    /**
     * Reads templatePath/config.json through FileUtil.o. The first resourceConfigs entry names a
     * curve file, and that file is parsed as an array of {speed, timeFactor} objects. A null
     * result means no usable curve: an empty path, bad JSON, no resources, or no points.
     */
    public static ArrayList<Zoom> parseSpeedCurve(String templatePath) {
        if (TextUtils.isEmpty(templatePath)) {
            return null;
        }

        EffectConfig effectConfig = null;
        if (!TextUtils.isEmpty(templatePath)) {
            String configPath = templatePath + File.separator + "config.json";
            String content = FileUtil.o(configPath);
            JSONObject jsonObject;
            try {
                jsonObject = new JSONObject(content);
                effectConfig = new EffectConfig();
                jsonObject.optInt("version");
                jsonObject.optString("effectName");
                jsonObject.optString("effectType");
                // getJSONArray throws when the key is missing or not an array; the catch below
                // then drops the whole config.
                JSONArray effectConfigs = jsonObject.getJSONArray("resourceConfigs");
                ArrayList<ResourceConfig> resourceConfigs = new ArrayList<>();
                if (effectConfigs != null) {
                    for (int i = 0; i < effectConfigs.length(); i++) {
                        JSONObject object = effectConfigs.getJSONObject(i);
                        if (object != null) {
                            object.optString("name");
                            String type = object.optString("type");
                            String path = object.optString("path");
                            resourceConfigs.add(new ResourceConfig(type, path));
                        }
                    }
                }
                if (resourceConfigs.size() > 0) {
                    effectConfig.resourceConfigs = resourceConfigs;
                }

                if (!(effectConfig.resourceConfigs.size() > 0)) {
                    effectConfig = null;
                }
            } catch (JSONException e) {
                LogUtil.logInfo("parse json error, wrong format");
                effectConfig = null;
            }
        }
        String curvePath = "";
        if (effectConfig != null) {
            // Only the first resource entry is used; its path is relative to the template
            // directory.
            ResourceConfig config = (ResourceConfig) effectConfig.resourceConfigs.get(0);
            String path = config.path;
            // Example: templatePath "/t" and path "speed.json" give "/t/speed.json".
            String resourcePath = templatePath + File.separator + path;
            curvePath = resourcePath;
        }

        if (TextUtils.isEmpty(curvePath)) {
            return null;
        }
        String content = FileUtil.o(curvePath);
        ArrayList<Zoom> speedCurvePoints = null;
        try {
            JSONArray jsonArray = new JSONArray(content);
            if (jsonArray.length() > 0) {
                speedCurvePoints = new ArrayList<>();
                for (int j = 0; j < jsonArray.length(); j++) {
                    JSONObject curveObject = jsonArray.getJSONObject(j);
                    if (curveObject != null) {
                        // optDouble yields NaN for a missing key, and that NaN is stored in the
                        // point without complaint.
                        double speed = curveObject.optDouble("speed");
                        double timeFactor = curveObject.optDouble("timeFactor");
                        // Zoom takes the time factor first and the speed second, the reverse of
                        // the order in which they are read.
                        speedCurvePoints.add(new Zoom((float) timeFactor, (float) speed));
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.logInfo("getPointByJson error");
        }
        if (speedCurvePoints != null && speedCurvePoints.size() > 0) {
            return speedCurvePoints;
        }
        return null;
    }

    /**
     * AES/CBC/PKCS5 with the key fitted to 32 bytes. Mode 0 returns the IV followed by the
     * ciphertext; any other mode expects that layout and returns the plaintext. Every JCE checked
     * exception is rethrown wrapped in b. A null keyData throws NullPointerException at its
     * length.
     */
    public static byte[] aesCipher(byte[] bytes, int mode, byte[] keyData) throws b {
        int keyLength = 32;
        int len = keyData.length;
        // Longer keys are cut to 32 bytes; shorter ones keep their bytes and the rest of the 32
        // stay zero. Example: a 20-byte key becomes those 20 bytes plus 12 zeros.
        if (len > keyLength) {
            len = keyLength;
        }
        byte[] keyArray = new byte[keyLength];
        for (int i = 0; i < keyLength; i++) {
            keyArray[i] = 0;
        }
        for (int j = 0; j < len; j++) {
            keyArray[j] = keyData[j];
        }

        // mode 0 encrypts, any other value decrypts
        if (mode == 0) {
            if (bytes == null || bytes.length == 0) {
                throw new b("Illegal Argument Exception");
            }
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                SecretKeySpec keySpec = new SecretKeySpec(keyArray, 0, keyLength, "AES");
                // AES/CBC needs a 16-byte IV, and exactly 16 bytes of it are copied into the
                // output header below.
                byte[] randomIV = SecureRandomHelper.generateBytes();
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, new IvParameterSpec(randomIV));
                byte[] encrypted = cipher.doFinal(bytes);
                // Layout is 16 IV bytes, then the padded ciphertext. Example: a 5-byte input pads
                // to 16 cipher bytes, giving 32 bytes in total.
                byte[] resByte = new byte[16 + encrypted.length];
                System.arraycopy(randomIV, 0, resByte, 0, 16);
                System.arraycopy(encrypted, 0, resByte, 16, encrypted.length);
                return resByte;
            } catch (NoSuchAlgorithmException e) {
                throw new b(e);
            } catch (NoSuchPaddingException e) {
                throw new b(e);
            } catch (InvalidKeyException e) {
                throw new b(e);
            } catch (IllegalBlockSizeException e) {
                throw new b(e);
            } catch (BadPaddingException e) {
                throw new b(e);
            } catch (InvalidAlgorithmParameterException e) {
                throw new b(e);
            }
        } else {
            if (bytes == null || bytes.length == 0) {
                throw new b("Illegal Argument Exception");
            }
            // Exactly 16 bytes would be an IV with no ciphertext, so that length is rejected too.
            if (bytes.length <= 16) {
                throw new b("Encrypt bytes must contains random IV!");
            }
            byte[] randomIV = new byte[16];
            byte[] encryptedBytes = new byte[bytes.length - 16];
            System.arraycopy(bytes, 0, randomIV, 0, 16);
            System.arraycopy(bytes, 16, encryptedBytes, 0, encryptedBytes.length);
            try {
                Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                SecretKeySpec keySpec = new SecretKeySpec(keyArray, 0, keyLength, "AES");
                cipher.init(Cipher.DECRYPT_MODE, keySpec, new IvParameterSpec(randomIV));
                // A wrong key or altered data usually fails padding removal, and the resulting
                // BadPaddingException is wrapped like the others.
                return cipher.doFinal(encryptedBytes);
            } catch (NoSuchAlgorithmException e) {
                throw new b(e);
            } catch (NoSuchPaddingException e) {
                throw new b(e);
            } catch (InvalidKeyException e) {
                throw new b(e);
            } catch (InvalidAlgorithmParameterException e) {
                throw new b(e);
            } catch (IllegalBlockSizeException e) {
                throw new b(e);
            } catch (BadPaddingException e) {
                throw new b(e);
            }
        }
    }

    /**
     * decrypt hex string and return utf-8 string
     *
     * @param srcData String
     * @param keyData byte
     * @return String
     */
    public static String decryptHexString(String srcData, byte[] keyData) {
        String innerResult = null;
        // Null or empty input or a null key returns null without decrypting.
        if (CommonUtils.isNullOrEmpty(srcData) || keyData == null) {
            int level = LogUtil.logLevel;
            return innerResult;
        }
        // decode returns an empty array for odd-length or non-hex text, which also makes this
        // method return null.
        byte[] srcBytes = decode(srcData);
        boolean isEmpty = srcBytes.length == 0;
        if (!isEmpty) {
            try {
                // Mode 1 selects decryption, the reverse of the mode 0 used by encryptToHex, so
                // output of encryptToHex with the same key round-trips here.
                byte[] dataResult = aesCipher(srcBytes, 1, keyData);
                if (dataResult != null) {
                    try {
                        innerResult = new String(dataResult, "UTF-8");
                    } catch (UnsupportedEncodingException exception) {
                        LogUtil.logException("bytesAsString:", exception);
                    }
                }
            } catch (Exception e) {
                // Any decrypt failure is logged and leaves the result null.
                LogUtil.logException("Failed to decrypt [{0}].", e);
            }
        }
        return innerResult;
    }


    /**
     * encrypt input to hex string
     *
     * @param srcData String
     * @param keyData byte
     * @return String
     */
    public static String encryptToHex(String srcData, byte[] keyData) {
        boolean isEmpty = true;
        // Whitespace-only input is rejected, but accepted input is encrypted untrimmed, so "  a "
        // keeps its spaces.
        if (srcData == null || keyData == null || TextUtils.isEmpty(srcData.trim())) {
            int level = LogUtil.logLevel;
            return null;
        }
        byte[] srcBytes = AppUtils.toUtf8Bytes(srcData);
        isEmpty = srcBytes == null || srcBytes.length == 0;

        if (!isEmpty) {
            try {
                byte[] dataResult = aesCipher(srcBytes, 0, keyData);
                // Output is uppercase hex of IV plus ciphertext. Example: a 1-byte input gives 32
                // bytes, which is 64 hex characters.
                return bytesToHexUpper(dataResult);
            } catch (Exception e) {
                LogUtil.logException("Failed to encode content [{0}].", e);
            }
        } else {
            LogUtil.logError("Encrypt data is empty.");
        }

        return null;
    }


    /**
     * Parses a hex string into bytes; odd length or a non-hex character logs an error and returns
     * an empty array. An empty string passes both checks and also yields an empty array.
     */
    private static byte[] decode(String stData) {
        byte[] btData = new byte[0];
        if (stData == null) {
            LogUtil.logError("decode error,stData is null.");
            return btData;
        }

        int length = stData.length();
        if (length % 2 == 0) {
            if (!TextUtils.isEmpty(stData)) {
                // Upper-casing lets lower-case digits pass isNumberHex, which accepts only 0-9 and
                // A-F.
                stData = stData.toUpperCase(Locale.US);
            }

            if (isNumberHex(stData, length)) {
                int j = length / 2;
                btData = new byte[j];
                byte[] by = new byte[2];
                int temp = 0;
                for (int i = 0; i < j; i++) {
                    by[0] = (byte) stData.charAt(temp++);
                    by[1] = (byte) stData.charAt(temp++);
                    for (int k = 0; k < 2; k++) {
                        // ASCII 'A'..'F' are 65..70, so subtracting 55 maps them to 10..15; digits
                        // minus 48 map to 0..9. Example: 'C' is 67, giving 12.
                        if (65 <= by[k] && by[k] <= 70) {
                            // handle [A-F]
                            by[k] = (byte) (by[k] - 55);
                        } else {
                            by[k] = (byte) (by[k] - 48);
                        }
                    }
                    // The first character is the high nibble. Example: "A7" gives 10<<4 | 7 = 167,
                    // stored as byte -89.
                    btData[i] = (byte) ((by[0] << 4) | by[1]);
                }
            } else {
                LogUtil.logError("decode error,stData is not HEX number.");
            }
        } else {
            LogUtil.logError("decode error,stData.length % 2 != 0.");
        }

        return btData;
    }

    private static boolean isNumberHex(String number, int len) {
        for (int i = 0; i < len; i++) {
            char compareChar = number.charAt(i);
            if (!('0' <= compareChar && compareChar <= '9' || 'A' <= compareChar && compareChar <= 'F')) {
                return false;
            }
        }
        return true;
    }

    /**
     * Produces two uppercase hex digits per byte, returns null for null input and "" for an empty
     * array.
     */
    public static String bytesToHexUpper(byte[] btData) {
        String hex = "";
        StringBuffer sb = new StringBuffer(hex);
        if (btData == null) {
            LogUtil.logError("encrypt error,btData is null.");
            return null;
        } else {
            for (byte datum : btData) {
                // Masking with 0xFF avoids sign extension. Example: byte -1 becomes "ff", then
                // "FF"; byte 10 becomes "a", padded to "0A".
                hex = Integer.toHexString(datum & 0xFF);
                if (hex.length() == 1) {
                    hex = '0' + hex;
                }
                if (!TextUtils.isEmpty(hex)) {
                    hex = hex.toUpperCase(Locale.US);
                }
                sb.append(hex);
            }

            return sb.toString();
        }
    }


    /**
     * Splits keyIv into a 16-byte IV and the ciphertext and decrypts with keyValue used directly
     * as the AES key. keyValue must be non-null, and a non-empty keyIv shorter than 16 bytes
     * throws before the try. Failures inside the try are logged and return an empty array.
     */
    public static byte[] aesDecryptWithKey(byte[] keyIv, byte[] keyValue) {
        byte[] decrypt = new byte[0];
        if (keyIv == null || keyIv.length == 0) {
            return decrypt;
        }
        if (keyValue.length == 0) {
            return decrypt;
        }
        int keyLen = 16;
        byte[] keyStore = new byte[keyLen];
        byte[] contentKey = new byte[keyIv.length - 16];

        System.arraycopy(keyIv, 0, keyStore, 0, keyLen);
        System.arraycopy(keyIv, 16, contentKey, 0, keyIv.length - 16);


        IvParameterSpec iv = new IvParameterSpec(keyStore);
        SecretKeySpec enKey = new SecretKeySpec(keyValue, "AES");
        // Stays "KeyGen" only for the final catch-all, which logs under that label.
        String errInfo = "KeyGen";
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
            cipher.init(Cipher.DECRYPT_MODE, enKey, iv);
            byte[] result = cipher.doFinal(contentKey);
            // The decrypted block is read as a record: its second byte gives the key length, and
            // the key starts at offset 128. Example: result[1] = 32 copies bytes 128..159. A
            // negative or out-of-range length throws and is caught below.
            byte[] keyBytes = new byte[result[1]];
            System.arraycopy(result, 128, keyBytes, 0, result[1]);
            decrypt = keyBytes;
        } catch (NoSuchAlgorithmException e) {
            errInfo = "NoSuchAlgorithmException";
            LogUtil.logException(errInfo, e);
        } catch (NoSuchPaddingException e) {
            errInfo = "NoSuchPaddingException";
            LogUtil.logException(errInfo, e);
        } catch (InvalidKeyException e) {
            errInfo = "InvalidKeyException";
            LogUtil.logException(errInfo, e);
        } catch (IllegalBlockSizeException e) {
            errInfo = "IllegalBlockSizeException";
            LogUtil.logException(errInfo, e);
        } catch (BadPaddingException e) {
            errInfo = "BadPaddingException";
            LogUtil.logException(errInfo, e);
        } catch (InvalidAlgorithmParameterException e) {
            errInfo = "InvalidAlgorithmParameterException";
            LogUtil.logException(errInfo, e);
        } catch (Exception e) {
            LogUtil.logException(errInfo, e);
        }
        return decrypt;
    }


    /**
     * Set once by initApplicationContext and not changed afterwards.
     */
    public static Context applicationContext;

    public static void initApplicationContext(Context context) {
        // The first non-null context wins; later calls leave the stored context unchanged.
        if (context != null && applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }

    /**
     * parse json data to menuTreeResult
     *
     * @param json String
     * @return MenuTree
     */
    public static MenuTree parseMenuTree(String json) throws JSONException {
        // Top-level entries are mapped key by key with has() checks. Each element of "children" is
        // turned back into a string and bound by Gson's rules for CutColumn, not by the key
        // mapping used here. Non-array JSON, a non-object entry or a non-integer contentType
        // throws JSONException to the caller.
        MenuTree menuTreeResult = new MenuTree();
        ArrayList<CutColumn> cutColumns = new ArrayList<>();
        if (!TextUtils.isEmpty(json)) {
            JSONArray jsonArray = new JSONArray(json);
            for (int i = 0; i < jsonArray.length(); i++) {
                CutColumn cutColumn = new CutColumn();
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                if (jsonObject.has("id")) {
                    cutColumn.columnId = jsonObject.getString("id");
                }
                if (jsonObject.has("title")) {
                    cutColumn.columnName = jsonObject.getString("title");
                }
                if (jsonObject.has("template")) {
                    cutColumn.template = jsonObject.getString("template");
                }
                if (jsonObject.has("contentType")) {
                    cutColumn.contentType = jsonObject.getInt("contentType");
                }
                if (jsonObject.has("rootType")) {
                    cutColumn.rootType = jsonObject.getString("rootType");
                }
                if (jsonObject.has("children")) {
                    ArrayList<CutColumn> children = new ArrayList<>();
                    JSONArray array = jsonObject.getJSONArray("children");
                    for (int j = 0; j < array.length(); j++) {
                        String value = String.valueOf(array.get(j));
                        CutColumn column = new Gson().fromJson(value, CutColumn.class);
                        children.add(column);
                    }
                    cutColumn.children = children;
                }
                cutColumns.add(cutColumn);
            }
            // Columns are assigned only for non-empty input; "[]" gives an empty list, while null
            // or "" leaves the MenuTree's default.
            menuTreeResult.columns = cutColumns;
        }
        return menuTreeResult;
    }
    /**
     * convert bytes to hex
     *
     * @param hash byte[]
     */
    public static String bytesToHex(byte[] hash) {
        // Lower-case two-digit hex, unlike bytesToHexUpper. Example: 0x0A gives "0a". A null array
        // throws NullPointerException.
        StringBuilder hexString = new StringBuilder(2 * hash.length);
        for (byte b : hash) {
            String hex = Integer.toHexString(0xff & b);
            if (hex.length() == 1) {
                hexString.append('0');
            }
            hexString.append(hex);
        }
        return hexString.toString();
    }

    /**
     * 生成随机id
     */
    public static String generateRandomId() {
        // Dropping the four hyphens from the 36-character UUID text leaves 32 hex characters.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 合并bytes
     */
    public static byte[] concatBytes(byte[] array1, byte[] array2) {
        // Both arrays must be non-null. Example: lengths 3 and 2 give a 5-byte array with array2
        // starting at index 3.
        byte[] result = new byte[array1.length + array2.length];
        System.arraycopy(array1, 0, result, 0, array1.length);
        System.arraycopy(array2, 0, result, array1.length, array2.length);
        return result;
    }

    /**
     * Returns the SHA-256 of the file as 64 lower-case hex characters, or null for a directory or
     * missing path. Read and digest errors are logged and also give null.
     */
    public static String getFileSha256(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest;
        String innerResult = null;
        FileInputStream in = null;

        byte[] buffer = new byte[4096];
        int len;

        try {
            digest = MessageDigest.getInstance("SHA-256");
            in = new FileInputStream(file);
            // Reads at most 4096 bytes per call and digests only the len bytes actually read, so a
            // short final chunk is hashed correctly.
            while ((len = in.read(buffer, 0, 4096)) != -1) {
                digest.update(buffer, 0, len);
            }
            innerResult = bytesToHex(digest.digest());
        } catch (NoSuchAlgorithmException | IOException e) {
            ErrorLogger.log("getFileSha256 failed: " + e.getMessage());
        } finally {
            // The stream is closed on every path; a close failure is logged but does not discard
            // an already computed hash.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    ErrorLogger.log("getFileSha256 failed " + e.getMessage());
                }
            }
        }

        return innerResult;
    }
}
