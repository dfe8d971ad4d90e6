package app.preference;

import android.content.SharedPreferences;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

/** A named preferences file with its editor. */
public final class PreferenceStore {
    public final SharedPreferences sharedPreferences;
    public final SharedPreferences.Editor editor;

    public PreferenceStore(String name) {
        sharedPreferences = HVEEditorLibraryApplication.getContext().getSharedPreferences(name, 0);
        editor = sharedPreferences.edit();
    }
}
