/*
 * Identifies a file's type from its leading bytes. detectFileType reads the first three bytes and
 * turns them into an uppercase hex string with bytesToHex. For two prefixes it also requires a
 * full BitmapFactory decode through isDecodableImage. getMediaType looks the result up in
 * signatureToExtension, which the static block fills through putSignature, and reduces a match to
 * "gif" or "image".
 */
package app.log;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.util.FileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;

/**
 * 检测文件类型使用util
 */
public final class FileTypeUtil {
    public static final HashMap<String, String> signatureToExtension = new HashMap<>();

    static {
        putSignature("FFD8FF", "jpg");
        // This is the same key as the line above, so put replaces the value and FFD8FF ends up
        // mapped to jpeg.
        putSignature("FFD8FF", "jpeg");
        putSignature("89504E", "png");
        putSignature("474946", "gif");
        putSignature("000081", "wbmp");
        putSignature("49492A", "ARW");
        putSignature("424D66", "bmp");
        putSignature("000000", "HEIC");
        putSignature("4D4D00", "PEF");
        putSignature("524946", "webp");
    }


    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        // DEFAULT_VALUE is 0, so an empty array gives null.
        if (bytes.length > LogUtil.DEFAULT_VALUE) {
            for (byte aByte : bytes) {
                // Masking turns a negative byte into 0..255, so (byte) -1 becomes 255 and prints
                // as "FF". Single digits get a leading zero, so each byte takes exactly two
                // characters.
                int v = aByte & 0xFF;
                String hv = Integer.toHexString(v).toUpperCase(Locale.ENGLISH);
                if (hv.length() < 2) {
                    sb.append(0);
                }
                sb.append(hv);
            }
            return sb.toString();
        } else {
            return null;
        }

    }

    public static void putSignature(String signature, String extension) {
        signatureToExtension.put(signature, extension);
    }

    /**
     * 根据文件类型分类，分别为image和gif
     *
     * @param path 文件路径
     * @return image 或gif 默认返回null
     */
    public static String getMediaType(String path) {
        String info = detectFileType(path);
        // A null, empty or unmapped info gives a null target and therefore a null result.
        String target = signatureToExtension.get(info);
        if (TextUtils.isEmpty(target)) {
            return null;
        }
        if (target.equals("gif")) {
            return "gif";
        } else {
            return "image";
        }

    }

    /**
     * 检测图片能否被正常解码
     *
     * @param path path
     * @return true 可以正常解码，false 不能正常解码
     */
    public static boolean isDecodableImage(String path) {
        // 将 BitmapFactory.Options 的 inJustDecodeBounds 部分设置为 true 可以让解析方法禁止为 Bitmap 分配内存
        // 返回的数据包含 Outwidth，OutHeight 和 OutMimeType
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        LogUtil.logDebug("Bitmap oriWidth = " + options.outWidth + "/oriHeight" + options.outHeight);

        // Example: a 2000x1500 image gives maxSide 2000 and sampleSize 2000/512 = 3.90625, which
        // the int cast truncates to 3. When neither side is larger than 512, sampleSize stays at
        // 1.
        int maxSide = Math.max(options.outWidth, options.outHeight);
        int desiredSide = 128 * 4;
        float sampleSize = maxSide > desiredSide ? maxSide / (float) desiredSide : 1.0F;

        options.inSampleSize = (int) (sampleSize < 1.0F ? 1.0F : sampleSize);
        // The second pass decodes pixels. An exception is caught and leaves bitmap null, so the
        // method returns true only when a bitmap is actually decoded.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeFile(path, options);
        } catch (Exception e) {
            com.google.common.primitives.a_2.p(e, com.google.common.primitives.a_2.v("decodeFile failed :"));
        }
        return bitmap != null;
    }

    public static String detectFileType(String path) {
        String type = null;
        FileInputStream is = null;
        try {
            byte[] b = new byte[3];
            is = FileUtil.l(new File(path));
            is.read(b, 0, b.length);
            type = bytesToHex(b);
            if (TextUtils.isEmpty(type)) {
                return "";
            }
            // 判断图片能否被正常解码
            if (type.equals("000000")) {
                // The next nine bytes must match the fixed hex string below, ignoring case, and
                // the file must then decode as a bitmap. Otherwise the result is "".
                byte[] bByte = new byte[9];
                if (is.read(bByte, 0, bByte.length) != 0) {
                    type = bytesToHex(bByte);
                    if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("186674797068656963")) {
                        if (!isDecodableImage(path)) {
                            return "";
                        }
                        // HEIC 返回签名表中的 000000
                        return "000000";
                    }
                    return "";
                }
            } else if (type.equals("49492A")) {
                if (!isDecodableImage(path)) {
                    return "";
                }
                return type;
            }
        } catch (FileNotFoundException e) {
            // On a failure, type is returned as it stood, which is null if the open or the first
            // read failed.
            LogUtil.logInfo("File is not found. " + e.getMessage());
        } catch (IOException e) {
            LogUtil.logInfo("Fail to read is. " + e.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    com.google.common.primitives.a_2.o(e, com.google.common.primitives.a_2.v("Fail to close is. "));
                }

            }
        }
        // Other prefixes come back unverified, even ones missing from signatureToExtension.
        return type;
    }
}
