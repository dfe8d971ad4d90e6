/*
 * Pages the device's videos out of MediaStore for a picker, newest first by modification date,
 * pageSize (20) rows per page, optionally filtered by a keyword matched anywhere in the file path.
 * The constructor builds the paged LiveData from a factory that reuses one VideoDataSource until
 * it is invalidated, with a boundary callback reporting into loadingState. queryVideos fills in
 * missing durations from file metadata and drops too-short, oversized and unreadable videos,
 * setting hasMoreData for each drop. The data source reads and resets that flag after every query
 * to decide whether to request the next page.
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

import geom.MediaMetadata;

import app.log.MediaFormats;

import app.media.MediaInfo;

public class VideoPickerViewModel extends AndroidViewModel {
    public final LiveData<PagedList<MediaInfo>> pagedItems;

    /**
     * False after a first load that finds nothing, true once an item reaches the front; postValue
     * lets the callbacks run on any thread.
     */
    public final MutableLiveData<Boolean> loadingState = new MutableLiveData<>();

    /**
     * Sets the query limit and offset and the full-page test; the paging config below repeats 20
     * as a literal.
     */
    public final int pageSize;

    // Set when rows were skipped, so paging goes on even after a short page.
    public boolean hasMoreData = false;

    /**
     * Blank disables the filter; a new value affects only queries run after it is set.
     */
    public String keyword;

    public DataSource dataSource;

    public VideoPickerViewModel(@NonNull Application application) {
        super(application);
        pageSize = 20;
        keyword = "";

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
                // Reuses the cached source while it is valid, so invalidation is what restarts
                // paging at key 0.
                if (dataSource == null || dataSource.isInvalid()) {
                    dataSource = new VideoDataSource();
                }
                return dataSource;
            }
        };

        PagedList.Config config = new PagedList.Config.Builder()
            .setPageSize(20)
            .setInitialLoadSizeHint(40)
            .setPrefetchDistance(40)
            .build();

        pagedItems = new LivePagedListBuilder<Integer, MediaInfo>(dataSourceFactory, config).setInitialLoadKey(0)
            .setBoundaryCallback(pagedCallback)
            .build();
    }

    public static ArrayList<MediaInfo> queryVideos(VideoPickerViewModel vm, Context context, int pageIndex) {
        ArrayList<MediaInfo> results = new ArrayList<>();
        String[] projection = new String[] {MediaStore.Video.Media._ID, MediaStore.Video.Media.DISPLAY_NAME,
            MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DATE_MODIFIED, MediaStore.Video.Media.DURATION, MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT};

        // Builds the LIKE pattern, so the keyword "Camera" becomes "%Camera%" and matches anywhere
        // in the path.
        String keywordSel = "%" + vm.keyword + "%";
        String[] keywordArgs = new String[] {keywordSel};

        Cursor cursor;
        try {
            // Above Q, limit and offset go in the query args; on Q and below they are appended to
            // the sort order as LIMIT offset , count. Either way, page 3 reads rows 60 to 79.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION,
                    CommonUtils.isBlank(vm.keyword) ? null : MediaStore.Video.Media.DATA + " like?");
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS,
                    CommonUtils.isBlank(vm.keyword) ? null : keywordArgs);
                // projection[5] is DATE_MODIFIED, so the most recently modified videos come first.
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, projection[5] + " DESC");
                queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, vm.pageSize);
                queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, pageIndex * vm.pageSize);
                cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, queryArgs, null);
            } else {
                String selection = CommonUtils.isBlank(vm.keyword) ? null : MediaStore.Video.Media.DATA + " like?";
                String[] selectionArgs = CommonUtils.isBlank(vm.keyword) ? null : keywordArgs;
                String sortOrder = projection[5] + " DESC LIMIT " + pageIndex * vm.pageSize + " , " + vm.pageSize;
                cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, sortOrder);
            }
        } catch (Exception illegalArgumentException) {
            // Any failure while querying returns the empty list at once, before any cursor is
            // read.
            LogUtil.logInfo(illegalArgumentException.getMessage());
            return results;
        }

        // A null cursor from the resolver skips the loop and also yields an empty list.
        while (cursor != null && cursor.moveToNext()) {
            try {
                int id = cursor.getInt(cursor.getColumnIndexOrThrow(projection[0]));
                String name = cursor.getString(cursor.getColumnIndexOrThrow(projection[1]));
                String path = cursor.getString(cursor.getColumnIndexOrThrow(projection[2]));
                long size = cursor.getLong(cursor.getColumnIndexOrThrow(projection[3]));
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(projection[4]));
                long lastModified = cursor.getLong(cursor.getColumnIndexOrThrow(projection[5]));
                // The duration is read as an int and widened to long.
                long duration = cursor.getInt(cursor.getColumnIndexOrThrow(projection[6]));
                int width = cursor.getInt(cursor.getColumnIndexOrThrow(projection[7]));
                int height = cursor.getInt(cursor.getColumnIndexOrThrow(projection[8]));
                Uri uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, String.valueOf(id));
                // A zero duration is replaced, along with width and height, from the file's
                // metadata; if no metadata is returned, the row is dropped.
                if (duration == 0) {
                    MediaMetadata metadata = MediaFormats.getMetadata(path);
                    if (metadata == null) {
                        vm.hasMoreData = true;
                        continue;
                    }
                    duration = metadata.duration;
                    width = metadata.width;
                    height = metadata.height;
                }
                // MediaStore gives DURATION in milliseconds, so a 0.4 s clip falls under 500 and
                // is dropped.
                if (duration < 500) {
                    vm.hasMoreData = true;
                    continue;
                }
                // A row with either side above 4096 is dropped. Because this check runs first, the
                // product below is at most 4096 * 4096 = 16777216 and cannot overflow an int.
                if (width > 4096 || height > 4096) {
                    vm.hasMoreData = true;
                    continue;
                }
                // On models flagged by isSpecialModel, frames of 8294400 pixels or more are
                // dropped; a 3840 x 2160 video is exactly 8294400 pixels and is excluded.
                if (CommonUtils.isSpecialModel() && width * height >= 8294400) {
                    vm.hasMoreData = true;
                    LogUtil.logDebug("Exclude 4K");
                    continue;
                }
                // Below Q the path must be non-empty and name an existing non-empty file; these
                // checks run after the duration and size filters.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    if (TextUtils.isEmpty(path)) {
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

                MediaInfo item;
                // An existing stored record for the path is returned with only its keyword
                // updated, so its own duration and size take the place of the cursor's.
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
                    item.duration = duration;
                    item.width = width;
                    item.height = height;
                }
                results.add(item);
            } catch (RuntimeException ee) {
                // A row that throws is logged and dropped without setting hasMoreData.
                LogUtil.logInfo(ee.getMessage());
            }
        }
        if (cursor != null && !cursor.isClosed()) {
            cursor.close();
        }
        results.size();
        int logLevel = LogUtil.level;
        return results;
    }

    /**
     * Keys are page indexes starting at 0, and each next key is the current one plus 1. Previous
     * keys are always null, so loadBefore has nothing to do.
     */
    public final class VideoDataSource extends PageKeyedDataSource<Integer, MediaInfo> {
        @Override
        public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, MediaInfo> callback) {
            boolean hasMore = false;
            ArrayList<MediaInfo> results =
                VideoPickerViewModel.queryVideos(VideoPickerViewModel.this, getApplication().getApplicationContext(), 0);
            // Only a full page of pageSize rows passes this test. For example, 20 rows give next
            // key 1, while 12 rows end paging unless rows were skipped.
            if (results.size() != 0 && results.size() % VideoPickerViewModel.this.pageSize == 0) {
                hasMore = true;
            }
            // hasMoreData was set by the query just run; resetting it here keeps one page's skips
            // from extending a later page.
            if (VideoPickerViewModel.this.hasMoreData) {
                VideoPickerViewModel.this.hasMoreData = false;
                hasMore = true;
            }
            int next = 0;
            callback.onResult(results, null, hasMore ? next + 1 : null);
        }

        @Override
        public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaInfo> callback) {
        }

        @Override
        public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, MediaInfo> callback) {
            boolean hasMore = false;
            ArrayList<MediaInfo> results = VideoPickerViewModel.queryVideos(VideoPickerViewModel.this, getApplication().getApplicationContext(), params.key);
            if (results.size() != 0 && results.size() % VideoPickerViewModel.this.pageSize == 0) {
                hasMore = true;
            }
            if (VideoPickerViewModel.this.hasMoreData) {
                VideoPickerViewModel.this.hasMoreData = false;
                hasMore = true;
            }
            // A null key stops further loadAfter calls.
            callback.onResult(results, hasMore ? params.key + 1 : null);
        }
    }
}
