/*
 * Applies a linear fade-in at the start and a fade-out at the end of a time window to 16-bit
 * little-endian PCM. applyFade looks only at the first frame of a package. From that frame's
 * timestamp it decides whether the frame falls in the fade-in span, the fade-out span or neither,
 * and computes a gain between 0 and 1. It returns a new package holding that one frame scaled by
 * scalePcm. Frames outside both spans, and packages whose fades are both zero, come back
 * unchanged.
 */
package audio;

import app.log.LogUtil;

import java.math.BigDecimal;
import java.util.ArrayList;

public final class AudioFadeEffect {
    // Fade in time, unit: ms.
    public int fadeInMs;
    // Fade Out time, unit: ms.
    public int fadeOutMs;
    /**
     * Window bounds in milliseconds, compared with frame timestamps divided by 1000.
     */
    public long startTimeMs;
    public long endTimeMs;
    /**
     * Constructor
     *
     * @param fadeInMs  Fade in time.
     * @param fadeOutMs Fade Out time.
     */
    public AudioFadeEffect(int fadeInMs, int fadeOutMs, int startTimeMs, int endTimeMs) {
        this.fadeInMs = fadeInMs;
        this.fadeOutMs = fadeOutMs;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        String TAG = "AudioFade" + this.hashCode();
    }

    /**
     * Returns a copy of the frame with every 16-bit sample multiplied by scaleIndex and clamped to
     * the short range; for any other bit depth it logs and returns null. The input frame's bytes
     * are not changed, since getData hands back a clone.
     */
    public final AudioFrame scalePcm(AudioFrame audioFrame, float scaleIndex) {
        byte[] bytes = audioFrame.getData();
        byte[] dataPcmScalDefault = new byte[bytes.length];
        AudioFrame audioFrameResult;

        int bitDepth = audioFrame.bitDepth;

        if (16 == bitDepth) {
            int nBufferSize = bytes.length;
            if (bitDepth == 16) { // mono or stereo are all 16 bit
                for (int i = 0; i < nBufferSize; i = i + 2) { //dataPcmScalDefault is 16-bit PCM
                    int lsb = bytes[i] & 0xff; // The PCM data is little-endian,The higher byte is behind
                    int msb = bytes[i + 1];
                    // msb is not masked, so its sign carries into the rebuilt sample; for example,
                    // bytes 0x10 and 0xFF give 0xFF10, which is -240.
                    short builtPcm = (short) ((msb << 8) | lsb);
                    // In range, builtPcm *= scaleIndex goes through float and truncates toward
                    // zero: -240 at 0.5 becomes -120, and 1000 at 0.3333 becomes 333.
                    if (((float) builtPcm) * scaleIndex < (float) Short.MAX_VALUE
                    && ((float) builtPcm) * scaleIndex > (float) Short.MIN_VALUE) {
                        builtPcm *= scaleIndex;
                    } else {
                        if (((float) builtPcm) * scaleIndex > (float) Short.MAX_VALUE ) {
                            builtPcm =  Short.MAX_VALUE;
                        } else if (((float) builtPcm) * scaleIndex < (float) Short.MIN_VALUE ) {
                            builtPcm = Short.MIN_VALUE;
                        }
                    }
                    lsb = (builtPcm) & 0x00ff;
                    msb = (builtPcm >> 8) & 0x00ff;
                    dataPcmScalDefault[i] = (byte) lsb; // low byte is in front
                    dataPcmScalDefault[i + 1] = (byte) msb; // high byte is behind
                }
            }
            // Only the data is replaced, so timestamp, bit depth, channel count and sample rate
            // carry over from the input frame.
            audioFrameResult = audioFrame.copy();
            audioFrameResult.data = ((byte[]) dataPcmScalDefault.clone());
            audioFrameResult.data = ((byte[]) audioFrameResult.data.clone());
        } else {
            LogUtil.logInfo("bitDepth is not 16");
            audioFrameResult = null;
        }
        return audioFrameResult;
    }

    public final AudioPackage applyFade(AudioPackage audioPackage) {
        if (audioPackage == null) {
            return null;
        }
        // With both fades zero the same package instance is returned, with no copy.
        if ((fadeInMs == 0) && (fadeOutMs == 0)) {
            return audioPackage;
        }

        AudioFrame audioFrameObject = audioPackage.frames.get(0);
        if (audioFrameObject == null) {
            LogUtil.logInfo("processFadeEffect audioFrameObject == null");
            return null;
        }
        // The first frame's timestamp, converted from microseconds to milliseconds, alone decides
        // the gain.
        long frameTimeMs = audioFrameObject.timeUs / 1000;
        long beyondOfFadeInTime = startTimeMs + fadeInMs;
        long beginFadeOutTime = endTimeMs - fadeOutMs;
        float multiples = 1.0f;
        // With start 0, end 10000, fadeIn 2000 and fadeOut 3000, fade-in covers 0..2000 ms and
        // fade-out 7000..10000 ms; a frame at 5000 ms falls to the final else unchanged. If the
        // two spans overlap, fade-in is tested first and wins.
        if ((frameTimeMs < startTimeMs) || (frameTimeMs > endTimeMs)) {
            LogUtil.logInfo("frameTimeMs  is out of mStartTime and mEndTime");
            return audioPackage;
        } else if ((frameTimeMs >= startTimeMs) && (frameTimeMs <= beyondOfFadeInTime)) {
            if (fadeInMs == 0) {
                return audioPackage;
            }
            BigDecimal timeIntervalBigDecimal = new BigDecimal(Long.toString(frameTimeMs - startTimeMs));
            LogUtil.logInfo("mStartTime is " + startTimeMs + ", mEndTime uis " + endTimeMs
                    + ",frameTimeMs is " + frameTimeMs + ", beyondOfFadeInTime is "
                    + beyondOfFadeInTime + ", beginFadeOutTime is " + beginFadeOutTime
                    + ",mFadeInTimeMs is " + fadeInMs);
            BigDecimal mDurationTimeBigDecimal = new BigDecimal(Long.toString(fadeInMs));
            // divide with scale 4 and rounding mode 4 (HALF_UP) keeps four decimals; a frame at
            // 500 ms gives 500/2000 = 0.2500.
            multiples = timeIntervalBigDecimal.divide(mDurationTimeBigDecimal, 4, 4).floatValue();
        } else if ((frameTimeMs >= beginFadeOutTime) && (frameTimeMs <= endTimeMs)) {
            if (fadeOutMs == 0) {
                return audioPackage;
            }
            LogUtil.logInfo("mStartTime is " + startTimeMs + ", mEndTime uis " + endTimeMs
                    + ",frameTimeMs is " + frameTimeMs + ", beyondOfFadeInTime is "
                    + beyondOfFadeInTime + ", beginFadeOutTime is " + beginFadeOutTime
                    + ", mFadeOutTimeMs is " + fadeOutMs);
            BigDecimal timeIntervalBigDecimal = new BigDecimal(Long.toString(fadeOutMs));
            LogUtil.logInfo("timeIntervalBigDecimal is " + timeIntervalBigDecimal.intValue());
            // timeTemp is the time left before endTimeMs, and the gain is timeTemp/fadeOutMs; at
            // 8500 ms with end 10000 and fadeOut 3000 it is 1500/3000 = 0.5000, falling to 0 at
            // endTimeMs.
            long timeTemp = endTimeMs - frameTimeMs;
            if (timeTemp > fadeOutMs) {
                LogUtil.logInfo("timeTemp > mFadeOutTimeMs, frameTimeMs is " + frameTimeMs);
                timeTemp = fadeOutMs;
            }
            BigDecimal mDurationTimeBigDecimal = new BigDecimal(Long.toString(timeTemp));
            LogUtil.logInfo("mDurationTimeBigDecimal is " + mDurationTimeBigDecimal.intValue());
            multiples = mDurationTimeBigDecimal.divide(timeIntervalBigDecimal, 4, 4).floatValue();
        } else {
            return audioPackage;
        }
        // Further frames of the input package are not carried over. If scalePcm returned null for
        // a non-16-bit frame, the result holds one null entry.
        audioFrameObject = scalePcm(audioFrameObject, multiples);
        ArrayList<AudioFrame> audioFrameList = new ArrayList<>();
        audioFrameList.add(audioFrameObject);
        AudioPackage audioPackageResult = new AudioPackage();
        audioPackageResult.frames = audioFrameList;
        return audioPackageResult;
    }
}
