package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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

    /** A pinch in, then out, on the ruler where it shows, at 1.2 s and at 2.4 s of a 3 s clip, steps the ruler's level
     *  each time and leaves the play position and the engine there, with the centre line on it. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void aPinchLeavesThePlayPositionAndTheEngineWhereTheyWere() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("centre", 3000, (short) 100));
        EditPreviewFragment preview = host.previewFragment;
        for (long at : new long[] {1200, 2400}) {
            AudioHost.scroll(preview.timelineLayout,
                    (int) Math.round(preview.timelineLayout.getTotalWidth() * at / 3000) - preview.u.getScrollX());
            for (int[] spans : new int[][] {{900, 800, 700, 600}, {600, 700, 800, 1000}}) {
                int level = preview.timelineLayout.level;
                AudioHost.pinch(preview.timelineLayout, spans);

                assertEquals(level + (spans[0] > spans[3] ? 1 : -1), preview.timelineLayout.level);
                assertEquals(Long.valueOf(at), host.viewModel.position.getValue());
                assertEquals(at, host.braveVel.e.currentTime);
                assertEquals(Math.round(preview.timelineLayout.getTotalWidth() * at / 3000), preview.u.getScrollX());
            }
        }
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
