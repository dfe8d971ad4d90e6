package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.MainLineRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import app.edit.EditorHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * A long-pressed clip dragged on the timeline list: it follows the finger, snaps its edge to another
 * clip's edge, moves to the lane under the finger, and the release commits the move into the engine.
 * At zoom 1 a step of 120 px is 200 ms: clip A (1000 ms) covers 0..600 px on lane 0, clip B (500 ms)
 * starts at 1500 ms (900 px) on lane 1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class MainRecyclerViewTest {
    private t_2 viewModel;
    private MainRecyclerView list;
    private HAEAsset a;
    private HAEAsset b;

    private void openTwoClips() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("drag-a", 1000, (short) 1000));
        viewModel = host.viewModel;
        viewModel.position.setValue(1500L);
        viewModel.addAudioAsset("b", AudioHost.wav("drag-b", 500, (short) 2000), false);
        ShadowLooper.idleMainLooper();
        a = viewModel.laneContainer.d(0).assets.get(0);
        b = viewModel.laneContainer.d(1).assets.get(0);

        list = new MainRecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        viewModel.refreshLanes();
        list.setAdapter(new MainLineRecyclerViewAdapter(host, viewModel, viewModel.trackModel));
        host.addContentView(list, new ViewGroup.LayoutParams(1080, 600));
        list.observeViewModel(viewModel);
        viewModel.trackIndex.setValue(1);
        viewModel.volume.setValue(120.0);
        viewModel.position.setValue(0L);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 600);
        ShadowLooper.idleMainLooper();

        // The long press on B names it; the list takes it as the dragged view.
        viewModel.assetPath.setValue(b.y);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        list.dispatchTouchEvent(event);
        event.recycle();
    }

    private float laneY(int lane) {
        View row = list.getChildAt(lane);
        return row.getTop() + row.getHeight() / 2f;
    }

    @Test
    public void aClipDraggedNextToAnotherSnapsToItsEndAndMovesToItsLane() throws Exception {
        openTwoClips();
        assertEquals(b.y, list.dragView.trackId);

        touch(MotionEvent.ACTION_DOWN, 1000, laneY(1));
        // B's start to 602 px, 2 px right of A's end.
        touch(MotionEvent.ACTION_MOVE, 702, laneY(0));

        assertEquals(-1, list.dragMode);
        assertEquals(1000, list.dragTime);
        assertEquals(600, list.dragView.getStartX());
        assertSame(list.getChildAt(0), list.dragView.getParent());

        touch(MotionEvent.ACTION_UP, 702, laneY(0));

        assertEquals(0, b.laneIndex);
        assertEquals(1000, b.startTime);
        assertEquals(1500, b.endTime);
        assertEquals(2, viewModel.laneContainer.d(0).assets.size());
        assertEquals(0, viewModel.laneContainer.d(1).assets.size());
    }

    @Test
    public void aFreeDragTakesItsTimeFromThePixels() throws Exception {
        openTwoClips();
        touch(MotionEvent.ACTION_DOWN, 1000, laneY(1));
        touch(MotionEvent.ACTION_MOVE, 880, laneY(1));

        assertEquals(0, list.dragMode);
        assertEquals(1300, list.dragTime);

        touch(MotionEvent.ACTION_UP, 880, laneY(1));

        assertEquals(1, b.laneIndex);
        assertEquals(1300, b.startTime);
        assertEquals(1800, b.endTime);
    }

    /** In the host as its starter opens it (0.105 px a ms): B long-pressed and moved right 600 ms lands there; C moved
     *  up a row lands on B's lane; B long-pressed there (under C's strip, the later on the row) is the clip picked up,
     *  and dropped over C stays where it was; undo and redo step each drag. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void clipsLongPressedAndMovedLandThereOneUndoStepEach() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("drag-a", 3000, (short) 1000));
        viewModel = host.viewModel;
        viewModel.position.setValue(600L);
        viewModel.addAudioAsset("b", AudioHost.wav("drag-b", 1500, (short) 2000), false);
        viewModel.position.setValue(3000L);
        viewModel.addAudioAsset("c", AudioHost.wav("drag-c", 1000, (short) 3000), false);
        viewModel.position.setValue(0L);
        ShadowLooper.idleMainLooper();
        b = viewModel.laneContainer.d(1).assets.get(0);
        HAEAsset c = viewModel.laneContainer.d(2).assets.get(0);

        AudioHost.drag(host, b, 30, 650, 63, 0);
        assertPlace(b, 1, 1200, 2700);
        AudioHost.drag(host, c, 30, 650, 0, -AudioHost.strip(host, c).getHeight());
        assertPlace(c, 1, 3000, 4000);
        AudioHost.drag(host, b, 30, 650, 105, 0);
        assertEquals(b.y, host.previewFragment.A.dragView.trackId);
        assertPlace(b, 1, 1200, 2700);
        assertPlace(c, 1, 3000, 4000);

        View menu = AudioHost.shown(host).requireView();
        EditorHost.touch(menu.findViewById(R.id.menu_undo));
        assertPlace(c, 2, 3000, 4000);
        EditorHost.touch(menu.findViewById(R.id.menu_undo));
        assertPlace(b, 1, 600, 2100);
        EditorHost.touch(menu.findViewById(R.id.menu_redo));
        assertPlace(b, 1, 1200, 2700);
    }

    private static void assertPlace(HAEAsset clip, int lane, long start, long end) {
        assertEquals(lane, clip.laneIndex);
        assertEquals(start, clip.startTime);
        assertEquals(end, clip.endTime);
    }
}
