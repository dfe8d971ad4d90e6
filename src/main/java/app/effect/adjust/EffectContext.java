package app.effect.adjust;

import android.content.Context;

import app.context.ContextHolder2;

/** The application context the effects are made in. */
public final class EffectContext {
    public static Context appContext = ContextHolder2.getContext();

    private EffectContext() {
    }
}
