package app.audio2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioTrack;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioPlayerTest {
    @Test
    public void playingTheTimelineWritesTheMixOfItsClipsToTheAudioTrack() throws Exception {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            synchronized (written) {
                written.write(data, 0, data.length);
            }
        });
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("bass", 400, (short) 3000));
        host.viewModel.position.setValue(200L);
        host.viewModel.addAudioAsset("voice", AudioHost.wav("voice", 200, (short) 1000), false);
        ShadowLooper.idleMainLooper();
        assertEquals(2, host.viewModel.laneContainer.getLanes().size());

        host.viewModel.position.setValue(0L);
        host.previewFragment.playButton.performClick();
        host.braveVel.awaitPlayback();
        for (int i = 0; i < 100 && written.size() < 10 * 7056; i++) {
            Thread.sleep(20);
        }

        short[] samples;
        synchronized (written) {
            samples = AudioHost.samples(written.toByteArray());
        }
        assertEquals(10 * 7056 / 2, samples.length);
        assertEquals(3000, samples[0]);
        assertEquals(3000, samples[4 * 7056 / 2]);
        assertEquals(4000, samples[5 * 7056 / 2]);
        assertEquals(4000, samples[samples.length - 1]);
        assertEquals(400, host.braveVel.e.currentTime);
    }

    @Test
    public void aSpeedChangeKeepsTheAudioDecodedSoFar() throws Exception {
        byte[] pcm = new byte[4 * 7056];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) (i / 4);
        }
        AudioDecoder decoder = new AudioDecoder(AudioHost.wav("ramp", pcm));
        decoder.configureDecoder();
        decoder.getPackageAt(0);
        decoder.setSpeed(2f);
        assertArrayEquals(Arrays.copyOfRange(pcm, 7056, 2 * 7056), decoder.getPackageAt(80).frames.get(0).pcmData);
    }

    @Test
    public void aFileWithoutSuffixInADottedFolderIsDecodedFromItsPath() {
        String path = new File(new File("clips.v1"), "take").getAbsolutePath();
        assertEquals(path, new AudioEngine(path).filePath);
    }
}
