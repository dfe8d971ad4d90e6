/*
 * Pages the device's images out of MediaStore for a picker, newest first by date added, 20 rows
 * per page, optionally filtered by a keyword matched anywhere in the file path. The constructor
 * wires a LivePagedListBuilder to a factory that hands out one ImageDataSource until it is
 * invalidated. A boundary callback reports through loadingState whether anything was found. Each
 * data source load calls queryImages with a page index. queryImages drops rows it cannot use and
 * records that in hasMoreData, which the load then reads and resets to decide whether to ask for
 * the next page.
 */
package com.huawei.hms.videoeditor.ui.material;

import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.paging.DataSource;
import androidx.paging.LivePagedListBuilder;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import java.io.File;
import java.util.ArrayList;

import app.materials.listeners.MediaDatabaseHolder;

import app.utils2.CommonUtils;

import app.log.LogUtil;

import app.log.MediaTypeUtil;

import app.media.MediaInfo;

public class ImagePickerViewModel extends AndroidViewModel {
    public final LiveData<PagedList<MediaInfo>> pagedItems;

    /**
     * False after a first load that yields no items, true once an item reaches the front of the
     * list; postValue lets the callbacks run on any thread.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    // Set when rows were skipped, so paging goes on even after a short page.
    public boolean hasMoreData = false;

    /**
     * Blank means no filter. A new value applies only to queries run after it is set; pages
     * already loaded keep their items until the data source is invalidated and the factory makes a
     * new one.
     */
    public String keyword = "";

    public DataSource dataSource;

    public ImagePickerViewModel(@NonNull Application application) {
        super(application);

        PagedList.BoundaryCallback<MediaInfo> pagedCallback = new PagedList.BoundaryCallback<MediaInfo>() {

            @Override
            public void onZeroItemsLoaded() {
                loadingState.postValue(false);
            }

            @Override
            public void onItemAtFrontLoaded(@NonNull MediaInfo mediaInfo) {
                loadingState.postValue(true);
            }

            @Override
            public void onItemAtEndLoaded(@NonNull MediaInfo mediaInfo) {
            }
        };

        DataSource.Factory<Integer, MediaInfo> dataSourceFactory = new DataSource.Factory<Integer, MediaInfo>() {

            @NonNull
            @Override
            public DataSource create() {
                // The cached source is reused while valid, so invalidating it is what makes paging
                // restart from key 0 with the current keyword.
                if (dataSource == null || dataSource.isInvalid()) {
                    dataSource = new ImageDataSource();
                }
                return dataSource;
            }
        };

        // loadInitial ignores the 40-row initial hint and reads one 20-row page, so the first list
        // holds at most 20 items.
        PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(20)
            .setInitialLoadSizeHint(40)
            .setPrefetchDistance(40)
            .build();

        pagedItems = new LivePagedListBuilder<Integer, MediaInfo>(dataSourceFactory, config)
            .setInitialLoadKey(0)
            .setBoundaryCallback(pagedCallback)
            .build();
    }

    /**
     * Reads one page of images. It returns an empty list if the query throws or gives no cursor.
     * Unusable rows are skipped, and each skip sets vm.hasMoreData, which
     * tells the data source to keep paging.
     */
    public static ArrayList<MediaInfo> queryImages(ImagePickerViewModel vm, Context context, int pageIndex) {
        ArrayList<MediaInfo> results = new ArrayList<>();

        String[] projection = new String[] {MediaStore.Images.Media._ID, MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME};

        // Wraps the keyword for LIKE, so "DCIM" becomes "%DCIM%" and matches anywhere in the path;
        // a % or _ inside the keyword also acts as a wildcard.
        String keywordSel = "%" + vm.keyword + "%";
        String[] keywordArgs = new String[] {keywordSel};

        Cursor cursor = null;
        try {
            // Only API levels above Q take the Bundle route with an explicit limit and offset; Q
            // and below put the limit into the sort-order string. Both read rows pageIndex*20 to
            // pageIndex*20+19, so page 2 starts at offset 40.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION,
                    CommonUtils.isBlank(vm.keyword) ? null : MediaStore.Images.Media.DATA + " like?");
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                    CommonUtils.isBlank(vm.keyword) ? null : keywordArgs);
                // projection[5] is DATE_ADDED, so the newest images come first and page boundaries
                // follow that order.
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, projection[5] + " DESC");
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, 20);
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, pageIndex * 20);
                cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, queryArgs, null);
            } else {
                String selection = CommonUtils.isBlank(vm.keyword) ? null : MediaStore.Images.Media.DATA + " like?";
                String[] selectionArgs = CommonUtils.isBlank(vm.keyword) ? null : keywordArgs;
                // Uses SQLite's LIMIT offset , count form, so page 2 ends the sort order with
                // "DESC LIMIT 40 , 20".
                String sortOrder =
                    projection[5] + " DESC LIMIT " + pageIndex * 20 + " , " + 20;
                cursor = context.getContentResolver()
                    .query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
            }
        } catch (SecurityException securityException) {
            LogUtil.logInfo("query media failed: SecurityException");
        } catch (IllegalArgumentException illegalArgumentException) {
            LogUtil.logInfo("query media failed: IllegalArgumentException");
        }
        // If the query threw or returned null, cursor stays null, the loop is skipped and an empty
        // list is returned.
        while (cursor != null && cursor.moveToNext()) {
            try {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(projection[0]));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(projection[3]));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(projection[4]));
                long lastModified = cursor.getLong(cursor.getColumnIndexOrThrow(projection[5]));
                int width = cursor.getInt(cursor.getColumnIndexOrThrow(projection[6]));
                int height = cursor.getInt(cursor.getColumnIndexOrThrow(projection[7]));

                // Builds the content URI from the row's _ID; for example, id 57 gives the images
                // collection URI with /57 appended.
                Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));

                // Below Q the path must name an existing, non-empty file. On Q and above these
                // disk checks are skipped and only the type check applies.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (TextUtils.isEmpty(path)) {
                        // Each skip marks hasMoreData, because the page then holds fewer than 20
                        // items even though later rows may exist.
                        vm.hasMoreData = true;
                        continue;
                    }
                    File file = new File(path);
                    if (!file.exists()) {
                        vm.hasMoreData = true;
                        continue;
                    }
                    if (file.length() <= 0) {
                        vm.hasMoreData = true;
                        continue;
                    }
                }
                if (!MediaTypeUtil.isSupported(path)) {
                    vm.hasMoreData = true;
                    continue;
                }
                MediaInfo item;
                // When a stored record exists for this path, that object is returned with only its
                // keyword updated; the cursor's size, date and dimensions are not copied onto it.
                MediaInfo mediaInfo = MediaDatabaseHolder.Holder.INSTANCE.findByPath(path);
                if (mediaInfo != null) {
                    mediaInfo.keyword = vm.keyword;
                    item = mediaInfo;
                } else {
                    item = new MediaInfo();
                    item.keyword = vm.keyword;
                    item.path = path;
                    item.sourcePath = path;
                    item.uri = uri;
                    item.fileSize = size;
                    item.mimeType = mimeType;
                    item.modifiedTime = lastModified;
                    item.width = width;
                    item.height = height;
                }
                results.add(item);
            } catch (Exception illegalArgumentException) {
                LogUtil.logInfo(illegalArgumentException.getMessage());
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        return results;
    }

    /**
     * Keys are page indexes: page 0 is loaded first, and each next key is the current one plus 1.
     */
    public final class ImageDataSource extends PageKeyedDataSource<Integer, MediaInfo> {
        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaInfo> callback) {
            boolean hasMore = false;
            ArrayList<MediaInfo> results = queryImages(ImagePickerViewModel.this, getApplication().getApplicationContext(),
                0);
            int next = 0;
            // A query returns at most 20 rows, so this test holds only for a full page. For
            // example, 20 items give next key 1, and 17 items with no skips give a null key so
            // paging stops. With 17 items and 3 skipped rows, paging continues through
            // hasMoreData.
            if (results.size() != 0 && results.size() % 20 == 0) {
                hasMore = true;
            }
            // The flag is shared state. It is read after the query that set it and reset here, so
            // the next page starts unmarked.
            if (hasMoreData) {
                hasMoreData = false;
                hasMore = true;
            }
            // A null previous key means nothing is ever loaded before page 0.
            callback.onResult(results, null, hasMore ? next + 1 : null);
        }

        /**
         * Left empty because every page reports a null previous key.
         */
        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaInfo> callback) {
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaInfo> callback) {
            boolean hasMore = false;
            ArrayList<MediaInfo> results = queryImages(ImagePickerViewModel.this, getApplication().getApplicationContext(), params.key);

            if (results.size() != 0 && results.size() % 20 == 0) {
                hasMore = true;
            }
            if (hasMoreData) {
                hasMoreData = false;
                hasMore = true;
            }
            // A null next key ends paging after this page.
            callback.onResult(results, hasMore ? params.key + 1 : null);
        }
    }
}
