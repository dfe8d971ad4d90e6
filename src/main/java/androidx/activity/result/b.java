package androidx.activity.result;

import app.dialog.DownloadingDialog;

/**
 * App code that R8 placed in this package (not androidx): the owner of a download progress
 * dialog, holding the editor screen ({@link #o}) whose effect jobs the dialog stops on dismiss.
 */
public final class b implements DownloadingDialog.DownloadOwner {
    public final Object o;

    public b(Object o) {
        this.o = o;
    }
}
