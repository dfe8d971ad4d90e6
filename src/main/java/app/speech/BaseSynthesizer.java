/*
 * Base for synthesizers that pass results to a single listener. dispatchAudio copies a PCM chunk
 * into an AudioFrame and queues it on the engine that owns the listener. notifyListener forwards
 * status callbacks, and taskIds records which tasks belong to this synthesizer. Both forwarding
 * methods expect the listener to be a SynthEngine.ListenerImpl, and once the listener has been
 * cleared to null they only log a warning.
 */
package app.speech;

import android.os.Bundle;

import java.util.ArrayList;

import app.tts2.VoiceParams;
import app.log.LogUtil;

public abstract class BaseSynthesizer {

    public final ArrayList taskIds = new ArrayList();
    public VoiceParams audioConfig;
    public SynthListener listener;

    public final void dispatchAudio(TtsEvent task, byte[] data, int frameIndex, int size, int offset, int payloadSize) {
        SynthListener synthListener = this.listener;
        if (synthListener == null) {
            LogUtil.logWarn("Listener has been clear");
            return;
        }
        String taskId = task.taskId;
        // The buffer is copied so that a caller reusing its array cannot change a frame that is
        // already queued.
        byte[] audio = data.clone();
        boolean externalPlayback = task.externalPlayback;
        boolean printStream = task.printStream;
        AudioFrame audioFrame = new AudioFrame(taskId, audio, frameIndex, false, 0, false, offset, size, payloadSize, externalPlayback, printStream);
        SynthEngine.enqueueFrame(((SynthEngine.ListenerImpl) synthListener).owner, audioFrame);
    }

    public final void notifyListener(int status, String taskId, Bundle payload) {
        SynthListener synthListener = this.listener;
        if (synthListener == null) {
            LogUtil.logWarn("Listener has been clear");
            return;
        }
        ((SynthEngine.ListenerImpl) synthListener).onNotify(status, taskId, payload);
    }

    public final boolean containsTask(String taskId) {
        ArrayList list = this.taskIds;
        return list != null && list.contains(taskId);
    }
}
