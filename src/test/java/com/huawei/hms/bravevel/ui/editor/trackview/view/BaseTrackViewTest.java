package com.huawei.hms.bravevel.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.utils.AppUtils;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class BaseTrackViewTest {
    @Test
    public void draggingTheStartHandleRightTrimsTheClipInTheEngine() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("trim", 3000, (short) 100));
        HAEAsset clip = host.braveVel.e.getLanes().get(0).assets.get(0);
        long end = clip.endTime;
        WaveTrackView track = new WaveTrackView(host, host.viewModel);
        FrameLayout lane = new FrameLayout(host);
        lane.addView(track);
        host.addContentView(lane, new FrameLayout.LayoutParams(4000, 200));
        track.bind(clip);
        track.updateSelection(clip.y);
        ShadowLooper.idleMainLooper();

        // 1 s at the scale the host gave the view model (the ruler's ms per unit and px per unit): a move that ends
        // within the first handle width is ignored, so a short trim such as 200 ms (7 dp) would move nothing.
        float px = (float) (1000 / AppUtils.getRetryDelay(track.zoomLevel) * track.unitWidth);
        float down = track.getStartX() + track.handleWidth / 2f;
        long t = SystemClock.uptimeMillis();
        track.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, down, 10, 0));
        assertEquals(0, track.dragMode);
        track.onTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, down + px, 10, 0));
        track.onTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, down + px, 10, 0));
        ShadowLooper.idleMainLooper();

        assertEquals(1000, clip.startTime);
        assertEquals(1000, clip.trimIn);
        assertEquals(end, clip.endTime);
        assertEquals(-1, track.dragMode);
        assertEquals(1000, track.startTime);
        assertTrue(host.braveVel.e.getLanes().get(0).assets.contains(clip));
    }
}
