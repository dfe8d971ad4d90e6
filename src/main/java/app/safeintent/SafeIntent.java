package app.safeintent;

import android.content.Intent;

/** An intent whose extras are read once up front; a malformed parcel marks it as a bomb. */
public class SafeIntent extends Intent {
    private final boolean intentBomb;

    public SafeIntent(Intent intent) {
        super(intent == null ? new Intent() : intent);
        boolean bomb = false;
        try {
            getStringExtra("ANYTHING");
        } catch (Throwable t) {
            bomb = true;
        }
        this.intentBomb = bomb;
    }

    public boolean hasIntentBomb() {
        return intentBomb;
    }
}
