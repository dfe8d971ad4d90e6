package appcontext;

import android.content.Context;

import com.huawei.hms.audioeditor.HAEEditorLibraryApplication;

/** The application context, as the editor kits hold it. */
public final class AppContext {
    private AppContext() {
    }

    public static Context getContext() {
        return HAEEditorLibraryApplication.getContext();
    }
}
