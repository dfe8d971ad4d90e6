/*
 * Applies a linear volume ramp at the start and end of a time window to batches of PCM frames.
 * applyFade looks only at the first frame of a batch and converts its timestamp from microseconds
 * to milliseconds. Inside the fade-in span after startTimeMs or the fade-out span before
 * endTimeMs, it scales that frame by the fraction of the span through adjustVolume, which passes
 * the bytes to the StringBuilders helper. Outside those spans the batch comes back as it was.
 */
package app.audio2;

import java.math.BigDecimal;
import java.util.ArrayList;

import app.utils.AppUtils;
import media.bundle.StringBuilders;
import app.log.LogUtil;

public final class AudioFade {
    public int fadeInMs;
    public int fadeOutMs;
    public long startTimeMs;
    public long endTimeMs;

    public StringBuilders volumeScaler;

    /**
     * Returns a copy of the frame holding the array filled by scalePcm, or null for any bit depth
     * other than 16.
     */
    public AudioFrame adjustVolume(AudioFrame frameSample, float scale) {
        int length = frameSample.pcmData.length;
        byte[] output = new byte[length];
        AudioFrame clipVolumeSample = null;
        if (frameSample.bitDepth == 16) {
            volumeScaler.scalePcm(frameSample.pcmData, length, output, frameSample.bitDepth, scale);
            clipVolumeSample = frameSample.copy();
            clipVolumeSample.pcmData = output.clone();
        } else {
            LogUtil.log("bitDepth is not 16");
        }
        return clipVolumeSample;
    }

    public AudioFrameBatch applyFade(AudioFrameBatch batch) {
        if (batch == null) {
            int sequence = LogUtil.sequence;
            return null;
        }
        // With both fade lengths zero no frame can fall in a ramp, so the batch is returned
        // untouched.
        if (fadeInMs == 0 && fadeOutMs == 0) {
            int sequence = LogUtil.sequence;
            return batch;
        }

        // process fade effect
        AudioFrame frameSample = batch.frames.get(0);

        if (frameSample == null) {
            LogUtil.log("processFadeEffect audioFrameObject == null");
            return null;
        }
        // Dividing by 1000 gives milliseconds despite the local's name, so every comparison below
        // is in ms; e.g. 1,250,000 us becomes 1250.
        long timeUs = frameSample.timestampUs / 1000;

        if (timeUs >= startTimeMs && timeUs <= endTimeMs) {
            AudioFrame clipVolumeSample = null;
            // Fade-in is tested first, so where the two spans overlap a frame gets the fade-in
            // ramp; this span includes both of its ends.
            if ((timeUs >= startTimeMs && timeUs <= startTimeMs + fadeInMs)) {
                if (fadeInMs == 0) {
                    int sequence = LogUtil.sequence;
                    return batch;
                }
                BigDecimal timeBigDecimal = new BigDecimal(Long.toString(timeUs - startTimeMs));
                BigDecimal mFideInTimeBigDecimal = new BigDecimal(Long.toString(fadeInMs));
                int computationMode = 4;
                int roundingMode = 4;
                // The scale is elapsed time over fadeInMs to 4 places with rounding mode 4
                // (BigDecimal.ROUND_HALF_UP); e.g. startTimeMs 1000, fadeInMs 500 and a frame at
                // 1250 ms give 250/500 = 0.5, rising from 0 to 1 across the span.
                float divideScale = timeBigDecimal.divide(mFideInTimeBigDecimal, computationMode, roundingMode).floatValue();

                clipVolumeSample = adjustVolume(frameSample, divideScale);
                int sequence = LogUtil.sequence;
            } else if (timeUs >= endTimeMs - fadeOutMs && timeUs < endTimeMs) {
                if (fadeOutMs == 0) {
                    int sequence = LogUtil.sequence;
                    return batch;
                }

                BigDecimal  timeIntervalBigDecimal = new BigDecimal(Long.toString(fadeOutMs));
                AppUtils.newStringBuilder("timeIntervalBigDecimal is ").append(timeIntervalBigDecimal.intValue());
                int sequence = LogUtil.sequence;
                long timeTemp = endTimeMs - timeUs;
                if (timeTemp > fadeOutMs) {
                    LogUtil.log("timeTemp > mFadeOutTimeMs, frameTimeMs is " + timeUs);
                    timeTemp = fadeOutMs;
                }
                BigDecimal  mDurationTimeBigDecimal = new BigDecimal(Long.toString(timeTemp));
                AppUtils.newStringBuilder("mDurationTimeBigDecimal is ").append(mDurationTimeBigDecimal.intValue());
                // The scale is the remaining time over fadeOutMs; e.g. endTimeMs 5000, fadeOutMs
                // 1000 and a frame at 4600 ms give 400/1000 = 0.4, falling toward 0 at the end.
                float divideScale = mDurationTimeBigDecimal.divide(timeIntervalBigDecimal, 4, 4).floatValue();
                clipVolumeSample = adjustVolume(frameSample, divideScale);
            } else {
                int sequence = LogUtil.sequence;
                return batch;
            }
            // The returned batch holds only the scaled first frame.
            ArrayList<AudioFrame> arrayList = new ArrayList<>();
            arrayList.add(clipVolumeSample);

            AudioFrameBatch batchResult = new AudioFrameBatch();
            batchResult.frames = arrayList;
            return batchResult;
        } else {
            LogUtil.log("frameTimeMs  is out of mStartTime and mEndTime");
        }
        return batch;
    }

    /**
     * editType and editTime become the window's start and end in milliseconds, which frame times
     * are compared against.
     */
    public AudioFade(int fadeInMs, int fadeOutMs, int editType, int editTime) {
        this.fadeInMs = fadeInMs;
        this.fadeOutMs = fadeOutMs;
        this.startTimeMs = editType;
        this.endTimeMs = editTime;
        volumeScaler = new StringBuilders();
        String tag = "AudioFade" + hashCode();
    }
}
