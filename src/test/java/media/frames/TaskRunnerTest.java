package media.frames;

import static org.junit.Assert.assertEquals;

import android.graphics.RectF;
import android.view.View;

import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.ui.mediacrop.fragment.MediaCropImageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;

import callback.CanvasOverlay;
import geom.Size;

/** The crop view is laid out over the clip's frame from the stored crop. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
    private MediaCropImageFragment fragment(VideoAsset clip) {
        MediaCropImageFragment fragment = new MediaCropImageFragment();
        fragment.B = new MediaCropImageFragment.CropView(RuntimeEnvironment.getApplication());
        fragment.B.setVisibility(View.GONE);
        clip.transform = new CanvasOverlay(null);
        clip.transform.size = new Size(2000F, 1000F);
        return fragment;
    }

    @Test
    public void laysOutCropView() {
        VideoAsset clip = new VideoAsset(new WeakReference<>(null), "/clip.mp4", 3000L, 2000, 1000);
        MediaCropImageFragment fragment = fragment(clip);

        // no stored crop: the whole frame
        new TaskRunner(1, fragment, clip).run();
        assertEquals(View.VISIBLE, fragment.B.getVisibility());
        assertEquals(new RectF(0F, 0F, 2000F, 1000F), fragment.B.rect);
        assertEquals(new RectF(0F, 0F, 2000F, 1000F), fragment.B.frame);

        // a stored crop, vertical edges measured from the bottom
        fragment.M.scaleX = 0.6F;
        fragment.M.translateX = 0.1F;
        fragment.M.scaleY = 0.6F;
        fragment.M.translateY = 0.1F;
        new TaskRunner(1, fragment, clip).run();
        assertEquals(new RectF(1200F, 900F, 200F, 400F), fragment.B.rect);

        // mirrored both ways
        fragment.M.locked = true;
        fragment.M.hidden = true;
        new TaskRunner(1, fragment, clip).run();
        assertEquals(new RectF(1800F, 600F, 800F, 100F), fragment.B.rect);
    }
}
