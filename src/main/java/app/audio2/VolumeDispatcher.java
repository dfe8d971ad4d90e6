/*
 * Wraps a target whose type depends on mode: a StringBuilders helper for volume scaling, a
 * RecordAudioEffectFragment2, or a string read by toString. scaleVolume and notifyFragment cast
 * target to the type they need. So scaleVolume works only after the int constructor with a mode
 * other than 1, and notifyFragment only in mode 0 or after the fragment constructor.
 */
package app.audio2;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2;

import java.util.ArrayList;
import java.util.List;

import app.log.LogUtil;
import media.bundle.StringBuilders;

public final class VolumeDispatcher {
    public Object target;
    public final int mode;

    /**
     * Synchronized so concurrent calls use the shared helper one at a time; returns the same batch
     * when scale is 1 or the list is empty, else a new batch of new frames.
     */
    public synchronized AudioFrameBatch scaleVolume(AudioFrameBatch original, float scale) {
        if (original == null) {
            return null;
        }
        if (scale == 1) {
            return original;
        }
        if (original.frames.size() == 0) {
            return original;
        }

        AudioFrameBatch result = new AudioFrameBatch();
        List<AudioFrame> arrayList = new ArrayList<>();
        List<AudioFrame> frames = original.frames;

        for (int i = 0; i < frames.size(); i++) {
            AudioFrame audioFrameObject = frames.get(i);
            byte[] original_pcm = audioFrameObject.pcmData;
            byte[] out = new byte[original_pcm.length];
            ((StringBuilders) target).scalePcm(original_pcm, original_pcm.length, out, frames.get(i).bitDepth, scale);

            // Each new frame keeps the input's timestamp, bit depth, channel count and sample rate
            // but carries the scaled bytes.
            AudioFrame scaleVolumeAudioFrame = new AudioFrame(audioFrameObject.timestampUs, out,
                    audioFrameObject.bitDepth, audioFrameObject.channelCount, audioFrameObject.sampleRate);
            arrayList.add(scaleVolumeAudioFrame);
        }

        result.frames = arrayList;
        return result;
    }

    /**
     * Logs the given value at info level after a fixed prefix.
     */
    public static void logVolume(int i) {
        int propKey = RecordAudioEffectFragment2.T;
        LogUtil.logInfo("\u64ad\u653e\u97f3\u91cf\u5206\u8d1d--->" + i);
    }

    public VolumeDispatcher(int mode) {
        this.mode = mode;
        // Mode 1 leaves target null; toString reads target as a String for this mode.
        if (mode != 1) {
            target = new StringBuilders();
        }
    }

    public void notifyFragment() {
        // Mode 0 only drops the target; every other mode expects target to hold a
        // RecordAudioEffectFragment2.
        switch (mode) {
            case 0:
                this.target = null;
                return;
            default:
                RecordAudioEffectFragment2 fragment = (RecordAudioEffectFragment2) target;
                fragment.R_2 = fragment.K;
                fragment.M = false;
                fragment.F.U();
                // The a_2 runnable built from this and 5 is posted through s.runOnUiThread only
                // when M() returns true.
                boolean M = ((RecordAudioEffectFragment2) target).M();
                if (M) {
                    ((RecordAudioEffectFragment2) target).s.runOnUiThread(new androidx.core.widget.a_2(this, 5));
                }
                return;
        }
    }

    public VolumeDispatcher(RecordAudioEffectFragment2 fragment) {
        mode = 2;
        target = fragment;
    }

    @Override
    public String toString() {
        switch (mode) {
            case 1:
        // In mode 1 the target is printed as the materialsId; other modes fall back to
        // Object.toString.
        return "MaterialsDownLoadEvent{" + "materialsId='" + (String) target + '\'' + '}';
            default:
                return super.toString();
        }
    }
}
