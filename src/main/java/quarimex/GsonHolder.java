/*
 * Holds a weak reference to the library application context and a shared Gson configured to also
 * write NaN and infinite floating-point values.
 */
package quarimex;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

import java.lang.ref.WeakReference;

public final class GsonHolder {

    public final WeakReference<Context> contextRef = new WeakReference<>(HVEEditorLibraryApplication.getContext());

    public volatile Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();
}
