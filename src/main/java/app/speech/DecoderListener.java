/*
 * Receives the decoded frames of one decode run of a SynthEngine, numbers them, and passes them to
 * the engine's callback and to its player. When the run completes, it adds the frame count to the
 * engine's running index so that the next run continues the numbering. For locales other than
 * chinese and english, it also drops some frames before they reach either the callback or the
 * player.
 */
package app.speech;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import app.tts.AudioData;
import app.tts.SynthError;
import app.log.LogUtil;

public final class DecoderListener implements DecodeCallback {
    public final SynthEngine owner;
    public final long startTime;
    /**
     * Relative index of the last emitted frame. It starts at -1 so that the first emitted frame
     * gets 0, and it is stepped back for every dropped frame.
     */
    public int frameIndex;
    public int errorCount;

    @Override
    public void onFrame(AudioFrame frame) {
        int position = 0;
        if (frame.hasAudio) {
            byte[] data = frame.getData().clone();
            AudioData audioData = new AudioData(data);
            Pair timestamps = new Pair<>(frame.first, frame.second);
            frameIndex++;
            if (TextUtils.equals(owner.speaker.locale, "chinese") || TextUtils.equals(owner.speaker.locale, "english")) {
                if (owner.callback != null) {
                    Bundle extras = new Bundle();
                    owner.callback.onAudio(frame.taskId, audioData, frame.offset + frameIndex + owner.currentIndex, timestamps);
                }
            } else {
                // A 94-byte frame resets errorCount, so once position is above 4, that frame and
                // the next three (errorCount 1 to 4) are dropped and the fifth passes. Any
                // 1058-byte frame is always dropped. Because frameIndex is restored for each
                // dropped frame, position stays the same across a run of dropped frames.
                position = frame.offset + frameIndex + owner.currentIndex;
                if (position > 0) {
                    if (frame.getData().length == 94) {
                        errorCount = 0;
                    }
                    errorCount++;
                }
                if ((position > 4 && errorCount > 0 && errorCount <= 4) || frame.getData().length == 1058) {
                    frameIndex--;
                } else {
                    if (owner.callback != null) {
                        Bundle extras = new Bundle();
                        owner.callback.onAudio(frame.taskId, audioData, frame.offset + frameIndex + owner.currentIndex, timestamps);
                    }
                }
            }
        }
        // The last frame is never written to the player. The drop test is repeated here so that
        // dropped frames are also kept off the player.
        if (!frame.isLast) {
            if (!TextUtils.equals(owner.speaker.locale, "chinese")
                    && !TextUtils.equals(owner.speaker.locale, "english")
                    && (position > 4 && errorCount > 0 && errorCount <= 4 || frame.getData().length == 1058)) {
                return;
            }
            owner.player.write(frame);
            if (owner.awaitingFirstFrame) {
                owner.awaitingFirstFrame = false;
                LogUtil.logDebug(new StringBuilder()
                        .append("Time cost for the first frame playback delay: ")
                        .append(System.currentTimeMillis() - owner.requestTime)
                        .append("ms")
                        .toString());
            }
        }
    }

    @Override
    public void onComplete() {
        owner.decoding = false;
        // After n emitted frames, frameIndex is n minus 1, so three emitted frames add 2 to the
        // engine's index.
        owner.currentIndex += frameIndex;
        StringBuilder sb = new StringBuilder();
        sb.append("Decoder completed; currentIndex[").append(owner.currentIndex).append("]");
        sb.append("time=[").append(System.currentTimeMillis() - startTime).append("]");
        owner.processQueue();
    }

    @Override
    public void onError(String taskId, String errorMsg) {
        StringBuilder sb = new StringBuilder();
        sb.append("Receive player error ");
        sb.append("taskId[").append(taskId).append("] ");
        sb.append("errorCode[").append(203).append("] ");
        sb.append("errorMsg[").append(errorMsg).append("]");
        LogUtil.logError(sb.toString());
        SynthError error = new SynthError(11305, errorMsg, "0203");
        owner.callback.onError(taskId, error);
    }

    public DecoderListener(SynthEngine engine, long startTime) {
        this.owner = engine;
        this.startTime = startTime;
        frameIndex = -1;
        errorCount = 0;
    }
}
