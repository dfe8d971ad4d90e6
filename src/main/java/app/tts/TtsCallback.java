package app.tts;

import android.os.Bundle;

/** Receives synthesizer events: 1 started, 3 paused, 4 resumed, 7 finished (Bundle "interrupted"). */
public interface TtsCallback {
    void onEvent(int eventType, String taskId, Bundle info);
}
