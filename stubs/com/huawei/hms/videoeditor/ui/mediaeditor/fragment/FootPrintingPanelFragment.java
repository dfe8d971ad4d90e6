// Stands in for the video editor kit's beat-point panel (not in this repository): the track D, the editing model q,
// the add/delete label y and icon z, the selected point J (-1 for none) and whether it is selected (I), and the
// panel's width L.
package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.WaveTrackWithFootPrintsView;

public class FootPrintingPanelFragment extends BaseFragment {
    /** The timeline's width in px. */
    public static class TimelineHelper {
        public double width;

        public double getTimeLineWidth() {
            return width;
        }
    }

    /** Under LiveDataDispatcher 5's names: the scroll view, the timeline, its zoom and the track (D). */
    public android.widget.HorizontalScrollView scrollView;
    public final TimelineHelper timelineHelper = new TimelineHelper();
    public double scale = 1.0;
    public WaveTrackWithFootPrintsView trackView;

    public WaveTrackWithFootPrintsView D;
    public MenuFragment.Editing q = new MenuFragment.Editing();
    public TextView y;
    public ImageView z;
    public boolean I;
    public float J = -1;
    public int L;
}
