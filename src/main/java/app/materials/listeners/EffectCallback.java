package app.materials.listeners;

import android.content.Context;

import materials.MaterialCallback;

/** The one effect material manager the effect screens share; it reports to the latest view model's callback. */
public final class EffectCallback {
    public static volatile EffectCallback instance;

    public final Context context;
    public volatile MaterialCallback callback;

    public EffectCallback(Context context) {
        this.context = context;
    }
}
