/*
 * Holds a weak reference to the library application context and a Gson instance that writes NaN
 * and infinite floating-point values instead of rejecting them.
 */
package app.json;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;

import java.lang.ref.WeakReference;

public final class GsonProvider {

    /**
     * Weak reference to application context
     */
    public final WeakReference<Context> contextRef;

    /**
     * Instance of Gson
     */
    public volatile Gson gson;

    public GsonProvider() {
        this.contextRef = new WeakReference<>(HAEEditorLibraryApplication.getContext());
        this.gson = new GsonBuilder()
                .serializeSpecialFloatingPointValues()
                .create();
    }

}
