package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ExifInterface;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
public class ImageUtilsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void sampleSizeFollowsTheAspectBands() {
        assertEquals(1, ImageUtils.calculateInSampleSize(1200, 1000));
        assertEquals(10, ImageUtils.calculateInSampleSize(12800, 12000));
        assertEquals(2, ImageUtils.calculateInSampleSize(3000, 1600));
        assertEquals(2, ImageUtils.calculateInSampleSize(2000, 6000));
    }

    @Test
    public void aCompressedPictureTakesItsExifRotation() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = folder.newFile("photo.jpg");
        ImageUtils.compressBitmap(Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888), new FileOutputStream(file));
        assertTrue(file.length() > 0);
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_ROTATE_90));
        exif.saveAttributes();
        assertEquals(90, ImageUtils.getExifOrientation(context, file.getAbsolutePath()));
    }

    @Test
    public void anUnreadableContentUriGivesNoRotation() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(0, ImageUtils.getExifOrientation(context, "content://media/none/1"));
    }

    @Test(expected = IOException.class)
    public void compressingClosesTheStream() throws Exception {
        FileOutputStream stream = new FileOutputStream(folder.newFile("closed.jpg"));
        ImageUtils.compressBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), stream);
        stream.write(1);
    }
}
