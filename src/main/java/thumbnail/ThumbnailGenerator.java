package thumbnail;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import app.audio2.AudioDecoder;
import app.audio2.AudioFrameBatch;
import conversion.ConvertSession;
import volume.VolumeObject;

/**
 * Fills a clip's waveform points: one point per space_time ms from start_time to end_time (source ms),
 * the peak of the decoded 16-bit samples in it. With save_cache, the points go to the cache file, and
 * a cache file already there is read instead of decoding.
 */
public final class ThumbnailGenerator {
    public final ConvertSession.RequestInfo info;

    public ThumbnailGenerator(ConvertSession.RequestInfo info) {
        this.info = info;
    }

    public void stop() {
        info.stopped = true;
    }

    public void generate(ThumbnailCache cache, File cacheFile, List<VolumeObject> out, Map<String, Object> params)
            throws IOException {
        long space = Math.max(1L, (Long) params.get("space_time"));
        long start = (Long) params.get("start_time");
        long end = (Long) params.get("end_time");
        boolean save = Boolean.TRUE.equals(params.get("save_cache"));
        out.clear();
        if (cacheFile.isFile()) {
            try (DataInputStream in = new DataInputStream(new FileInputStream(cacheFile))) {
                while (in.available() >= 16 && !info.stopped) {
                    VolumeObject point = new VolumeObject(in.readInt(), in.readInt(), in.readLong());
                    if (point.time >= start && point.time <= end) {
                        out.add(point);
                    }
                }
            }
            return;
        }
        AudioDecoder decoder = new AudioDecoder(cache.sourcePath);
        try {
            if (!decoder.configureDecoder()) {
                return;
            }
            // The decoder hands on 40 ms a chunk: each sample goes to the point whose span holds its time.
            long t = start;
            int peak = 0;
            for (long at = start; at < end && !info.stopped; at += 40) {
                AudioFrameBatch batch = decoder.getPackageAt(at);
                if (batch == null || batch.frames == null || batch.frames.isEmpty() || batch.frames.get(0) == null) {
                    continue;
                }
                byte[] pcm = batch.frames.get(0).pcmData;
                for (int i = 0; i + 1 < pcm.length; i += 2) {
                    for (long time = at + 40L * i / pcm.length; time >= t + space && t < end; t += space) {
                        out.add(new VolumeObject(peak, Short.MAX_VALUE, t));
                        peak = 0;
                    }
                    peak = Math.max(peak, Math.abs((short) ((pcm[i] & 0xFF) | (pcm[i + 1] << 8))));
                }
            }
            for (; t < end && !info.stopped; t += space) {
                out.add(new VolumeObject(peak, Short.MAX_VALUE, t));
                peak = 0;
            }
        } finally {
            decoder.release();
        }
        if (save && !info.stopped) {
            try (DataOutputStream file = new DataOutputStream(new FileOutputStream(cacheFile))) {
                for (VolumeObject point : out) {
                    file.writeInt(point.sign);
                    file.writeInt(point.scale);
                    file.writeLong(point.time);
                }
            }
        }
    }
}
