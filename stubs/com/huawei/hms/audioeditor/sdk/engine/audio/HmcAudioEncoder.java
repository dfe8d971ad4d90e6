// Stand-in for the HMS audio editor SDK's media information call (HmcAudioEncoder.getAudioInfo) and its
// file encoder (b): WAV (format 65536) is written here; MP3 (86017) and FLAC (86028) need the SDK's native
// encoders, which no served library replaces, so opening them fails.
package com.huawei.hms.audioeditor.sdk.engine.audio;

import com.huawei.hms.audioeditor.sdk.bean.AudioInfos;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class HmcAudioEncoder {
    private final RandomAccessFile file;
    private final int sampleRate;
    private final int channels;
    private long dataBytes;

    private HmcAudioEncoder(RandomAccessFile file, int sampleRate, int channels) {
        this.file = file;
        this.sampleRate = sampleRate;
        this.channels = channels;
    }

    public static AudioInfos getAudioInfo(String path) {
        return new AudioInfos();
    }

    /** Opens path for 16-bit PCM at sampleRate on channels channels in format. */
    public static HmcAudioEncoder b(String path, int format, s_2 sampleFormat, int sampleRate, int channels)
            throws IOException {
        if (format != 65536 || sampleFormat != s_2.HMC_SAMPLE_FMT_S16) {
            throw new IOException("no encoder for format " + format);
        }
        RandomAccessFile file = new RandomAccessFile(path, "rw");
        file.setLength(0);
        file.write(new byte[44]);
        return new HmcAudioEncoder(file, sampleRate, channels);
    }

    public synchronized void write(byte[] pcm) throws IOException {
        file.write(pcm);
        dataBytes += pcm.length;
    }

    /** Writes the WAV header and closes the file. */
    public synchronized void close() throws IOException {
        ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        header.put("RIFF".getBytes()).putInt((int) (36 + dataBytes)).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(sampleRate)
                .putInt(sampleRate * channels * 2).putShort((short) (channels * 2)).putShort((short) 16)
                .put("data".getBytes()).putInt((int) dataBytes);
        file.seek(0);
        file.write(header.array());
        file.close();
    }
}
