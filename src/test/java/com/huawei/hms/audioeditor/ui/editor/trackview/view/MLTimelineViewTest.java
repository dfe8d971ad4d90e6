package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class MLTimelineViewTest {
    @Test
    public void zoomingInPastTwiceTheSpacingStepsTheLevelAndSeeksTheEditorBack() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("ruler", 5000, (short) 100));
        MLTimelineView ruler = new MLTimelineView(host);
        ruler.viewModel = host.viewModel;
        ruler.dynamicWidth = true;
        ruler.duration = 5000;
        ruler.updateLabels();
        // Level 5: a label every 2 s, so 0, 2 s and 4 s.
        assertEquals(3, ruler.labels.size());
        ruler.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));

        ruler.applyOffset(2.1);
        ShadowLooper.idleMainLooper();

        assertEquals(4, ruler.level);
        assertEquals(Integer.valueOf(4), host.viewModel.trackIndex.getValue());
        assertEquals(ruler.defaultWidth, host.viewModel.volume.getValue(), 0.001);
        ruler.updateLabels();
        // Level 4: a label every second.
        assertEquals(6, ruler.labels.size());
        assertEquals("00:03", ruler.labels.get(3));

        host.viewModel.position.setValue(3000L);
        ruler.draw(new Canvas(Bitmap.createBitmap(100, 40, Bitmap.Config.ARGB_8888)));

        assertEquals(3000, host.braveVel.e.currentTime);
        assertEquals(3000, host.viewModel.editStartTime);
        assertEquals(0.6f, host.previewFragment.scrollPercent, 0.001f);
    }
}
