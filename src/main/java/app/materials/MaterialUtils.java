package app.materials;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Trace;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.airbnb.lottie.model.animatable.AnimatableFloatValue;
import com.airbnb.lottie.model.animatable.AnimatableIntegerValue;
import com.airbnb.lottie.model.animatable.AnimatableTextFrame;

import com.airbnb.lottie.LottieComposition;

import app.analytics3.LogConfig;
import app.utils.AppUtils;
import app.utils2.CommonUtils;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import e.ConnectionUtils;

import com.airbnb.lottie.utils.Utils;

import app.edit.SharedPrefsUtil;

import util.DateFormatUtils;

import com.airbnb.lottie.parser.FloatParser;

import keyframes.KeyframeParser;
import com.airbnb.lottie.parser.DocumentDataParser;

import text.effect.MaterialConfig;

import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

import com.alibaba.fastjson.JSON;

import app.log.LogUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Locale;
import java.util.Map;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Provides helper functions for materials.
 */
public final class MaterialUtils {
    public static final LogConfig helper = new LogConfig();

    /** Supported sha hash algorithm list. */
    public static final String[] SUPPORTED_HASH_ALGORITHMS =
            new String[] {"SHA-256", "SHA-384", "SHA-512"};

    public MaterialUtils() {}

    /** Reads config.json under the given material path and checks its type. */
    public MaterialUtils(String path) {
        // Expects config.json directly under the given path, joined with the platform separator.
        String configJson = FileUtil.o(com.google.common.primitives.a_2.v(path).append(File.separator)
                .append("config.json").toString());
        MaterialConfig config = JSON.parseObject(configJson, MaterialConfig.class);
        // With a parsed type, one of two messages is chosen by whether the type is "effect". A
        // failed parse or a missing type is reported with the length of the raw text instead.
        if (config != null && config.getType() != null) {
            com.google.common.primitives.a_2.t(!"effect".equals(config.getType())
                    ? "This path not effect material:" : "Parse effect error or type is null", path);
        } else {
            LogUtil.logError(com.google.common.primitives.a_2.v("Parse configJson error or type is null, json length = ")
                    .append(configJson.length()).toString());
        }
    }

    /** Returns null for an empty path. */
    public static MaterialUtils fromPath(String path) {
        // A null or empty path returns null before any file is read.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        return new MaterialUtils(path);
    }

    /**
     * Derive a 128-bit AES key from three 16-byte parts, a salt and an iteration count.
     *
     * @param clientData first 16-byte part
     * @param serverData second 16-byte part
     * @param localData third 16-byte part
     * @param salt the salt for key generation
     * @param iterationCount iteration count as an argument
     * @return 128bit AES Encryption Key
     * @throws NoSuchAlgorithmException if PBKDF2WithHmacSHA1 is not available
     * @throws InvalidKeySpecException if the key spec is invalid
     * @throws IllegalArgumentException will be thrown if data is not 128bit.
     */
    public static SecretKeySpec deriveAesKey(
            byte[] clientData, byte[] serverData, byte[] localData, byte[] salt, int iterationCount)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // This check runs before any shifting, so a rejected call leaves all inputs unchanged.
        if (clientData.length != 16 || serverData.length != 16 || localData.length != 16) {
            throw new IllegalArgumentException("invalid data for generating the key.");
        }

        // This changes the caller's clientData in place. A negative offset shifts each byte left
        // and drops the high bits, so 0x3C becomes 0xC0.
        shiftBytes(clientData, -4);

        byte[] xorData1 = xorBytes(clientData, serverData);
        // The right shift is arithmetic on signed bytes, so 0xC0 (-64) becomes 0xFF while 0x40
        // becomes 0x01. The shift and xor steps must stay in this order, or every derived key
        // changes.
        shiftBytes(xorData1, 6);

        byte[] xorData2 = xorBytes(xorData1, localData);
        // The Base64 text of the mixed bytes, not the bytes themselves, is the PBKDF2 password.
        String base64Data = AppUtils.encodeBase64(xorData2);

        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // A key length of 128 bits gives a 16-byte AES key. PBEKeySpec throws NullPointerException
        // for a null salt and IllegalArgumentException for an empty salt or a non-positive
        // iteration count.
        PBEKeySpec shortKeySpec =
                new PBEKeySpec(base64Data.toCharArray(), salt, iterationCount, 128);
        SecretKey shortKey = factory.generateSecret(shortKeySpec);

        // The raw PBKDF2 bytes are rewrapped so an AES cipher accepts the key.
        return new SecretKeySpec(shortKey.getEncoded(), "AES");
    }

    /**
     * Decrypt the asset data with the aes key.
     *
     * @param key The secret key
     * @param assetData byte 0 is skipped, bytes 1~16 are the iv, bytes 17~end are the encrypted data.
     * @return the decrypted asset data bytes
     * @throws NoSuchAlgorithmException transformation must be available in crypto library
     * @throws NoSuchPaddingException padding method cannot be null
     * @throws InvalidKeyException secret key must be valid
     * @throws BadPaddingException secret key must be valid
     * @throws IllegalBlockSizeException secret key must be valid
     * @throws InvalidAlgorithmParameterException secret key must be valid.
     * @throws NullPointerException will be thrown if key is null
     */
    public static byte[] decryptAes(SecretKey key, byte[] assetData)
            throws InvalidAlgorithmParameterException, InvalidKeyException,
                    NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
                    NoSuchPaddingException {
        // Only the key is checked here; a null assetData fails in copyOfRange.
        if (key == null) {
            throw new NullPointerException("key or cipherText must not be null.");
        }
        // The IV is bytes 1 to 16 inclusive, and byte 0 is skipped. assetData needs more than 17
        // bytes to hold any ciphertext.
        byte[] iv = Arrays.copyOfRange(assetData, 1, 17);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv));

        // The ciphertext starts at offset 17 and runs to the end, so 49 bytes of asset data leave
        // 32 bytes, two AES blocks. A wrong key usually shows up as BadPaddingException.
        return cipher.doFinal(assetData, iv.length + 1, assetData.length - iv.length - 1);
    }

    /**
     * Xor each byte of the first-byte-array and second-byte-array to the third-byte-array, which
     * has the same size as the input-byte-array.
     *
     * @param left a byte array
     * @param right a byte array
     * @return the result of xor of left and right
     * @throws IllegalArgumentException will be thrown if left and right is not the same length.
     */
    public static byte[] xorBytes(byte[] left, byte[] right) {
        // Inputs of unequal length are rejected rather than truncated.
        if (left.length != right.length) {
            throw new IllegalArgumentException("left and right must be the same length.");
        }

        // The result goes to a new array, so neither input is modified. Empty inputs give an empty
        // result.
        byte[] res = new byte[left.length];

        for (int i = 0; i < left.length; i++) {
            res[i] = (byte) (left[i] ^ right[i]);
        }

        return res;
    }

    @SuppressWarnings("unchecked")
    public static<T> T castIfInstance(Class<T> clazz, Object obj) {
        // isInstance is false for null, so a null obj yields null, just as a wrong type does.
        if (clazz.isInstance(obj)) {
            return (T) obj;
        } else {
            return null;
        }
    }

    /**
     * context must be an Activity, or the cast throws ClassCastException. The result is the
     * default display's width in pixels.
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Every byte is shifted in place. A negative offset shifts left by its magnitude, a positive
     * one shifts right keeping the sign bit, and zero leaves data unchanged. The compound
     * assignment narrows each result back to a byte.
     */
    public static void shiftBytes(byte[] data, int offset) {
        for (int i = 0; i < data.length; i++) {
            if (offset < 0) {
                data[i] <<= (-offset);
            } else {
                data[i] >>= offset;
            }
        }
    }

    /**
     * Values are multiplied by the dp scale only when shouldScale is true.
     */
    public static AnimatableFloatValue parseKeyframeList(
            JsonReader reader, LottieComposition composition, boolean shouldScale)
            throws IOException {
        return new AnimatableFloatValue(
                KeyframeParser.parse(
                        reader,
                        composition,
                        shouldScale ? Utils.dpScale() : 1f,
                        FloatParser.INSTANCE,
                        false));
    }

    /**
     * Text keyframes are always parsed with the dp scale.
     */
    public static AnimatableTextFrame parseTextKeyframes(
            JsonReader reader, LottieComposition composition)
            throws IOException {
        return new AnimatableTextFrame(
                KeyframeParser.parse(
                        reader, composition, Utils.dpScale(), DocumentDataParser.INSTANCE, true));
    }

    /**
     * Scalar keyframes are never scaled.
     */
    public static AnimatableIntegerValue parseScalarKeyframes(
            JsonReader valueReader, LottieComposition composition)
            throws IOException {
        return new AnimatableIntegerValue(
                KeyframeParser.parse(
                        valueReader, composition, 1f, ConnectionUtils.INSTANCE, false));
    }

    /**
     * Trace sections need API 18. Below that, begin and end are both no-ops, so pairs stay
     * balanced. Each beginTrace must be matched by an endTrace on the same thread.
     */
    public static void beginTrace(String sectionName) {
        if (Util.SDK_INT >= 18) {
            Trace.beginSection(sectionName);
        }
    }

    public static void endTrace() {
        if (Util.SDK_INT >= 18) {
            Trace.endSection();
        }
    }

    /**
     * This returns "" for null or empty content and when hashing fails, so the result alone cannot
     * tell an empty input from a failure. The text is encoded as UTF-8 before hashing.
     */
    public static String sha256Hex(String content) {
        if (TextUtils.isEmpty(content) || TextUtils.isEmpty("SHA-256")) {
            return "";
        }

        boolean isSupported = false;

        for (String algorithm : SUPPORTED_HASH_ALGORITHMS) {
            if (algorithm.equals("SHA-256")) {
                isSupported = true;
                break;
            }
        }

        if (!isSupported) {
            return "";
        }

        MessageDigest mda;

        try {
            mda = MessageDigest.getInstance("SHA-256");
            mda.update(content.getBytes("UTF-8"));
            byte[] md = mda.digest();
            return AppUtils.bytesToHex(md);
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            return "";
        }
    }

    /**
     * This stores a formatted expiry time under prefFileName in the MaterialsUpdateTime
     * preferences. A null or empty expiry, or JSON that yields no entries, writes nothing.
     */
    public static void cacheMaterialsExpiry(String prefFileName, String expiry) {
        if (!CommonUtils.isNullOrEmpty(expiry)) {
            Map<String, Object> expiryMap = JSON.parseObject(expiry, Map.class);

            if (expiryMap == null || expiryMap.isEmpty()) {
                return;
            }

            String lastModifyOrUpdateTime = null;

            // expires is in seconds. A value parseInt rejects, such as "600.0", and a literal 0
            // both fall back to 1800 seconds; negative values are kept.
            if (expiryMap.containsKey("expires")) {
                final String expireSeconds = String.valueOf(expiryMap.get("expires"));
                int expires = 0;

                try {
                    expires = Integer.parseInt(expireSeconds);
                } catch (Exception ignore) {

                }

                if (expires == 0) {
                    expires = 1800;
                }

                // The long multiplier keeps large second counts from overflowing int. For example,
                // 1800 gives 1,800,000 ms added to the current time.
                final long expiresMillis = expires * 1000L;
                final long currTimestampMills = System.currentTimeMillis();
                final long expiresAt = currTimestampMills + expiresMillis;
                // A fixed locale keeps the stored text independent of the device locale.
                lastModifyOrUpdateTime = DateFormatUtils.getDateFormat("yyyyMMddHHmmss", Locale.US).format(expiresAt);
            }

            if (expiryMap.containsKey("lastModify")) {
                String.valueOf(expiryMap.get("lastModify"));
            }

            // Without an expires key the value is null, and putString with null removes any entry
            // stored under prefFileName.
            try {
                SharedPreferences sharedPreferences = SharedPrefsUtil.getSharedPreferences2("MaterialsUpdateTime");

                if (sharedPreferences != null) {
                    SharedPreferences.Editor spEditor = sharedPreferences.edit();
                    spEditor.putString(prefFileName, lastModifyOrUpdateTime);
                    spEditor.apply();
                }
            } catch (Exception e) {
                // Failures are logged and not rethrown.
                LogUtil.logError("put failed.", e);
            }
        }
    }
}
