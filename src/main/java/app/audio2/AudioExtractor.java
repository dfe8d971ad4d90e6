/*
 * Opens a media file with Android's MediaExtractor, picks an audio track and hands out that
 * track's samples one at a time. The constructor scans every track, keeps the last whose MIME type
 * starts with "audio", and records its format and duration, walking the sample times when the
 * format has no duration. readSample then reads from that track into the caller's buffer, stores
 * the sample's time and flags in public fields and advances. Callers should read sampleTimeUs and
 * sampleFlags right after each call.
 */
package app.audio2;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.utils.AppUtils;
import app.log.LogUtil;

/**
 * Opens a file and picks its last audio track. With none, audioTrackIndex stays -1 and format stays
 * null.
 */
public final class AudioExtractor {
    public final MediaExtractor extractor;
    public MediaFormat format;
    public int audioTrackIndex = -1;
    public long durationUs;
    public long sampleTimeUs;
    public int sampleFlags;

    /**
     * Clears the buffer and reads one sample at offset 0, returning its byte count, or -1 when no
     * audio track was found or the track has no more samples; sampleTimeUs and sampleFlags change
     * only on a successful read.
     */
    public int readSample(ByteBuffer buffer) {
        ((Buffer) buffer).clear();
        if (audioTrackIndex < 0) {
            return -1;
        }
        extractor.selectTrack(audioTrackIndex);
        int size = extractor.readSampleData(buffer, 0);

        if (size < 0) {
            return -1;
        }
        sampleTimeUs = extractor.getSampleTime();
        sampleFlags = extractor.getSampleFlags();
        // Advancing only after taking the time and flags keeps those fields tied to the sample
        // just returned.
        extractor.advance();
        return size;
    }

    public AudioExtractor(String videoMusicPath) {
        extractor = new MediaExtractor();
        try {
            // A failed open is only logged, and the constructor still goes on to count tracks.
            extractor.setDataSource(videoMusicPath);
        } catch (IOException e) {
            LogUtil.log(e.getMessage());
        }
        int totalCount = extractor.getTrackCount();
        int sequence = LogUtil.sequence;

        for (int i = 0; i < totalCount; i++) {
            MediaFormat audioFormatEntry = extractor.getTrackFormat(i);
            if (audioFormatEntry == null) {
                continue;
            }
            String mime = audioFormatEntry.getString(MediaFormat.KEY_MIME);
            if (mime == null) {
                continue;
            }
            // With no break, the last audio track wins when there are several, and only the last one
            // found stays selected.
            if (mime.startsWith("audio")) {
                if (audioTrackIndex >= 0) {
                    extractor.unselectTrack(audioTrackIndex);
                }
                audioTrackIndex = i;
                format = audioFormatEntry;

                extractor.selectTrack(audioTrackIndex);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = format.getLong(MediaFormat.KEY_DURATION);
                } else {
                    // no duration in the format: take the last sample time
                    List<Long> timeList = new ArrayList<>();
                    AppUtils.newStringBuilder("before mediaExtractor.getSampleTime() is ").append(extractor.getSampleTime());
                    int scanSequence = LogUtil.sequence;
                    // Collects the time of each sample from the current position to the end;
                    // sorting then makes the last entry the largest time even if samples are not
                    // in time order.
                    while (extractor.getSampleTime() >= 0) {
                        timeList.add(extractor.getSampleTime());
                        extractor.advance();
                    }
                    Collections.sort(timeList);
                    // With zero or one sample durationUs keeps its previous value, 0 for the first
                    // audio track; e.g. times 0, 23219, 46439 give durationUs 46439.
                    if (timeList.size() > 1) {
                        durationUs = timeList.get(timeList.size()-1);
                        AppUtils.newStringBuilder("mDurationTime is ").append(durationUs);
                        int durationSequence = LogUtil.sequence;
                    }
                    // Rewinds to the start so that later readSample calls begin at the first
                    // sample and not past the end.
                    extractor.seekTo(0, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
                }
            }
        }
    }
}
