/*
 * Reads the media row at activity.L through the content resolver and turns its first row into a
 * Photo. It then switches to the UI thread to return that photo as the activity result or hand it
 * to activity.J. The column list is stored lazily in the shared AlbumModel singleton, so the first
 * task to run fixes it for later queries.
 */
package evsalix.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import album.AlbumModel;
import models.Photo;
import settings.Setting;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

public final class MediaQueryTask implements Runnable {

    public final EasyPhotosActivity activity;

    public MediaQueryTask(EasyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Uri uri = activity.L;
        AlbumModel albumModel = AlbumModel.getInstance();
        String[] projections = albumModel.projections;
        // Only an unset or empty list is replaced; Setting.queryDimensions chooses the 10-column
        // array (with width, height and orientation) or the 7-column one.
        if (projections == null || projections.length == 0) {
            if (Setting.queryDimensions) {
                albumModel.projections = new String[]{"_id", "_data", "_display_name", "date_modified", "mime_type",
                        "_size", "bucket_display_name", "width", "height", "orientation"};
            } else {
                albumModel.projections = new String[]{"_id", "_data", "_display_name", "date_modified", "mime_type",
                        "_size", "bucket_display_name"};
            }
        }
        String[] columns = albumModel.projections;
        // 包含宽高和方向列时才读取尺寸
        boolean hasDimensions = columns.length > 8;
        Cursor cursor = activity.getContentResolver().query(uri, columns, null, null, null);
        Photo photo = null;
        if (cursor != null) {
            int albumNameIndex = cursor.getColumnIndex("bucket_display_name");
            if (cursor.moveToFirst()) {
                // Indexes 1 to 5 assume the order of the default arrays above: _data,
                // _display_name, date_modified, mime_type, _size.
                String path = cursor.getString(1);
                String name = cursor.getString(2);
                long dateTime = cursor.getLong(3);
                String type = cursor.getString(4);
                long size = cursor.getLong(5);
                int width = 0;
                int height = 0;
                int orientation = 0;
                if (hasDimensions) {
                    width = cursor.getInt(cursor.getColumnIndex("width"));
                    height = cursor.getInt(cursor.getColumnIndex("height"));
                    orientation = cursor.getInt(cursor.getColumnIndex("orientation"));
                    // 旋转90或270度时交换宽高
                    if (90 == orientation || 270 == orientation) {
                        // Example: orientation 90 with width 4000 and height 3000 yields width
                        // 3000 and height 4000.
                        int temp = width;
                        width = height;
                        height = temp;
                    }
                }
                // In both default arrays bucket_display_name sits at index 6; getColumnIndex gives
                // -1 when the column is absent, which this check skips.
                if (albumNameIndex > 0) {
                    activity.M = cursor.getString(albumNameIndex);
                }
                photo = new Photo(name, uri, path, dateTime, width, height, orientation, size, 0L, type);
            }
            cursor.close();
        }
        // With a null cursor or no row, the task returns without touching the UI.
        if (photo == null) return;
        // Copied into an unchanging local so the anonymous Runnable can capture it.
        Photo media = photo;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.K.dismiss();
                // In camera-only mode, or when o.a() is empty, the photo is appended to
                // activity.r, returned with selectedOriginal false, and the activity finishes;
                // otherwise activity.J receives it.
                if (Setting.cameraOnly || activity.o.a().isEmpty()) {
                    Intent intent = new Intent();
                    media.selectedOriginal = false;
                    activity.r.add(media);
                    intent.putParcelableArrayListExtra("keyOfEvsaLixResult", activity.r);
                    intent.putExtra("keyOfEvsaLixResultSelectedOriginal", false);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                } else {
                    activity.J(media);
                }
            }
        });
    }
}
