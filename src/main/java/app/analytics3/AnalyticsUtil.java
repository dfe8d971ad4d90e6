/*
 * Provides static helpers for analytics reporting: resolving the reporting channel, building
 * config tags, request keys and URL lists, producing random keys, RSA-encrypting text with a
 * hex-encoded public key, and deflating payloads. The channel and config lookups read shared state
 * from the ServiceRegistry singleton, and the channel is cached in its AppInfo after the first
 * successful read. The RSA path runs encryptRsa, then rsaEncrypt, then buildPublicKey, then
 * hexToBytes, and every crypto failure is turned into Zc. The logger is read once from
 * ConfigHolder and kept in a static field.
 */
package app.analytics3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.text.TextUtils;

import com.google.common.primitives.a_2;
import com.huawei.hms.videoeditor.sdk.p.Zc;

import app.bravevel.gateway.CacheHolder;
import app.edit.AppInfo;
import app.edit.ConfigGroup;
import app.edit.EventConfig;
import app.edit.ExportOptions;
import app.edit.Logger2;
import app.edit.ServiceRegistry;

import app.render.gl2.GlUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.zip.Deflater;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Analytics Kit utilities.
 */
public abstract class AnalyticsUtil {

    /**
     * Filled lazily by getLogger; stays null until that first call.
     */
    public static CacheHolder logger;

    public abstract Object createInstance(Class cls) throws IllegalAccessException, InvocationTargetException;

    /**
     * Synchronized so concurrent first calls assign the field once; the pendingConfig present at
     * that moment is kept, and later changes to ConfigHolder are not seen.
     */
    public static synchronized CacheHolder getLogger() {
        if (logger == null) {
            logger = ConfigHolder.instance.pendingConfig;
        }
        return logger;
    }

    /**
     * A non-empty category on the route config for serviceTag/versionOpt wins; otherwise the
     * cached AppInfo channel is used, read from the manifest meta-data "CHANNEL" when the cache is
     * empty.
     */
    public static String getChannel(Context context, String serviceTag, String versionOpt) {
        String channel;
        EventConfig route = getConfigItem(serviceTag, versionOpt);
        String id = "";
        if (!TextUtils.isEmpty(route != null ? route.category : "")) {
            route = getConfigItem(serviceTag, versionOpt);
            return route != null ? route.category : id;
        }
        AppInfo info = ServiceRegistry.getInstance().cache;
        if (TextUtils.isEmpty(info.channel)) {
            try {
                ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                BaseBundle metaData;
                Object channelInfo;
                // The chain assigns channel only when the package info, its meta-data and the
                // CHANNEL entry all exist; a missing entry or a value over 256 characters gives
                // "Unknown".
                if (ai == null || (metaData = ai.metaData) == null
                        || (channelInfo = metaData.get("CHANNEL")) == null
                        || (channel = channelInfo.toString()).length() > 256) {
                    channel = "Unknown";
                }
            } catch (PackageManager.NameNotFoundException e) {
                Logger2.logException();
                channel = "Unknown";
            }
            // A value that fails GlUtil.isValidParam caches "" instead, so the cache stays empty
            // and the next call reads the meta-data again.
            if (GlUtil.isValidParam("channel", channel)) {
                id = channel;
            }
            info.channel = id;
        }
        return info.channel;
    }

    /**
     * Draws 16 random bytes; if that throws, the error is logged and null is passed on to a_2.f.
     */
    public static String generateAesKey() {
        byte[] data = null;
        try {
            data = random.RandomStrings.randomBytes(16);
        } catch (Exception exception) {
            Logger2.logError("HianalyticsSDK",
                    a_2.v("HexUtil initAESRandomKey Exception:").append(exception.getMessage()).toString());
        }
        return a_2.f(data);
    }

    /**
     * Encrypts the UTF-8 bytes of content and passes the ciphertext through a_2.f; any Zc is
     * logged and "" is returned, so callers must treat an empty result as failure.
     */
    public static String encryptRsa(String key, String content) {
        String encrypted = "";
        try {
            try {
                encrypted = a_2.f(rsaEncrypt(key, content.getBytes("UTF-8")));
            } catch (UnsupportedEncodingException e) {
                Logger2.logException();
                throw new Zc();
            }
        } catch (Zc e2) {
            Logger2.logException();
        }
        return encrypted;
    }

    /**
     * Example: ("tag", "ch", "seg") gives "tag-ch#seg", while ("_default_config_tag", "ch", "seg")
     * ignores the channel and builds from "_default_config_tag#" and "seg".
     */
    public static String buildConfigTag(String configTag, String channelOrAp, String uriSegment) {
        if ("_default_config_tag".equals(configTag)) {
            return a_2.u("_default_config_tag#", uriSegment);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(configTag);
        sb.append("-");
        sb.append(channelOrAp);
        sb.append("#");
        sb.append(uriSegment);
        return sb.toString();
    }

    /**
     * key must be the hex form of an X.509 SubjectPublicKeyInfo; a malformed key raises
     * InvalidKeySpecException.
     */
    public static PublicKey buildPublicKey(String key) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] data = hexToBytes(key);
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(data);
        return KeyFactory.getInstance("RSA").generatePublic(x509KeySpec);
    }

    /**
     * Reads hex case-insensitively in pairs; an odd trailing character is dropped, so "0aF" yields
     * one byte, 0x0A, and "0aFF" yields {0x0A, (byte) 0xFF}.
     */
    public static byte[] hexToBytes(String input) {
        if (TextUtils.isEmpty(input)) {
            return new byte[0];
        }
        String str = "0123456789ABCDEF";
        String upperCase = input.toUpperCase(Locale.ENGLISH);
        int length = upperCase.length() / 2;
        char[] charArray = upperCase.toCharArray();
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            int pos = i * 2;
            // The high nibble's index is shifted left 4 and OR-ed with the low nibble's index,
            // e.g. 'F','F' gives 15 << 4 | 15 = 255, stored as -1.
            result[i] = (byte) (((byte) str.indexOf(charArray[pos]) << 4) | ((byte) str.indexOf(charArray[pos + 1])));
        }
        return result;
    }

    /**
     * rsaEncrypt
     *
     * @param key           key
     * @param rawData rawData
     * @return byte[]
     * @throws Zc Exception
     */
    public static byte[] rsaEncrypt(String key, byte[] rawData) throws Zc {
        try {
            PublicKey publicKey = buildPublicKey(key);
            if (publicKey == null) {
                throw new UnsupportedEncodingException();
            }
            // OAEP with SHA-1 adds 42 bytes of overhead, so a 2048-bit key accepts at most 256 -
            // 42 = 214 bytes of input; longer data fails in doFinal with
            // IllegalBlockSizeException.
            Cipher cipher = Cipher.getInstance("RSA/ECB/OAEPWITHSHA-1ANDMGF1PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(rawData);
        } catch (UnsupportedEncodingException e) {
            Logger2.logException();
            throw new Zc();
        } catch (NoSuchAlgorithmException e2) {
            Logger2.logException();
            throw new Zc();
        } catch (InvalidKeyException e3) {
            Logger2.logException();
            throw new Zc();
        } catch (NoSuchPaddingException e4) {
            Logger2.logException();
            throw new Zc();
        } catch (BadPaddingException e5) {
            Logger2.logException();
            throw new Zc();
        } catch (InvalidKeySpecException e6) {
            Logger2.logException();
            throw new Zc();
        } catch (IllegalBlockSizeException e7) {
            Logger2.logException();
            throw new Zc();
        }
    }

    /**
     * zip
     *
     * @param data data
     * @return byte[]
     */
    public static byte[] compress(byte[] data) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // The Deflater uses its default level and zlib wrapping.
        Deflater compresser = new Deflater();
        compresser.setInput(data);
        compresser.finish();
        byte[] buf = new byte[1024];
        // Drains output 1024 bytes at a time until the deflater reports finished after the
        // finish() call; without finish() this loop would never end.
        while (!compresser.finished()) {
            bos.write(buf, 0, compresser.deflate(buf));
        }
        byte[] output = bos.toByteArray();
        // Frees the deflater's native memory; the result has already been copied out by
        // toByteArray.
        compresser.end();
        try {
            bos.close();
        } catch (IOException e) {
            Logger2.logException();
        }
        return output;
    }


    /** Key of a report batch's backup entry: app id, event type and request id. */
    public static String buildRequestKey(String appId, String eventType, String requestId) {
        // Example: ("app", "oper", "r1") gives "app-oper-r1".
        return appId + "-" + eventType + "-" + requestId;
    }

    public static String[] buildUrls(String urlTmp, ArrayList<String> urls) {
        ArrayList<String> configUrls = new ArrayList();
        Iterator it = urls.iterator();
        while (it.hasNext()) {
            configUrls.add(urlTmp.replace("{url}", (String) it.next()));
        }
        String[] urlStrings = new String[configUrls.size()];
        return (String[]) configUrls.toArray(urlStrings);
    }

    /**
     * Interfaces are tested first because their modifiers also carry the abstract bit; the message
     * then names them as interfaces.
     */
    public static void checkInstantiable(Class cls) {
        int modifiers = cls.getModifiers();
        if (Modifier.isInterface(modifiers)) {
            StringBuilder sb = new StringBuilder();
            sb.append("Interface can't be instantiated! Interface name: ");
            sb.append(cls.getName());
            throw new UnsupportedOperationException(sb.toString());
        } else if (Modifier.isAbstract(modifiers)) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Abstract class can't be instantiated! Class name: ");
            sb2.append(cls.getName());
            throw new UnsupportedOperationException(sb2.toString());
        }
    }

    /**
     * Same as generateAesKey but with 128 random bytes.
     */
    public static String generateAssemblyKey() {
        byte[] data = null;
        try {
            data = random.RandomStrings.randomBytes(128);
        } catch (Exception exception) {
            Logger2.logError("HianalyticsSDK",
                    a_2.v("HexUtil initAssembly Exception:").append(exception.getMessage()).toString());
        }
        return a_2.f(data);
    }

    /**
     * Returns null when no service is registered under serviceTag or it has no config for
     * versionOpt.
     */
    public static ExportOptions getRouteConfig(String serviceTag, String versionOpt) {
        ConfigGroup holder = ServiceRegistry.getInstance().findService(serviceTag);
        if (holder != null) {
            EventConfig config = holder.getConfig(versionOpt);
            if (config != null) {
                return config.settings;
            }
        }
        return null;
    }

    /**
     * Returns null when no service is registered under serviceTag.
     */
    public static EventConfig getConfigItem(String serviceTag, String versionOpt) {
        ConfigGroup holder = ServiceRegistry.getInstance().findService(serviceTag);
        if (holder != null) {
            return holder.getConfig(versionOpt);
        }
        return null;
    }
}
