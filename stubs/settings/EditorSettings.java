// Stand-in for the HMS video editor SDK's settings store (not served): it only names the settings file of a
// package; the SDK's stored values are not modelled.
package settings;

import android.content.Context;

public final class EditorSettings {
    public final Context context;
    public final String name;
    public final boolean multiProcess;

    public EditorSettings(Context context, String name, boolean multiProcess) {
        this.context = context;
        this.name = name;
        this.multiProcess = multiProcess;
    }

    /** The settings name for a package. */
    public String resolveForPackage(String packageName) {
        return packageName + "_" + name;
    }

    /** The settings name when no package is given. */
    public String resolveDefault() {
        return name;
    }
}
