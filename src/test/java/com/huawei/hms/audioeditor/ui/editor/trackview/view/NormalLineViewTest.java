package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.viewmodel.LaneData;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The strip under the lanes follows the timeline's zoom and scale, and shows only while a lane holds a clip. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class NormalLineViewTest {
    @Test
    public void theStripFollowsTheZoomAndShowsOnlyWithClips() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("strip", 1000, (short) 1000));
        t_2 viewModel = host.viewModel;
        NormalLineView line = new NormalLineView(host, viewModel);
        viewModel.refreshLanes();
        line.clipData = viewModel.trackModel.data;

        viewModel.trackIndex.setValue(2);
        viewModel.volume.setValue(90.0);
        ShadowLooper.idleMainLooper();

        assertEquals(2, line.zoomLevel);
        assertEquals(90.0, line.pixelsPerStep, 0);
        line.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(5, line.getMeasuredHeight());

        line.clipData = new LaneData().data;
        line.requestLayout();
        line.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        assertEquals(0, line.getMeasuredHeight());
    }
}
