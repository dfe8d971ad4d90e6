/*
 * Builds the editor settings for the application's package when run and publishes them. The
 * instance goes into application.a, and then the static fields c and d are filled from it.
 */
package app.startup;

import settings.EditorSettings;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;

public final class AppInitializer implements Runnable {

    public final HVEEditorLibraryApplication application;

    public AppInitializer(HVEEditorLibraryApplication application) {
        this.application = application;
    }

    @Override
    public final void run() {
        EditorSettings settings = new EditorSettings(
                HVEEditorLibraryApplication.getContext(),
                HVEEditorLibraryApplication.getContext().getPackageName(),
                false
        );
        application.a = settings;
        // Both of these reads go through application.a, so it has to be assigned first.
        HVEEditorLibraryApplication.c = application.a.resolveForPackage(
                HVEEditorLibraryApplication.getContext().getPackageName()
        );
        HVEEditorLibraryApplication.d = application.a.resolveDefault();
    }
}
