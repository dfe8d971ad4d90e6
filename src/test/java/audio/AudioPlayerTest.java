package audio;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

import java.io.ByteArrayOutputStream;

@RunWith(RobolectricTestRunner.class)
public class AudioPlayerTest {
    @Test
    public void queuedPcmIsWrittenToTheAudioTrackIn40msChunks() throws Exception {
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        StringBuilder sizes = new StringBuilder();
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            synchronized (written) {
                written.write(data, 0, data.length);
                sizes.append(data.length).append(' ');
            }
        });
        byte[] pcm = new byte[7056 * 2 + 100];
        for (int i = 0; i < pcm.length; i++) {
            pcm[i] = (byte) i;
        }
        AudioPackage audioPackage = new AudioPackage();
        audioPackage.frames.add(new AudioFrame(0, pcm, 16, 2, 44100));
        AudioPlayer player = new AudioPlayer();
        player.initTrack();

        new AudioEnqueueTask(player, audioPackage).run();
        for (int i = 0; i < 100 && written.size() < pcm.length; i++) {
            Thread.sleep(20);
        }
        player.release();

        synchronized (written) {
            assertArrayEquals(pcm, written.toByteArray());
            org.junit.Assert.assertEquals("7056 7056 100 ", sizes.toString());
        }
    }
}
