package loader;

/** Loads the editor's bundled resources from the app's files folder. */
public class ImageLoader {
    public String getRootPath() {
        android.content.Context context = appcontext.AppContext.getContext();
        return context == null ? "" : context.getFilesDir().getAbsolutePath();
    }
}
