package encoder;

import com.huawei.hms.audioeditor.sdk.d_2;
import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioEncoder;

import java.util.concurrent.LinkedBlockingQueue;

/** An export's encoder side: the render loop writes 16-bit stereo PCM, EncodeTask hands it to the file encoder. */
public final class AudioEncoder {
    /** Output path, span (us) and the callback told when the file is done. */
    public static final class Config {
        public String path;
        public long duration;
        public d_2 callback;
    }

    public Config config;
    public HmcAudioEncoder encoder;
    public volatile long lastWriteTime;
    public final Object lock = new Object();
    public long frameDuration;
    public volatile boolean finishing;
    public volatile boolean released;
    public final LinkedBlockingQueue<byte[]> queue = new LinkedBlockingQueue<>();

    public void write(byte[] pcm) {
        if (!released) {
            queue.add(pcm);
        }
    }

    /** PCM of bytesPerSample-byte samples on channels channels as 16-bit stereo. */
    public static byte[] convertFrame(byte[] data, int bytesPerSample, int channels) {
        if (bytesPerSample == 2 && channels == 2) {
            return data;
        }
        int frames = data.length / (bytesPerSample * channels);
        byte[] out = new byte[frames * 4];
        for (int f = 0; f < frames; f++) {
            for (int c = 0; c < 2; c++) {
                int at = (f * channels + Math.min(c, channels - 1)) * bytesPerSample;
                int v = bytesPerSample == 1 ? ((data[at] & 0xFF) - 128) << 8
                        : (short) ((data[at + bytesPerSample - 2] & 0xFF) | (data[at + bytesPerSample - 1] << 8));
                out[f * 4 + c * 2] = (byte) v;
                out[f * 4 + c * 2 + 1] = (byte) (v >> 8);
            }
        }
        return out;
    }
}
