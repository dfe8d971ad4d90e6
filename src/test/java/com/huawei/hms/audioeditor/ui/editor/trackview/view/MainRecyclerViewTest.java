package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.MainLineRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import org.junit.Before;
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

    @Before
    public void openTwoClips() throws Exception {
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
    public void aClipDraggedNextToAnotherSnapsToItsEndAndMovesToItsLane() {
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
    public void aFreeDragTakesItsTimeFromThePixels() {
        touch(MotionEvent.ACTION_DOWN, 1000, laneY(1));
        touch(MotionEvent.ACTION_MOVE, 880, laneY(1));

        assertEquals(0, list.dragMode);
        assertEquals(1300, list.dragTime);

        touch(MotionEvent.ACTION_UP, 880, laneY(1));

        assertEquals(1, b.laneIndex);
        assertEquals(1300, b.startTime);
        assertEquals(1800, b.endTime);
    }
}
