package evsalix.callbacks;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;
import com.huantansheng.easyphotos.ui.PuzzleSelectorActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The album panels slide out and are then gone. */
@RunWith(RobolectricTestRunner.class)
public class HideViewOnAnimationEndTest {
    @Test
    public void pickerAlbumPanelIsGoneAfterSlide() {
        EasyPhotosActivity activity = Robolectric.buildActivity(EasyPhotosActivity.class).setup().visible().get();

        activity.hideAlbumItems();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, activity.w.getVisibility());
    }

    @Test
    public void puzzleAlbumPanelIsGoneAfterSlide() {
        PuzzleSelectorActivity activity = Robolectric.buildActivity(PuzzleSelectorActivity.class).setup().visible().get();

        activity.hideAlbumItems();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals(View.GONE, activity.q.getVisibility());
    }
}
