package app.context;

import android.content.Context;

/**
 * Static holder for a Context; until a caller assigns one, the editor kit's context is given.
 */
public final class ContextHolder2 {
    public static Context context;

    public static Context getContext() {
        // Nothing assigns context; the editor kit's context (set when the editor opens) stands in.
        return context != null ? context : com.huawei.hms.videoeditor.HVEEditorLibraryApplication.getContext();
    }
}
