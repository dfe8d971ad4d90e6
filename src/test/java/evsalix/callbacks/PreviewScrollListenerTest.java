package evsalix.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import album.AlbumModel;
import models.Photo;

import com.huantansheng.easyphotos.ui.PreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Paging the preview updates the counter, the picked strip and the select mark once the page snaps. */
@RunWith(RobolectricTestRunner.class)
public class PreviewScrollListenerTest {
    @After
    public void reset() {
        AlbumModel.getInstance().a().clear();
    }

    @Test
    public void snappedPageUpdatesCounterAndMark() {
        for (int i = 0; i < 3; i++) {
            Photo photo = new Photo("p" + i + ".jpg", Uri.parse("content://shots/" + i), "/p" + i, i, 1, 1, 0, 1, 0, "image/jpeg");
            photo.selected = i == 2;
            AlbumModel.getInstance().a().add(photo);
        }
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class).setup().visible().get();
        activity.J.j(0);
        shadowOf(Looper.getMainLooper()).idle();

        activity.pager.smoothScrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertEquals(2, activity.F);
        assertEquals("3/3", activity.v.getText().toString());
        assertEquals(-1, activity.J.selectedPosition);
        assertTrue(activity.selector.isSelected());
    }
}
