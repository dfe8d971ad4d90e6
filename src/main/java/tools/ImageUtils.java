/*
 * Image helpers that pick a downsampling factor from a width and height, read the EXIF rotation
 * from a file path or content URI, and write a bitmap out as JPEG.
 */
package tools;

import util.FileHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.exifinterface.media.ExifInterface;

import app.utils.AppUtils;

import files.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

public final class ImageUtils {

    /**
     * 压缩采样比例
     */
    public static int calculateInSampleSize(int oriWidth, int oriHeight) {
        // Odd dimensions are raised to the next even number before the ratio of the short side to
        // the long side is taken.
        if (oriWidth % 2 == 1) {
            oriWidth += 1;
        }

        if (oriHeight % 2 == 1) {
            oriHeight += 1;
        }
        int maxSize = Math.max(oriWidth, oriHeight);
        int minSize = Math.min(oriWidth, oriHeight);
        float thumbnail = (float) minSize / maxSize;
        // Near-square images, with a ratio above 9/16, step through fixed size bands: 4000x3000
        // has ratio 0.75 and long side 4000, so it returns 2.
        if (thumbnail <= 1 && thumbnail > 9.0 / 16.0) {
            if (maxSize < 1664) {
                return 1;
            } else if (maxSize < 4990) {
                return 2;
            } else if (maxSize > 4990 && maxSize < 10240) {
                return 4;
            } else {
                return maxSize / 1280;
            }
        } else if (thumbnail <= 9.0 / 16.0 && thumbnail > 0.5) {
            int inSampleSize = maxSize / 1280;
            return inSampleSize == 0 ? 1 : inSampleSize;
        } else {
            // For very elongated images this equals ceil(shortSide / 1280), up to float rounding;
            // 4000x1000 gives ceil(0.78) = 1.
            return (int) Math.ceil(maxSize / (1280.0 / thumbnail));
        }
    }

    /**
     * 获取图片正确的角度
     *
     * @param context 上下文
     * @param path    路径
     */
    public static int getExifOrientation(Context context, String path) {
        int degree = 0;
        InputStream inputStream = null;
        try {
            ExifInterface exif = null;
            if (AppUtils.isContentUri(path)) {
                inputStream = FileUtils.openInputStream(context, Uri.parse(path));
                exif = new ExifInterface(inputStream);
            } else {
                exif = new ExifInterface(path);
            }
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations map to degrees; mirrored or transposed orientations
            // and unknown values return 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    degree = 0;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degree = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degree = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degree = 270;
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            FileHelper.closeQuietly(inputStream);
        }
        return degree;
    }

    /**
     * The method closes the caller's stream itself, so the stream cannot be written to afterwards;
     * failures are only printed, so callers cannot detect them.
     */
    public static void compressBitmap(Bitmap bitmap, FileOutputStream stream) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            // 以 JPEG 格式、质量 60 直接写入输出流
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream);
            stream.write(baos.toByteArray());
            stream.flush();
            stream.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            FileHelper.closeQuietly(stream);
            FileHelper.closeQuietly(baos);
        }
    }

}
