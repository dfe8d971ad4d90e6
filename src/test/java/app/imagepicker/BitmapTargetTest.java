package app.imagepicker;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BitmapTargetTest {
    @Test
    public void glideHandsTheLoadedBitmapThenNullOnClearToTheCropListener() {
        List<Bitmap> received = new ArrayList<>();
        BitmapTarget target = new BitmapTarget(received::add);
        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        target.onResourceReady(bitmap, null);
        target.onLoadCleared(null);
        assertSame(bitmap, received.get(0));
        assertNull(received.get(1));
    }
}
