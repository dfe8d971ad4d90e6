package editpreview.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ScaleGestureDetector;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;

import e.ConnectionUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class LayoutScrollListenerTest {
    @Test
    public void aPinchKeepsTheTimelineScrolledAtTheSameShareOfTheWiderRuler() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("follow", 60000, (short) 100));
        EditPreviewFragment preview = host.previewFragment;
        MainHorizontalScrollView scroller = preview.u;
        int screen = ConnectionUtils.getScreenWidth(host);
        int before = preview.timelineLayout.getWidth();
        assertTrue(before > screen + 20);
        scroller.scrollTo((before - screen - 20) / 4, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(0.25f, preview.scrollPercent, 0.01f);

        ScaleGestureDetector spread = new ScaleGestureDetector(host, scroller) {
            @Override
            public float getScaleFactor() {
                return 1.1f;
            }
        };
        scroller.onScaleBegin(spread);
        // A 1.1 step widens the spacing 1.3 times; the ruler is then laid out again, mid-pinch.
        scroller.onScale(spread);
        preview.timelineLayout.requestLayout();
        ShadowLooper.idleMainLooper();

        int after = preview.timelineLayout.getWidth();
        assertTrue(after > before);
        // The wider ruler's relayout moved the scroller to a quarter of the new scroll range.
        assertEquals(Math.round((after - screen - 20) * preview.scrollPercent), scroller.getScrollX(), 2);
    }
}
