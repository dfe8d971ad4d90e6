package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class TrackViewFrameLayoutTest {
    @Test
    public void tappingAClipTogglesItsSelection() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("tap", 3000, (short) 100));
        HAEAsset clip = host.braveVel.e.getLanes().get(0).assets.get(0);
        TrackViewFrameLayout lane = new TrackViewFrameLayout(host, 0, host.viewModel, 1);
        WaveTrackView track = new WaveTrackView(host, host.viewModel);
        lane.addView(track);
        track.bind(clip);
        host.viewModel.setSelectedAssetId(clip.y);
        ShadowLooper.idleMainLooper();

        float x = track.getStartX() + TrackViewFrameLayout.TOUCH_SLOP + 50;
        tap(lane, x);
        // The selected clip was tapped away from its points: the selection is dropped.
        assertEquals("", host.viewModel.selectedAssetId.getValue());

        tap(lane, x);
        assertEquals(clip.y, host.viewModel.selectedAssetId.getValue());
    }

    private static void tap(TrackViewFrameLayout lane, float x) {
        long t = SystemClock.uptimeMillis();
        lane.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        lane.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 20, 0));
        ShadowLooper.idleMainLooper();
    }
}
