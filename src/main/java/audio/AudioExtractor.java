/*
 * Picks the first audio track of a file and works out its duration, then hands samples one at a
 * time to a decoder. The constructor passes the path to the extractor, scans tracks for a MIME
 * type starting with "audio", and stores that format and duration. readSample fills a caller's
 * buffer and records the values of c() and b() in sampleTimeUs and sampleFlags, which
 * WaveFormDecoder passes to queueInputBuffer right after the call.
 */
package audio;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;

import app.log.LogUtil;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;

public final class AudioExtractor {
    public final HmcMediaExtractor extractor = new HmcMediaExtractor();
    public MediaFormat format;
    public long sampleTimeUs;
    public int sampleFlags;
    public long durationUs;

    public AudioExtractor(String path) {
        try {
            extractor.j(path);
        } catch (IOException e) {
            LogUtil.logInfo(e.getMessage());
        }
        int trackCount = extractor.d();
        // The first audio track in the file is selected and kept; later tracks are skipped.
        for (int i = 0; i < trackCount; i++) {
            MediaFormat trackFormat = extractor.e(i);
            if (trackFormat == null) {
                continue;
            }
            String MIME = trackFormat.getString(MediaFormat.KEY_MIME);
            if ((MIME == null || !MIME.startsWith("audio"))) {
                continue;
            }

            this.format = trackFormat;
            extractor.i(i);

            // Without a durationUs key, the fallback collects each non-negative value from c(),
            // calling a() after each, and keeps the largest after sorting; with one sample or
            // none, durationUs stays 0.
            if (this.format.containsKey("durationUs")) {
                durationUs = this.format.getLong("durationUs");
            } else {
                ArrayList<Long> mFrameTimeList = new ArrayList<>();
                LogUtil.logInfo("before mediaExtractor.getSampleTime() is " + extractor.c());
                while (extractor.c() >= 0L) {
                    mFrameTimeList.add(extractor.c());
                    extractor.a();
                }
                Collections.sort(mFrameTimeList);
                if (mFrameTimeList.size() > 1) {
                    durationUs = mFrameTimeList.get(mFrameTimeList.size() - 1);
                    LogUtil.logInfo("mDurationTime is " + durationUs);
                }
                extractor.h(MediaExtractor.SEEK_TO_CLOSEST_SYNC, 0L);
            }
            break;
        }
    }

    public final int readSample(ByteBuffer audioInputBuffer) {
        ((Buffer) audioInputBuffer).clear();
        int available = extractor.f(audioInputBuffer);
        // Any negative count becomes -1, which WaveFormDecoder treats as end of input;
        // sampleTimeUs and sampleFlags then keep their previous values.
        if (available < 0) {
            return -1;
        }
        sampleTimeUs = extractor.c();
        sampleFlags = extractor.b();
        extractor.a();
        return available;
    }

}
