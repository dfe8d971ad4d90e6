/*
 * Runs the engine's commands on the thread of the given Looper, so queueing, pausing, resuming,
 * stopping and error reports are handled one at a time in arrival order. Each message code reads
 * or changes shared SynthEngine state: the event queue, per-task text lengths, the player's pause
 * flags and the engine's autoPlay flag.
 */
package app.speech;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;


import app.tts.SpeechSynthesizer;
import app.tts.SynthError;
import stats.TaskStats;
import app.log.LogUtil;
import tracking.TaskTracker;

public final class EventHandler extends Handler {
    public final SynthEngine owner;

    public EventHandler(SynthEngine engine, Looper looper) {
        super(looper);
        this.owner = engine;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Adds a TtsEvent to the queue, records its text length under its task id, and starts
            // per-task statistics when tracking is on and the id is non-empty. It then drives the
            // queue, and starts playback here only when the event is not played externally. Any
            // other obj is ignored.
            case 0x04: {
                Object payload = msg.obj;
                if (!(payload instanceof TtsEvent)) return;
                TtsEvent event = (TtsEvent) payload;
                owner.queueHolder.queue.add(event);
                owner.queueHolder.queue.size();
                owner.taskLengths.put(event.taskId, event.text.length());
                TaskTracker tracker = TaskTracker.Holder.INSTANCE;
                String taskId = event.taskId;
                if (!TextUtils.isEmpty(taskId) && tracker.enabled) {
                    TaskStats stats = new TaskStats();
                    tracker.statsMap.put(taskId, stats);
                }
                owner.processQueue();
                if (event.externalPlayback) {
                    return;
                }
                owner.player.play();
                break;
            }
            // Nothing happens if the player is stopped or already paused.
            case 0x05: {
                AudioPlayer player = owner.player;
                if (player.stopped) {
                    return;
                }
                LogUtil.logDebug("Pause play;  current state:" + player.audioTrack.getPlayState());
                if (player.paused) {
                    return;
                }
                // Marking the stream at markLimit lets a later reset return reading to this point.
                if (player.audioStream != null) {
                    player.audioStream.mark(player.markLimit);
                }
                player.paused = true;
                player.pauseRequested = true;
                try {
                    // The head position is read before pausing so that it records where playback
                    // stopped. An AudioTrack in the wrong state throws IllegalStateException,
                    // which is only logged and leaves both flags set.
                    player.pausePosition = player.audioTrack.getPlaybackHeadPosition();
                    player.audioTrack.pause();
                } catch (IllegalStateException e) {
                    LogUtil.logError("IllegalStateException:" + e.getMessage());
                }
                String taskId = player.taskId;
                SynthEngine.PlayStateHandler stateHandler = (SynthEngine.PlayStateHandler) player.stateListener;
                if (stateHandler.taskIds.contains(taskId)) {
                    SynthEngine engine = stateHandler.owner;
                    // autoPlay is saved on the state handler before it is turned off. The listener
                    // receives event 3 only for tasks that the handler tracks, and only when both
                    // the listener and the task id are non-null.
                    stateHandler.savedAutoPlay = engine.autoPlay;
                    engine.autoPlay = false;
                    SpeechSynthesizer synthesizer = ((SpeechSynthesizer.ListenerAdapter) engine.callback).synthesizer;
                    if (synthesizer.listener != null && taskId != null) {
                        LogUtil.logDebug("CALLBACK:[" + taskId + "] onDispatchPause;");
                        synthesizer.listener.onEvent(3, taskId, null);
                        return;
                    }
                }
                return;
            }
            case 0x06: {
                owner.processQueue();
                owner.player.play();
                break;
            }
            case 0x07: {
                owner.voiceManager.release();
                owner.reset();
                owner.player.stop();
                break;
            }
            case 0x08: {
                String taskId = msg.getData().getString("taskId");
                String errMsg = msg.getData().getString("errMsg");
                // getInt yields 0 if errId is absent, and msg.obj is passed through unchanged as
                // the error's third argument.
                int errId = msg.getData().getInt("errId");
                SynthError error = new SynthError(errId, errMsg, msg.obj);
                owner.callback.onError(taskId, error);
                break;
            }
            default:
                break;
        }
    }
}
