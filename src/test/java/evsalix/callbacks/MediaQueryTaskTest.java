package evsalix.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;

import album.AlbumModel;
import models.Photo;
import settings.Setting;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

/** The camera shot (Android Q) is read back from the media store as the picker screen starts it. */
@RunWith(RobolectricTestRunner.class)
public class MediaQueryTaskTest {
    private static final Uri SHOT = Uri.parse("content://shots/images/7");

    /** Media store rows in the order of the task's projection. */
    public static final class ShotProvider extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(projection);
            Object[] row = {7L, "/sdcard/DCIM/shot.jpg", "shot.jpg", 1700000000L, "image/jpeg", 2048L, "Camera",
                    4000, 3000, 90};
            Object[] values = new Object[projection.length];
            System.arraycopy(row, 0, values, 0, projection.length);
            cursor.addRow(values);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(ShotProvider.class, "shots");
        reset();
    }

    @After
    public void reset() {
        AlbumModel.getInstance().projections = null;
        AlbumModel.getInstance().a().clear();
        Setting.queryDimensions = false;
        Setting.cameraOnly = false;
    }

    /** Starts the query as the screen does and waits until its UI-thread part has run. */
    private static void runShot(EasyPhotosActivity activity) throws InterruptedException {
        activity.L = SHOT;
        activity.onCameraResultForQ();
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!activity.K.isShowing()) return;
            Thread.sleep(10);
        }
    }

    @Test
    public void emptyAlbumReturnsTheShotAsResult() throws InterruptedException {
        EasyPhotosActivity activity = Robolectric.buildActivity(EasyPhotosActivity.class).setup().get();
        runShot(activity);

        assertFalse(activity.K.isShowing());
        assertEquals("Camera", activity.M);
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        Intent result = shadow.getResultIntent();
        ArrayList<Photo> photos = result.getParcelableArrayListExtra("keyOfEvsaLixResult");
        assertEquals(1, photos.size());
        Photo photo = photos.get(0);
        assertEquals("/sdcard/DCIM/shot.jpg", photo.path);
        assertEquals("shot.jpg", photo.name);
        assertEquals(2048L, photo.size);
        assertSame(SHOT, photo.uri);
        assertFalse(result.getBooleanExtra("keyOfEvsaLixResultSelectedOriginal", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shotJoinsTheAlbumWithTurnedDimensions() throws InterruptedException {
        Setting.queryDimensions = true;
        AlbumModel.getInstance().a().add(new Photo("old.jpg", SHOT, "/sdcard/old.jpg", 1L, 1, 1, 0, 1L, 0L, "image/jpeg"));
        EasyPhotosActivity activity = Robolectric.buildActivity(EasyPhotosActivity.class).setup().get();
        runShot(activity);

        assertFalse(activity.isFinishing());
        assertEquals(2, activity.o.a().size());
        Photo shot = activity.o.a().get(0);
        assertNotNull(shot);
        // Orientation 90: width and height trade places.
        assertEquals(3000, shot.width);
        assertEquals(4000, shot.height);
        assertEquals(90, shot.orientation);
    }
}
