package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

/** The device image picker pages through the media store, newest first, 20 at a time. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerViewModelTest {

    @Test
    public void imagesArePagedNewestFirst() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        Application app = RuntimeEnvironment.getApplication();
        ImagePickerViewModel vm = new ImagePickerViewModel(app);
        List<PagedList<MediaInfo>> lists = new ArrayList<>();
        vm.pagedItems.observeForever(lists::add);

        await(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 20);
        PagedList<MediaInfo> list = lists.get(lists.size() - 1);
        assertEquals("/sdcard/DCIM/img44.jpg", list.get(0).path);
        assertEquals(44L, list.get(0).modifiedTime);

        // reaching the end of the first page fetches the next pages (prefetch distance 40)
        list.loadAround(19);
        await(() -> list.size() == 45);
        assertEquals("/sdcard/DCIM/img0.jpg", list.get(44).path);
        assertEquals(Boolean.TRUE, vm.loadingState.getValue());
    }

    @Test
    public void keywordNarrowsTheList() throws Exception {
        Robolectric.setupContentProvider(FakeMediaStore.class, MediaStore.AUTHORITY);
        ImagePickerViewModel vm = new ImagePickerViewModel(RuntimeEnvironment.getApplication());
        List<PagedList<MediaInfo>> lists = new ArrayList<>();
        vm.pagedItems.observeForever(lists::add);
        await(() -> !lists.isEmpty() && lists.get(lists.size() - 1).size() == 20);

        vm.keyword = "img4";
        vm.dataSource.invalidate();
        // img4 and img40 to img44
        await(() -> lists.get(lists.size() - 1).size() == 6);
        assertEquals("img4", lists.get(lists.size() - 1).get(0).keyword);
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

    /** The media store's images: 45 photos added at times 0 to 44; honours LIMIT/OFFSET and a path LIKE. */
    public static final class FakeMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, Bundle args, CancellationSignal signal) {
            String like = args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS) == null ? null
                    : args.getStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS)[0].replace("%", "");
            int limit = args.getInt(ContentResolver.QUERY_ARG_LIMIT, Integer.MAX_VALUE);
            int offset = args.getInt(ContentResolver.QUERY_ARG_OFFSET, 0);
            MatrixCursor cursor = new MatrixCursor(projection);
            int skipped = 0;
            for (int i = 44; i >= 0 && cursor.getCount() < limit; i--) {
                String path = "/sdcard/DCIM/img" + i + ".jpg";
                if (like != null && !path.contains(like) || skipped++ < offset) {
                    continue;
                }
                cursor.addRow(new Object[] {i, "img" + i + ".jpg", path, 100L, "image/jpeg", (long) i, 640, 480, "DCIM"});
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
