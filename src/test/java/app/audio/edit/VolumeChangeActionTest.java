package app.audio.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import action.BaseAction;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class VolumeChangeActionTest {
    private static short firstSample(AudioAsset clip, long timeMs) {
        return AudioHost.samples(clip.processor.applyEffects(timeMs).frames.get(0).pcmData)[0];
    }

    @Test
    public void volumeChangeRendersAndUndoRestoresIt() throws Exception {
        AudioAsset clip = (AudioAsset) AudioHost.open(AudioHost.wav("volume", 1000, (short) 8000)).viewModel.o();

        assertTrue(new VolumeChangeAction(clip, 0.25f).apply());
        assertEquals(0.25f, clip.volume, 0f);
        assertEquals(2000, firstSample(clip, 0));

        assertTrue(BaseAction.undoLast());
        assertEquals(1.0f, clip.volume, 0f);
        assertEquals(8000, firstSample(clip, 40));

        assertTrue(BaseAction.redoLast());
        assertEquals(2000, firstSample(clip, 80));
    }
}
