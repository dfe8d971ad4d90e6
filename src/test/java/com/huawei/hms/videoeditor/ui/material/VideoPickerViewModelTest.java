package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.paging.PagedList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.media.MediaInfo;

/** The device video picker pages through the media store; clips under half a second are left out. */
@RunWith(RobolectricTestRunner.class)
public class VideoPickerViewModelTest {

    @Test
    public void shortClipsAreSkippedAndPagingGoesOn() throws Exception {
        Robolectric.setupContentProvider(FakeVideoStore.class, MediaStore.AUTHORITY);
        VideoPickerViewModel vm = new VideoPickerViewModel(RuntimeEnvironment.getApplication());
        List<PagedList<MediaInfo>> lists = new ArrayList<>();
        vm.pagedItems.observeForever(lists::add);

        // the newest clip is 300 ms long: the first page holds 19, and the next page is still asked for
        await(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 19);
        PagedList<MediaInfo> list = lists.get(lists.size() - 1);
        assertEquals("/sdcard/Movies/vid23.mp4", list.get(0).path);
        assertEquals(24000L, list.get(0).duration);

        list.loadAround(18);
        await(() -> list.size() == 24);
        assertEquals("/sdcard/Movies/vid0.mp4", list.get(23).path);
    }

    private interface Condition {
        boolean met();
    }

    private static void await(Condition condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.met(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.met());
    }

    /** The media store's videos: 25 clips modified at times 0 to 24, clip i lasting i + 1 seconds (the newest 300 ms). */
    public static final class FakeVideoStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            int limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE);
            int offset = args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
            MatrixCursor cursor = new MatrixCursor(projection);
            for (int i = 24 - offset; i >= 0 && cursor.getCount() < limit; i--) {
                long duration = i == 24 ? 300L : (i + 1) * 1000L;
                cursor.addRow(new Object[] {i, "vid" + i + ".mp4", "/sdcard/Movies/vid" + i + ".mp4", 1000L, "video/mp4",
                        (long) i, duration, 1280, 720});
            }
            return cursor;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            throw new UnsupportedOperationException();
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
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
