/*
 * Handles clicks on an item in the media picker. In single-pick mode (adapter.s false), it checks
 * the file's metadata, records details into a VideoFileEvent and asks HuaweiVideoEditor.q whether
 * the file can be used. Depending on the answer it may downsample or export first, then returns
 * the item as the MediaPickActivity result. In multi-select mode the item's codecType picks the
 * branch. 0 sets the checked description and shows a limit toast when o.canSelect refuses. A
 * nonzero value renumbers later entries of o.selectedItems and passes the item to o.select.
 */
package talrolia;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import app.analytics.event.VideoFileEvent;
import app.edit.DownsampleManager;
import app.log.MediaFormats;
import app.media.MediaInfo;

import callbacks.ExportCallback;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickAdapter;

import geom.MediaMetadata;

import util.ResourceUtils;

public final class TalroLiaClickListener implements View.OnClickListener {
    public final MediaPickAdapter adapter;
    public final int position;
    public final MediaInfo item;
    public final MediaPickAdapter.ViewHolder viewHolder;

    public TalroLiaClickListener(MediaPickAdapter adapter, int position, MediaInfo item, MediaPickAdapter.ViewHolder viewHolder) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        Context context = adapter.n;
        if (!adapter.s) {
            if (context instanceof MediaPickActivity) {
                MediaPickActivity activity = (MediaPickActivity) context;
                // The pick goes ahead when r is not positive, when metadata is missing, or when
                // trimStart is at least r; otherwise the click does nothing. Example: r 3000 with
                // trimStart 1000 is ignored.
                if (adapter.r <= 0 || MediaFormats.getMetadata(item.sourcePath) == null || item.trimStart >= adapter.r) {
                    // Metadata is read again; when it is null, all checks are skipped and the item
                    // is returned unchanged.
                    MediaMetadata data = MediaFormats.getMetadata(item.sourcePath);
                    if (data != null) {
                        MediaPickActivity.O(item);
                        // Event fields are filled from item fields exactly as assigned below; when
                        // no event exists, this recording is skipped and the pick continues.
                        VideoFileEvent videoFileEvent = VideoFileEvent.getOrCreate(item.sourcePath);
                        if (videoFileEvent != null) {
                            videoFileEvent.startTime = System.currentTimeMillis();
                            videoFileEvent.audioFormat = item.effectLabel;
                            videoFileEvent.videoFormat = item.audioPath;
                            videoFileEvent.resolution = item.bitRate + "*" + item.channels;
                            videoFileEvent.duration = item.trimStart;
                            videoFileEvent.frameRate = item.width;
                            videoFileEvent.bitRate = item.height;
                            videoFileEvent.channelCount = item.flipMode;
                            videoFileEvent.sampleRate = item.rotation;
                            videoFileEvent.bitDepth = item.maskType;
                        }
                        String videoPath = item.sourcePath;
                        // State 1 returns the item as is, and 2 swaps in a downsampled file before
                        // returning. 0 shows dialog Y and starts C with an ExportCallback, leaving
                        // the activity open. Any other value returns without a result.
                        int state = HuaweiVideoEditor.q(data.width, data.height, videoPath);
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 0) {
                                    Dialog dialog = activity.Y;
                                    if (dialog != null) {
                                        dialog.show();
                                    }
                                    HuaweiVideoEditor.C(item.sourcePath, new ExportCallback(activity, item));
                                }
                                return;
                            }
                            // The downsampled file for this path replaces sourcePath.
                            String output = DownsampleManager.SingletonHolder.INSTANCE.getDownSamplingFile(item.sourcePath);
                            // An empty output keeps the original sourcePath.
                            item.sourcePath = TextUtils.isEmpty(output) ? item.sourcePath : output;
                        }
                    }
                    // return data
                    Intent intent = new Intent();
                    // The item travels under key "select_result" with result code 200, then the
                    // activity closes.
                    intent.putExtra("select_result", item);
                    activity.setResult(200, intent);
                    activity.finish();
                }
            }
        } else {
            if (item.codecType == 0) {
                viewHolder.o.setContentDescription(context.getString(R.string.checked));
                // maxCount serves both as the plural quantity and as the format argument of the
                // toast text.
                if (!adapter.o.canSelect(item)) {
                    Resources resources = ResourceUtils.getResources();
                    int maxCount = adapter.o.maxCount;
                    Toast.makeText(context, resources.getQuantityString(R.plurals.media_max_send_images_or_videos_format, maxCount, maxCount), Toast.LENGTH_SHORT).show();
                }
            } else {
                viewHolder.o.setContentDescription(context.getString(R.string.check_out));
                MediaInfo mediaInfo;
                // The position must still be inside the adapter and hold an item before the
                // selection is changed.
                if (position < adapter.getItemCount() && (mediaInfo = (MediaInfo) adapter.getItem(position)) != null) {
                    // Entries from mediaInfo.codecType onward get their list index as codecType
                    // and are pushed through updateIndex. Example: with 4 selected and codecType
                    // 2, entries 2 and 3 become 2 and 3.
                    for (int i = mediaInfo.codecType; i < adapter.o.selectedItems.size(); i++) {
                        MediaInfo info = (MediaInfo) adapter.o.selectedItems.get(i);
                        info.codecType = i;
                        adapter.o.updateIndex(info);
                    }
                    adapter.o.select(item);
                }
            }
        }
    }
}
