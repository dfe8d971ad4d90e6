package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ScaleGestureDetector;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class MainHorizontalScrollViewTest {
    @Test
    public void scrollingThePausedTimelineSeeksTheEditor() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("scroll", 5000, (short) 100));
        EditPreviewFragment preview = host.previewFragment;
        assertEquals(5000, preview.totalDuration);
        double width = preview.timelineLayout.getTotalWidth();

        // Two fifths of the ruler's width is 2 s of 5 s.
        preview.u.onScrollChanged((int) Math.round(width * 0.4), 0, 0, 0);
        ShadowLooper.idleMainLooper();

        assertEquals(Long.valueOf(2000), host.viewModel.position.getValue());
        assertEquals(2000, host.lastSeekTime);
        assertEquals(2000, host.braveVel.e.currentTime);
        assertEquals(Long.valueOf(2000), host.clipsViewModel.playTime.getValue());
    }

    /** A pinch zooms the ruler, and the clip's strip with it, and relays out when it ends. */
    @Test
    public void aPinchZoomsTheRulerAndTheStripsAndRelaysOutWhenItEnds() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("pinch", 5000, (short) 100));
        EditPreviewFragment preview = host.previewFragment;
        AudioHost.layout(host, 1080);
        WaveTrackView strip = (WaveTrackView) ((TrackViewFrameLayout) preview.t.getChildAt(0)).getChildAt(0);
        MainHorizontalScrollView scroller = preview.u;
        ScaleGestureDetector spread = pinch(host, scroller, 1.5f);

        assertTrue(scroller.onScaleBegin(spread));
        assertTrue(preview.w);
        // A 1.5 step is tripled to 2.5: the spacing passes twice the default and the level steps in.
        scroller.onScale(spread);
        ShadowLooper.idleMainLooper();
        assertEquals(4, preview.timelineLayout.level);
        assertEquals(Integer.valueOf(4), host.viewModel.trackIndex.getValue());
        assertEquals(4, strip.zoomLevel);

        scroller.onScaleEnd(spread);
        assertFalse(preview.w);
        assertFalse(preview.timelineLayout.dynamicWidth);
        assertTrue(preview.P);
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(preview.P);
        assertEquals(preview.timelineLayout.getTotalWidth(), strip.getTrackWidth() + strip.gap, 0.5);
    }

    /** After a pinch in and one out, each stepping the ruler's level, the ruler drawn again puts the play position back on
     *  the centre line. */
    @Test
    public void afterAPinchInAndOutTheCentreLineIsOnThePlayPosition() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("centre", 5000, (short) 100));
        EditPreviewFragment preview = host.previewFragment;
        int width = host.getResources().getDisplayMetrics().widthPixels;
        AudioHost.layout(host, width);
        preview.u.scrollTo((int) Math.round(preview.timelineLayout.getTotalWidth() / 5), 0);
        ShadowLooper.idleMainLooper();
        assertEquals(Long.valueOf(1000), host.viewModel.position.getValue());

        for (float factor : new float[] {1.5f, 0.6f}) {
            ScaleGestureDetector pinch = pinch(host, preview.u, factor);
            preview.u.onScaleBegin(pinch);
            preview.u.onScale(pinch);
            preview.u.onScaleEnd(pinch);
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            AudioHost.layout(host, width);
            preview.timelineLayout.draw(new Canvas(Bitmap.createBitmap(width, 40, Bitmap.Config.ARGB_8888)));
            ShadowLooper.idleMainLooper();

            assertEquals(Long.valueOf(1000), host.viewModel.position.getValue());
            assertEquals(Math.round(preview.timelineLayout.getTotalWidth() / 5), preview.u.getScrollX());
        }
        assertEquals(5, preview.timelineLayout.level);
    }

    /** A pinch on scroller that scales by factor. */
    private static ScaleGestureDetector pinch(AudioClipsActivity host, MainHorizontalScrollView scroller, float factor) {
        return new ScaleGestureDetector(host, scroller) {
            @Override
            public float getScaleFactor() {
                return factor;
            }
        };
    }
}
