/*
 * Passes stereo 16-bit PCM through two HmcAudioFrameConverter instances, one built for 44100 Hz to
 * 48000 Hz and one for the reverse. Both are created lazily on first use and kept until release.
 * convertTo48000 takes the first frame of a batch, returns the bytes from upConverter and
 * remembers that frame's trackIndex. convertTo441003 takes a frame and bytes, runs them through
 * downConverter and wraps the result as a new 44100 Hz, 2-channel, 16-bit frame tagged with the
 * remembered trackIndex, so the two are meant to be called in that order.
 */
package app.audio2;

import com.huawei.hms.audioeditor.sdk.engine.audio.HmcAudioFrameConverter;
import com.huawei.hms.audioeditor.sdk.engine.audio.s_2;

import java.util.ArrayList;
import java.util.List;

import app.log.LogUtil;

public final class SampleRateConverter {
    public HmcAudioFrameConverter downConverter, upConverter;

    public int trackIndex;

    /**
     * Calls b on each converter and then nulls it, so a later convert call builds a fresh one.
     */
    public void release() {
        if (upConverter != null) {
            upConverter.b();
            upConverter = null;
        }
        if (downConverter != null) {
            downConverter.b();
            downConverter = null;
        }
    }

    /**
     * Returns null when the batch, its list or its first frame is null or the frame has no bytes;
     * only the first frame is used.
     */
    public byte[] convertTo48000(AudioFrameBatch originalAudioFrameObject) {
        if (originalAudioFrameObject == null || originalAudioFrameObject.frames == null || originalAudioFrameObject.frames.get(0) == null) {
            LogUtil.log("convertTo44100(), original pcm is null");
            return null;
        }
        byte[] original = null;
        if (originalAudioFrameObject.frames != null && originalAudioFrameObject.frames.size() > 0) {
            original = originalAudioFrameObject.frames.get(0).pcmData;
        }
        if (original == null) {
            LogUtil.log("convertTo44100 pcmData == null");
            return null;
        }
        // Kept for convertTo441003 to tag its output; it holds the value from the most recent
        // call.
        trackIndex = originalAudioFrameObject.frames.get(0).trackIndex;

        // Built on the first call with HMC_SAMPLE_FMT_S16 at 44100 Hz stereo and at 48000 Hz
        // stereo, then reused until release.
        if (upConverter == null) {
            upConverter = HmcAudioFrameConverter.a(
                    s_2.HMC_SAMPLE_FMT_S16,
                    44100, 2,
                    s_2.HMC_SAMPLE_FMT_S16,
                    48000, 2);
        }

        return upConverter.c(original);
    }

    /**
     * Copies the frame with the given bytes in place of its own and wraps it in a one-frame batch,
     * so the same checks as convertTo48000 can run on it.
     */
    public AudioFrameBatch convertTo441003(AudioFrame audioFrameObject, byte[] convertedPcm) {
        AudioFrame audioFrame = audioFrameObject.copy();
        audioFrame.pcmData = convertedPcm.clone();

        List<AudioFrame> arrayList = new ArrayList<>();
        arrayList.add(audioFrame);
        AudioFrameBatch originalAudioFrameObject = new AudioFrameBatch();
        originalAudioFrameObject.frames = arrayList;


        if (originalAudioFrameObject == null || originalAudioFrameObject.frames == null || originalAudioFrameObject.frames.get(0) == null) {
            LogUtil.log("convertTo44100(), original pcm is null");
            return null;
        }
        byte[] original = null;
        if (originalAudioFrameObject.frames != null && originalAudioFrameObject.frames.size() > 0) {
            original = originalAudioFrameObject.frames.get(0).pcmData;
        }
        if (original == null) {
            LogUtil.log("convertTo44100 pcmData == null");
            return null;
        }
        // Created on first use with the 48000 Hz and 44100 Hz triples in the reverse order of
        // upConverter.
        if (downConverter == null) {
            downConverter = HmcAudioFrameConverter.a(
                    s_2.HMC_SAMPLE_FMT_S16,
                    48000, 2,
                    s_2.HMC_SAMPLE_FMT_S16,
                    44100, 2);
        }
        byte[] byteOfConvert = downConverter.c(original);

        AudioFrameBatch originalAudioFrame = null;
        // A null result from c yields null and not an empty batch.
        if (byteOfConvert == null) {
            LogUtil.log("after convert, byteOfConvert is null");
            return null;
        } else {
            // The timestamp is taken unchanged from the input frame, while bit depth, channel
            // count and rate are set to 16, 2 and 44100 whatever the input frame held.
            long timeUs = originalAudioFrameObject.frames.get(0).timestampUs;
            int i = 2;
            AudioFrame audioFrameObjectReturn = new AudioFrame(timeUs, byteOfConvert,16, i, 44100);
            // Comes from the last convertTo48000 call, or 0 if none was made.
            audioFrameObjectReturn.trackIndex = trackIndex;

            originalAudioFrame = new AudioFrameBatch();
            List<AudioFrame> arrayReturn = new ArrayList<>();
            arrayReturn.add(audioFrameObjectReturn);
            originalAudioFrame.frames = arrayReturn;
        }
        return originalAudioFrame;
    }
}
