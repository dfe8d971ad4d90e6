// Stands in for the HMS video editor SDK, which is not served: its media extractor, here the
// platform MediaExtractor under the SDK's member names. A file that the export's writer stand-in
// wrote (b.SegmentWriter, whose muxer keeps only the samples' bytes here) is read back from the
// track it recorded: its format and each sample's place, time and flags.
package com.huawei.hms.videoeditor.sdk.engine.extractor;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HmcMediaExtractor {
    private static final Map<String, Track> WRITTEN = new ConcurrentHashMap<>();

    private final MediaExtractor extractor = new MediaExtractor();
    private Track track;
    private byte[] data;
    private int sample = -1;

    /** A written file's one track: its format and each sample as {offset, size, time, flags}. */
    private static final class Track {
        final MediaFormat format;
        final List<long[]> samples = new ArrayList<>();
        long length;

        Track(MediaFormat format) {
            this.format = format;
        }
    }

    /** Records that the file at path is written with one track of format. */
    public static void written(String path, MediaFormat format) {
        WRITTEN.put(path, new Track(format));
    }

    /** Records the next sample written to path, its bytes following the previous sample's. */
    public static void written(String path, MediaCodec.BufferInfo info) {
        Track written = WRITTEN.get(path);
        written.samples.add(new long[] {written.length, info.size, info.presentationTimeUs, info.flags});
        written.length += info.size;
    }

    public final void j(String path) throws IOException {
        Track written = WRITTEN.get(path);
        if (written != null && new File(path).length() == written.length) {
            track = written;
            data = Files.readAllBytes(new File(path).toPath());
        } else {
            extractor.setDataSource(path);
        }
    }

    private long[] current() {
        return sample >= 0 && sample < track.samples.size() ? track.samples.get(sample) : null;
    }

    /** Next sample; false at the end. */
    public final boolean a() {
        if (track == null) {
            return extractor.advance();
        }
        if (current() != null) {
            sample++;
        }
        return current() != null;
    }

    public final int b() {
        if (track == null) {
            return extractor.getSampleFlags();
        }
        return current() == null ? -1 : (int) current()[3];
    }

    /** Time of the current sample (µs), -1 at the end. */
    public final long c() {
        if (track == null) {
            return extractor.getSampleTime();
        }
        return current() == null ? -1 : current()[2];
    }

    public final int d() {
        return track == null ? extractor.getTrackCount() : 1;
    }

    public final MediaFormat e(int index) {
        return track == null ? extractor.getTrackFormat(index) : track.format;
    }

    /** Reads the current sample into buffer; its size, or -1 at the end. */
    public final int f(ByteBuffer buffer) {
        if (track == null) {
            return extractor.readSampleData(buffer, 0);
        }
        long[] current = current();
        if (current == null) {
            return -1;
        }
        buffer.clear();
        buffer.put(data, (int) current[0], (int) current[1]);
        buffer.flip();
        return (int) current[1];
    }

    public final void g() {
        extractor.release();
        track = null;
        data = null;
    }

    /**
     * Seeks with mode (MediaExtractor.SEEK_TO_*) to time (µs). A written file goes to its last key sample at or before
     * time (its first sample when there is none), whatever the mode.
     */
    public final void h(int mode, long time) {
        if (track == null) {
            extractor.seekTo(time, mode);
            return;
        }
        if (sample < 0) {
            return;
        }
        sample = 0;
        for (int index = 0; index < track.samples.size() && track.samples.get(index)[2] <= time; index++) {
            if ((track.samples.get(index)[3] & MediaExtractor.SAMPLE_FLAG_SYNC) != 0) {
                sample = index;
            }
        }
    }

    public final void i(int index) {
        if (track == null) {
            extractor.selectTrack(index);
        } else {
            sample = 0;
        }
    }
}
