package app.audio.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audioeditor.sdk.asset.a_2;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import action.BaseAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class VolumeChangeActionTest {
    private static short firstSample(a_2 clip, long timeMs) {
        return AudioHost.samples(clip.A.applyEffects(timeMs).frames.get(0).pcmData)[0];
    }

    @Test
    public void volumeChangeRendersAndUndoRestoresIt() throws Exception {
        a_2 clip = (a_2) AudioHost.open(AudioHost.wav("volume", 1000, (short) 8000)).viewModel.o();

        assertTrue(new VolumeChangeAction(clip, 0.25f).apply());
        assertEquals(0.25f, clip.G, 0f);
        assertEquals(2000, firstSample(clip, 0));

        assertTrue(BaseAction.undoLast());
        assertEquals(1.0f, clip.G, 0f);
        assertEquals(8000, firstSample(clip, 40));

        assertTrue(BaseAction.redoLast());
        assertEquals(2000, firstSample(clip, 80));
    }
}
