/*
 * Immutable record of a synthesis warning: a numeric id, a message and an optional extension
 * object, all set once by the constructor. toString renders the three fields in a braced, labelled
 * form for logging.
 */
package app.tts;

import app.utils.AppUtils;

public final class SynthWarning {
    public final int warnId;
    public final String warnMsg;
    public final Object extension;

    @Override
    public final String toString() {
        StringBuilder sb = AppUtils.wrapStringBuilder("HAEAiDubbingWarn{warnId=");
        sb.append(this.warnId);
        sb.append(", warnMsg='");
        android.support.v4.media.b.d(sb, this.warnMsg, '\'', ", extension=");
        return androidx.constraintlayout.core.state.c_2.c(sb, this.extension, '}');
    }

    /**
     * Values are stored exactly as passed, with no checks on the id range or on null.
     */
    public SynthWarning(int warnId, String warnMsg, Object extension) {
        this.warnId = warnId;
        this.warnMsg = warnMsg;
        this.extension = extension;
    }
}
