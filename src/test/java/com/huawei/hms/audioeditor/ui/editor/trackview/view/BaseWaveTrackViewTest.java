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
        // Zoom level 1 samples every 10 ms; each point is the peak of its span.
        VolumeObject first = clip.automationCurves.get(0);
        assertEquals(0, first.time);
        assertEquals(8000, first.sign);
        assertEquals(Short.MAX_VALUE, first.scale);
        assertEquals(10, clip.automationCurves.get(1).time);
        // A point a 10 ms span, read from the decoder's 40 ms chunks: the whole second, each half at its level.
        assertEquals(100, clip.automationCurves.size());
        assertEquals(8000, clip.automationCurves.get(49).sign);
        assertEquals(2000, clip.automationCurves.get(50).sign);
        assertEquals(2000, clip.automationCurves.get(99).sign);
    }
}
