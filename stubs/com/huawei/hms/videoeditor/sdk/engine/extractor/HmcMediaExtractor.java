// Stands in for the HMS video editor SDK, which is not served: its media extractor, here the
// platform MediaExtractor under the SDK's member names.
package com.huawei.hms.videoeditor.sdk.engine.extractor;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;

public class HmcMediaExtractor {
    private final MediaExtractor extractor = new MediaExtractor();

    public final void setDataSource(String path) throws IOException {
        extractor.setDataSource(path);
    }

    public final void j(String path) throws IOException {
        setDataSource(path);
    }

    /** Next sample; false at the end. */
    public final boolean a() {
        return extractor.advance();
    }

    public final int b() {
        return extractor.getSampleFlags();
    }

    /** Time of the current sample (µs), -1 at the end. */
    public final long c() {
        return extractor.getSampleTime();
    }

    public final int d() {
        return extractor.getTrackCount();
    }

    public final MediaFormat e(int index) {
        return extractor.getTrackFormat(index);
    }

    /** Reads the current sample into buffer; its size, or -1 at the end. */
    public final int f(ByteBuffer buffer) {
        return extractor.readSampleData(buffer, 0);
    }

    public final void g() {
        extractor.release();
    }

    /** Seeks with mode (MediaExtractor.SEEK_TO_*) to time (µs). */
    /** h under its readable name. */
    public final void seekTo(int mode, long time) {
        h(mode, time);
    }

    public final void h(int mode, long time) {
        extractor.seekTo(time, mode);
    }

    public final void i(int index) {
        extractor.selectTrack(index);
    }
}
