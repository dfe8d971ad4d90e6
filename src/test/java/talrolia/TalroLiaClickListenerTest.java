package talrolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.widget.FrameLayout;

import androidx.paging.PagedList;
import androidx.paging.PositionalDataSource;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.media.MediaInfo;

/** The picker's media grid: one tap returns a clip (downsampling a large one first); in multi-pick mode taps pick up to the limit. */
@RunWith(RobolectricTestRunner.class)
public class TalroLiaClickListenerTest {

    @Test
    public void singlePickReturnsTheClip() {
        MediaPickActivity activity = Robolectric.buildActivity(MediaPickActivity.class).setup().get();
        MediaInfo clip = clip("/media/small.mp4", 720, 1280);

        tap(grid(activity, clip), 0);

        assertEquals(200, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("/media/small.mp4", ((MediaInfo) result.getParcelableExtra("select_result")).path);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void largeClipIsDownsampledFirstAndAFailedJobKeepsThePickerOpen() {
        MediaPickActivity activity = Robolectric.buildActivity(MediaPickActivity.class).setup().get();
        activity.Y = new Dialog(activity);
        MediaInfo clip = clip("/media/large.mp4", 2160, 3840);

        tap(grid(activity, clip), 0);

        assertFalse(activity.Y.isShowing());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void multiPickTakesClipsUpToTheLimit() {
        MediaPickActivity activity = Robolectric.buildActivity(MediaPickActivity.class).setup().get();
        HVEEditorLibraryApplication.setContext(activity.getApplication());
        activity.selectAdapter.p.maxCount = 1;
        MediaInfo first = clip("/media/a.mp4", 720, 1280);
        MediaInfo second = clip("/media/b.mp4", 720, 1280);
        MediaPickAdapter grid = grid(activity, first, second);
        grid.s = true;

        tap(grid, 0);
        tap(grid, 1);

        assertEquals(1, first.codecType);
        assertEquals(0, second.codecType);
        assertEquals(Collections.singletonList(first), activity.selectAdapter.p.selectedItems);
        assertEquals("Up to 1 image or video", ShadowToast.getTextOfLatestToast());

        tap(grid, 0);
        assertEquals(0, first.codecType);
        assertTrue(activity.selectAdapter.p.selectedItems.isEmpty());
    }

    private static MediaInfo clip(String path, int width, int height) {
        MediaInfo item = new MediaInfo();
        item.path = path;
        item.sourcePath = path;
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        return item;
    }

    private static MediaPickAdapter grid(MediaPickActivity activity, MediaInfo... items) {
        List<MediaInfo> rows = Arrays.asList(items);
        PositionalDataSource<MediaInfo> source = new PositionalDataSource<MediaInfo>() {
            @Override
            public void loadInitial(LoadInitialParams params, LoadInitialCallback<MediaInfo> callback) {
                callback.onResult(rows, 0, rows.size());
            }

            @Override
            public void loadRange(LoadRangeParams params, LoadRangeCallback<MediaInfo> callback) {
                callback.onResult(Collections.emptyList());
            }
        };
        MediaPickAdapter grid = new MediaPickAdapter(activity, activity.selectAdapter.p);
        grid.submitList(new PagedList.Builder<>(source, 10)
                .setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build());
        return grid;
    }

    private static void tap(MediaPickAdapter grid, int position) {
        MediaPickAdapter.ViewHolder row = grid.onCreateViewHolder(new FrameLayout((android.content.Context) grid.n), 0);
        grid.onBindViewHolder(row, position);
        row.itemView.performClick();
    }
}
