/*
 * Constructor accepts a weak context reference and keeps no state.
 */
package ai.model.download;

import android.content.Context;

import java.lang.ref.WeakReference;

public final class ModelHolder {

    public ModelHolder(WeakReference<Context> contextRef) {
    }
}
