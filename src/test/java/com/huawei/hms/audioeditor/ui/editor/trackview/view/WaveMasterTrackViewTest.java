package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import app.utils.AppUtils;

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
        AudioAsset clip = (AudioAsset) host.braveVel.e.getLanes().get(0).assets.get(0);
        WaveMasterTrackView master = new WaveMasterTrackView(host, host.viewModel, Color.BLUE, Color.CYAN);

        master.setAudioAsset(clip);
        master.draw(new Canvas(Bitmap.createBitmap(400, 60, Bitmap.Config.ARGB_8888)));

        assertEquals(clip.startTime, master.startTime);
        assertEquals(clip.endTime - clip.startTime, master.trackDuration);
        assertEquals(clip.endTime - clip.startTime, master.trimDuration);
        // The clip in units of the ruler's ms per unit, at the ruler's px per unit, less the 2 dp gap.
        assertEquals((clip.endTime - clip.startTime) / AppUtils.getRetryDelay(master.zoomLevel) * master.unitWidth
                - master.gap, master.getTrackWidth(), 0.001);
    }
}
