package com.huawei.hms.videoeditor.ui.mediaeditor;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import app.edit.EditorHost;

/**
 * The README's start command for the video editor: opens VideoClipsActivity on the media file
 * -Dmedia=FILE (an image, or with -Dmedia.duration=MS a video of that length, as Robolectric's
 * media reader reads no real files; default: a blank picture), prints the clips of the main lane
 * and the view tree (with the words on its buttons: the export button, the lane and the edit menu's
 * entries), and writes a PNG of the screen (-Dstart.png=FILE, default
 * target/video-editor.png). Run by name only.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoEditorStarter {

    @Test
    public void start() throws Exception {
        String media = System.getProperty("media", "");
        if (media.isEmpty()) {
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "blank.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                Bitmap.createBitmap(640, 360, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            media = file.getPath();
        }
        String duration = System.getProperty("media.duration", "");
        if (!duration.isEmpty()) {
            EditorHost.video(new File(media), Long.parseLong(duration));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoClipsActivity.class)
                .putExtra(VideoClipsActivity.EXTRA_MEDIA, new String[] {media});
        VideoClipsActivity activity = Robolectric.buildActivity(VideoClipsActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("started " + VideoClipsActivity.class.getName() + " on " + media);
        for (HVEAsset clip : activity.main().assets) {
            System.out.println("clip " + clip.path + " " + clip.startTime + ".." + clip.endTime);
        }
        View root = activity.getWindow().getDecorView();
        print(root, "");
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String file = System.getProperty("start.png", "target/video-editor.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wrote " + file);
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        System.out.println(indent + view.getClass().getSimpleName()
                + (view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : ""));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
