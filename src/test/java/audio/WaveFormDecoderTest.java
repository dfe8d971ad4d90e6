package audio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.MediaFormat;

import callback.OverlayListener;
import geom.FrameTiming;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class WaveFormDecoderTest {
    @Test
    public void reportsTheRmsLevelOfEveryDecodedBuffer() throws Exception {
        // 200 ms of 16-bit stereo PCM alternating +3000 and -3000: RMS 3000.
        ByteBuffer pcm = ByteBuffer.allocate(8820 * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 8820 * 2; i++) {
            pcm.putShort((short) (i % 2 == 0 ? 3000 : -3000));
        }
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "wave.wav");
        file.createNewFile();
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 44100, 2);
        format.setLong(MediaFormat.KEY_DURATION, 200_000L);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, pcm.array());
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        List<FrameTiming> levels = new ArrayList<>();
        CountDownLatch ready = new CountDownLatch(1);

        WaveFormDecoder decoder = new WaveFormDecoder(file.getPath());
        decoder.startDecode(0, 200, new OverlayListener() {
            @Override
            public void onReady() {
                ready.countDown();
            }

            @Override
            public void onUpdate(FrameTiming frameTiming) {
                synchronized (levels) {
                    levels.add(frameTiming);
                }
            }
        });
        assertTrue(ready.await(5, TimeUnit.SECONDS));
        decoder.release();

        synchronized (levels) {
            assertFalse(levels.isEmpty());
            for (FrameTiming level : levels) {
                assertEquals(3000, level.width);
                assertEquals(32767, level.height);
            }
        }
    }

    @Test
    public void eightBitSilenceHasNoLevel() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "silence8.wav");
        file.createNewFile();
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", 8000, 1);
        format.setLong(MediaFormat.KEY_DURATION, 100_000L);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_8BIT);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, new byte[0]);
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        List<FrameTiming> levels = new ArrayList<>();
        WaveFormDecoder decoder = new WaveFormDecoder(file.getPath());
        decoder.endTimeMs = 100;
        decoder.listener = new OverlayListener() {
            @Override
            public void onReady() {
            }

            @Override
            public void onUpdate(FrameTiming frameTiming) {
                levels.add(frameTiming);
            }
        };
        byte[] silence = new byte[800];
        java.util.Arrays.fill(silence, (byte) 128);

        decoder.calculateWaveForm(0, silence);
        decoder.release();

        assertEquals(0, levels.get(0).width);
        assertEquals(127, levels.get(0).height);
    }
}
