/*
 * Immutable record of a synthesis error: a numeric id, a message and an optional extension object,
 * all set once by the constructor. toString renders the three fields in a braced, labelled form
 * for logging.
 */
package app.tts;

import app.utils.AppUtils;

public final class SynthError {
    public final int errorId;
    public final String errorMsg;
    public final Object extension;

    @Override
    public final String toString() {
        StringBuilder sb = AppUtils.wrapStringBuilder("HAEAiDubbingError{errorId=");
        sb.append(this.errorId);
        sb.append(", errorMsg='");
        android.support.v4.media.b.d(sb, this.errorMsg, '\'', ", extension=");
        return androidx.constraintlayout.core.state.c_2.c(sb, this.extension, '}');
    }

    /**
     * Values are stored as given; speak passes null as the extension for empty text.
     */
    public SynthError(int errorId, String errorMsg, Object extension) {
        this.errorId = errorId;
        this.errorMsg = errorMsg;
        this.extension = extension;
    }
}
