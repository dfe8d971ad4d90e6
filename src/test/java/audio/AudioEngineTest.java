package audio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.media.AudioFormat;
import android.media.MediaFormat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class AudioEngineTest {
    /** Writes a 16-bit PCM WAV and hands its samples to the platform extractor, which Robolectric fakes. */
    private static String wav(String name, int rate, int channels, short[] samples) throws Exception {
        ByteBuffer pcm = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        for (short s : samples) {
            pcm.putShort(s);
        }
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt(36 + pcm.capacity()).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(rate).putInt(rate * channels * 2)
                .putShort((short) (channels * 2)).putShort((short) 16).put("data".getBytes()).putInt(pcm.capacity());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(header.array());
            out.write(pcm.array());
        }
        MediaFormat format = MediaFormat.createAudioFormat("audio/raw", rate, channels);
        format.setLong(MediaFormat.KEY_DURATION, samples.length / channels * 1_000_000L / rate);
        format.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, pcm.array());
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(8192, 8192, (in, out) -> out.put(in)));
        return file.getPath();
    }

    private static short[] ramp(int count) {
        short[] samples = new short[count];
        for (int i = 0; i < count; i++) {
            samples[i] = (short) (i % 20000);
        }
        return samples;
    }

    private static short[] shorts(byte[] bytes) {
        short[] out = new short[bytes.length / 2];
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(out);
        return out;
    }

    @Test
    public void decodesFortyMillisecondChunksInOrder() throws Exception {
        // 200 ms of 44.1 kHz stereo: 8820 frames.
        short[] samples = ramp(8820 * 2);
        AudioEngine engine = new AudioEngine(wav("ramp.wav", 44100, 2, samples));

        assertTrue(engine.prepare());
        assertEquals(44100, engine.sampleRate);
        assertEquals(2, engine.channelCount);
        byte[] first = engine.getProcessedPcm(0).frames.get(0).getData();
        byte[] second = engine.getProcessedPcm(40).frames.get(0).getData();
        engine.release();

        // 40 ms = 1764 frames = 3528 samples = 7056 bytes.
        assertEquals(7056, first.length);
        assertArrayEquals(Arrays.copyOfRange(samples, 0, 3528), shorts(first));
        assertArrayEquals(Arrays.copyOfRange(samples, 3528, 7056), shorts(second));
    }

    @Test
    public void volumeScalesTheDecodedSamples() throws Exception {
        short[] samples = new short[8820 * 2];
        Arrays.fill(samples, (short) 10000);
        AudioEngine engine = new AudioEngine(wav("loud.wav", 44100, 2, samples));
        engine.prepare();
        engine.volume = 0.5f;

        short[] out = shorts(engine.getProcessedPcm(0).frames.get(0).getData());
        engine.release();

        for (short s : out) {
            assertEquals(5000, s);
        }
    }

    @Test
    public void monoAtAnotherRateComesOutAs44100Stereo() throws Exception {
        short[] samples = new short[4410];
        Arrays.fill(samples, (short) 1234);
        AudioEngine engine = new AudioEngine(wav("mono.wav", 22050, 1, samples));
        engine.prepare();

        byte[] out = engine.getProcessedPcm(0).frames.get(0).getData();
        engine.release();

        // 40 ms of 22.05 kHz mono (1764 bytes) doubled in rate and channels: 7056 bytes.
        assertEquals(7056, out.length, 8);
        for (short s : shorts(out)) {
            assertEquals(1234, s, 1);
        }
    }

    @Test
    public void pastTheEndGivesNothing() throws Exception {
        AudioEngine engine = new AudioEngine(wav("short.wav", 44100, 2, ramp(8820 * 2)));
        engine.prepare();

        assertNull(engine.getProcessedPcm(500));
        engine.release();
    }
    @Test
    public void doubleSpeedHalvesTheLength() throws Exception {
        // 1 s of a 441 Hz tone, played at speed 2.
        short[] samples = new short[44100 * 2];
        for (int i = 0; i < 44100; i++) {
            short v = (short) (8000 * Math.sin(2 * Math.PI * 441 * i / 44100.0));
            samples[2 * i] = v;
            samples[2 * i + 1] = v;
        }
        AudioEngine engine = new AudioEngine(wav("fast.wav", 44100, 2, samples));
        engine.prepare();
        engine.setSpeed(2f);

        int bytes = 0;
        for (long t = 0; t < 1000; t += 80) {
            AudioPackage pkg = engine.getProcessedPcm(t);
            if (pkg != null) {
                bytes += pkg.frames.get(0).getData().length;
            }
        }
        engine.release();

        // Each 80 ms read gives at most one 40 ms frame: about half a second in all.
        assertTrue("bytes " + bytes, bytes > 44100 * 4 / 2 * 7 / 10 && bytes <= 44100 * 4 / 2);
    }

    @Test
    public void theSameSpeedAppliesAgainAfterARelease() throws Exception {
        AudioEngine engine = new AudioEngine(wav("again.wav", 44100, 2, ramp(8820 * 2)));
        engine.prepare();
        engine.setSpeed(2f);
        engine.release();
        assertTrue(engine.prepare());
        engine.setSpeed(2f);

        assertNotNull(engine.speedParameters);
        engine.release();
    }
}
