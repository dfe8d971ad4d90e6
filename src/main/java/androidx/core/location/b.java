package androidx.core.location;

import app.tts.SynthError;
import app.log.LogUtil;

/** Outlined runnable; case 2 reports a synthesis error to the panel's callback (the log). */
public final class b implements Runnable {
    private final int type;
    private final Object target;
    private final Object value;

    public b(int type, Object target, Object value) {
        this.type = type;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (type == 2) {
            SynthError error = (SynthError) value;
            LogUtil.logError("TTS error " + error.errorId + ": " + error.errorMsg);
        }
    }
}
