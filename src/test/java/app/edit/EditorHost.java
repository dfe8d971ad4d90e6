package app.edit;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/** Opens the editing screen on media files the test makes. */
public final class EditorHost {
    private EditorHost() {
    }

    /** A video file of length ms, 1920x1080, as the media reader reports it. */
    public static String video(String name, long length) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".mp4");
        file.createNewFile();
        String path = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        return path;
    }

    /** A 40x30 PNG. */
    public static String image(String name) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    public static VideoClipsActivity open(String... media) throws ReflectiveOperationException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoClipsActivity.class);
        intent.putExtra(VideoClipsActivity.EXTRA_MEDIA, media);
        VideoClipsActivity activity = Robolectric.buildActivity(VideoClipsActivity.class, intent).setup().get();
        // Robolectric leaves the window's views invisible to the window manager (layout transitions
        // then skip their animations); the system tells the window it is shown, as here.
        Object root = activity.getWindow().getDecorView().getViewRootImpl();
        Method shown = root.getClass().getDeclaredMethod("dispatchAppVisibility", boolean.class);
        shown.setAccessible(true);
        shown.invoke(root, true);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
