package app.edit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.RuntimeEnvironment;

import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.l_2;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the editing screen on media files the test makes; taps shown words (or where they show), opens the screens a
 * screen starts and stands in for the device's media store.
 */
public final class EditorHost {
    private EditorHost() {
    }

    /** A video file of length ms, 1920x1080, as the media readers report it. */
    public static String video(String name, long length) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".mp4");
        file.createNewFile();
        video(file, length);
        return file.getPath();
    }

    /**
     * Makes file a video of length ms, 1920x1080: Robolectric's media reader tells its size and length, and the SDK's
     * extractor reads its video track, a key frame each 40 ms (the first holding the file's bytes).
     */
    public static void video(File file, long length) {
        String path = file.getPath();
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "1920");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "1080");
        MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, 1920, 1080);
        format.setLong(MediaFormat.KEY_DURATION, length * 1000);
        HmcMediaExtractor.written(path, format);
        MediaCodec.BufferInfo frame = new MediaCodec.BufferInfo();
        for (long time = 0; time < length; time += 40) {
            frame.set(0, time == 0 ? (int) file.length() : 0, time * 1000, MediaCodec.BUFFER_FLAG_KEY_FRAME);
            HmcMediaExtractor.written(path, frame);
        }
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

    /** Scrolls the screen's main lane until the playhead is at time ms (the lane shows 20 ms a px). */
    public static void scrollTo(VideoClipsActivity host, long time) {
        host.tracks.B.scrollTo((int) (time / 20), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps the first shown view under root whose words are word (the tap goes to it or the view around it that takes taps);
     * an edit menu entry out of view is swiped into view first.
     */
    public static void tap(View root, String word) {
        View view = find(root, word);
        if (view == null) {
            view = swipeTo(root, word);
        }
        if (view == null) {
            throw new AssertionError("no \"" + word + "\" shown");
        }
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Taps the row (or other view) under root showing word, once it shows. */
    public static void tapRow(View root, String word) throws InterruptedException {
        MaterialPageViewModelTest.await(() -> shown(root, word));
        tap(root, word);
    }

    /** Taps the view under root showing word, once it shows, where it shows on the screen (see touch(View)). */
    public static void touch(View root, String word) throws InterruptedException {
        MaterialPageViewModelTest.await(() -> shown(root, word));
        touch(find(root, word));
    }

    /**
     * Taps the middle of view's place on the screen, laid out first, as a finger does: the press and lift go to whatever
     * shows there, so a view with no size takes no tap.
     */
    public static void touch(View view) {
        View screen = layOut(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            screen.dispatchTouchEvent(MotionEvent.obtain(now, now, action, at[0] + view.getWidth() / 2F,
                    at[1] + view.getHeight() / 2F, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays out the screen view is on, and returns it. */
    private static View layOut(View view) {
        View screen = view.getRootView();
        screen.measure(View.MeasureSpec.makeMeasureSpec(screen.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(screen.getHeight(), View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, screen.getWidth(), screen.getHeight());
        return screen;
    }

    /**
     * Whether the view under root showing word shows its word whole on the laid-out screen: on one line, and neither the
     * view, the screen nor a view around it cuts it.
     */
    public static boolean whole(View root, String word) {
        layOut(root);
        TextView view = (TextView) find(root, word);
        if (view == null || view.getLineCount() != 1) {
            return false;
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        int left = at[0] + view.getTotalPaddingLeft();
        int top = at[1] + view.getTotalPaddingTop();
        Layout words = view.getLayout();
        Rect shown = new Rect();
        return view.getPaint().measureText(word) <= view.getWidth() - view.getTotalPaddingLeft() - view.getTotalPaddingRight()
                && view.getGlobalVisibleRect(shown) && shown.contains(left + (int) words.getLineLeft(0), top,
                        left + (int) Math.ceil(words.getLineRight(0)), top + words.getHeight());
    }

    /**
     * Scrolls the edit menu under root to its entry showing word, as a swipe along the menu does, and returns the entry
     * (null for none).
     */
    public static View swipeTo(View root, String word) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() instanceof l_2) {
            List<String> names = ((l_2) ((RecyclerView) root).getAdapter()).names;
            int at = names == null ? -1 : names.indexOf(word);
            if (at >= 0) {
                ((RecyclerView) root).scrollToPosition(at);
                layOut(root);
                return find(root, word);
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = swipeTo(((ViewGroup) root).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a view under root shows word. */
    public static boolean shown(View root, String word) {
        return find(root, word) != null;
    }

    private static View find(View view, String word) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The screen of type that screen asked to start for a result, opened with that intent. */
    public static <T extends Activity> T started(Activity screen, Class<T> type) {
        Intent intent = shadowOf(screen).getNextStartedActivityForResult().intent;
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError(intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands what screen finished with back to the screen that started it. */
    public static void returnResult(Activity screen, Activity caller) {
        shadowOf(caller).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    public interface Condition {
        boolean met();
    }

    /** Runs the main looper's due work (the clock stays) until condition holds, for up to 5 s. */
    public static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.met()) {
            throw new AssertionError("timed out");
        }
    }

    /** Registers the device's media store, empty, and returns it. */
    public static MediaStoreProvider mediaStore() {
        return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
    }

    /** The device's media store: its pictures, videos and sounds as rows of MediaStore columns, in the order they were added. */
    public static final class MediaStoreProvider extends ContentProvider {
        public final List<ContentValues> images = new ArrayList<>();
        public final List<ContentValues> videos = new ArrayList<>();
        public final List<ContentValues> sounds = new ArrayList<>();

        /** Lists the file at path: a video of length ms, or a picture when length is 0. */
        public void add(String path, long length) {
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DATA, path);
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
            row.put(MediaStore.MediaColumns.SIZE, new File(path).length());
            row.put(MediaStore.MediaColumns.WIDTH, 1920);
            row.put(MediaStore.MediaColumns.HEIGHT, 1080);
            if (length > 0) {
                row.put(MediaStore.MediaColumns.DURATION, length);
            }
            insert(length > 0 ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        }

        /** Lists the sound file at path, length ms long as the media readers report it. */
        public void addSound(String path, long length) {
            ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(length));
            ContentValues row = new ContentValues();
            row.put(MediaStore.MediaColumns.DATA, path);
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, new File(path).getName());
            insert(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row);
        }

        private List<ContentValues> table(Uri uri) {
            String table = uri.toString();
            return table.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString()) ? images
                    : table.startsWith(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI.toString()) ? sounds : videos;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            List<ContentValues> rows = table(uri);
            int offset = args == null ? 0 : args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
            int limit = args == null ? Integer.MAX_VALUE : args.getInt(ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = offset; i < rows.size() && cursor.getCount() < limit; i++) {
                Object[] values = new Object[projection.length];
                for (int column = 0; column < projection.length; column++) {
                    values[column] = rows.get(i).get(projection[column]);
                }
                cursor.addRow(values);
            }
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return query(uri, projection, (Bundle) null, null);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            ContentValues row = new ContentValues(values);
            long id = images.size() + videos.size() + sounds.size() + 1;
            row.put(MediaStore.MediaColumns._ID, id);
            table(uri).add(row);
            return ContentUris.withAppendedId(uri, id);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
