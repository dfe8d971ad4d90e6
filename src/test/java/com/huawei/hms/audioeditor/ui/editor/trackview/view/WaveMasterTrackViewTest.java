package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.huawei.hms.audioeditor.sdk.asset.a_2;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class WaveMasterTrackViewTest {
    @Test
    public void theMasterWaveSpansTheWholeClipAtTheRulersUnitWidth() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("master", 2000, (short) 100));
        a_2 clip = (a_2) host.braveVel.e.getLanes().get(0).e.get(0);
        WaveMasterTrackView master = new WaveMasterTrackView(host, host.viewModel, Color.BLUE, Color.CYAN);

        master.setAudioAsset(clip);
        master.draw(new Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888)));

        assertEquals(clip.n, master.startTime);
        assertEquals(clip.o - clip.n, master.trackDuration);
        assertEquals(clip.o - clip.n, master.trimDuration);
        // Zoom level 1: 200 ms per unit, less the 2 dp gap.
        assertEquals((clip.o - clip.n) / 200.0 * master.unitWidth - master.gap, master.getTrackWidth(), 0.001);
    }
}
