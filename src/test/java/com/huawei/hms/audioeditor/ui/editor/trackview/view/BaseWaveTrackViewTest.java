package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import volume.VolumeObject;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class BaseWaveTrackViewTest {
    @Test
    public void showingAClipFillsItsWaveformFromTheDecodedSamples() throws Exception {
        // A task another test left on the shared serial executor must not hold this one back.
        ShadowPausedAsyncTask.overrideExecutor(Executors.newSingleThreadExecutor());
        // 1 s: the first half at 8000, the second at 2000.
        java.nio.ByteBuffer pcm = java.nio.ByteBuffer.allocate(AudioHost.RATE * 4).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < AudioHost.RATE * 2; i++) {
            pcm.putShort(i < AudioHost.RATE ? (short) 8000 : (short) 2000);
        }
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("wave", pcm.array()));
        AudioAsset clip = (AudioAsset) host.braveVel.e.getLanes().get(0).assets.get(0);
        WaveTrackView track = new WaveTrackView(host, host.viewModel);

        track.bind(clip);
        assertNotNull(track.thumbnailTask);
        track.thumbnailTask.get(10, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        assertFalse(clip.automationCurves.isEmpty());
        // The ruler's level 5, which the host hands the view model, samples every 40 ms; each point is the peak of its
        // span.
        assertEquals(5, track.zoomLevel);
        VolumeObject first = clip.automationCurves.get(0);
        assertEquals(0, first.time);
        assertEquals(8000, first.sign);
        assertEquals(Short.MAX_VALUE, first.scale);
        assertEquals(40, clip.automationCurves.get(1).time);
        // The whole second, each half at its level (the span from 480 ms holds both, its peak 8000).
        assertEquals(25, clip.automationCurves.size());
        assertEquals(8000, clip.automationCurves.get(12).sign);
        assertEquals(2000, clip.automationCurves.get(13).sign);
        assertEquals(2000, clip.automationCurves.get(24).sign);
    }
}
