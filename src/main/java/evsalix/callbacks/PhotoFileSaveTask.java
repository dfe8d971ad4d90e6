/*
 * Gives the file held in activity.n a timestamped "IMG_….jpg" name in the same directory, reads
 * only its image bounds, and asks the media scanner to index the resulting path.
 */
package evsalix.callbacks;

import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;

import settings.Setting;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class PhotoFileSaveTask implements Runnable {

    public final EasyPhotosActivity activity;

    public PhotoFileSaveTask(EasyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HH_mm_ss", Locale.getDefault()).format(new Date());
        String newFileName = String.format("IMG_%s.jpg", simpleDateFormat);
        File newFile = new File(activity.n.getParentFile(), newFileName);
        // The rename is tried only when no file has the new name; if it is skipped or fails,
        // activity.n keeps the old file and the later steps use that path.
        if (!newFile.exists() && activity.n.renameTo(newFile)) {
            activity.n = newFile;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // inJustDecodeBounds makes decodeFile fill outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(activity.n.getAbsolutePath(), options);
        String[] paths = new String[]{activity.n.getAbsolutePath()};
        // Null mime types and a null callback let the scanner infer the type, and nothing is
        // notified on completion.
        MediaScannerConnection.scanFile(activity.getApplicationContext(), paths, null, null);

        int count = Setting.count;
        // fileProviderAuthority 在此始终为空
        throw new NullPointerException("Setting.fileProviderAuthority must not be null.");
    }
}
