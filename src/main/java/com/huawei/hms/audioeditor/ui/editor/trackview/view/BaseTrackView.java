package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;

import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;
import com.huawei.hms.audioeditor.ui.viewmodel.TimelineViewModel;

/**
 * The audio kit's track view base under the name its views use; the trim-handle view itself is
 * com.huawei.hms.bravevel.ui.editor.trackview.view.BaseTrackView (the same kit, renamed package).
 */
public abstract class BaseTrackView extends com.huawei.hms.bravevel.ui.editor.trackview.view.BaseTrackView {
    /** The clip's length on the timeline (ms): a drag snapped by the right edge starts this much earlier. */
    public long trackOffsetTime;

    /** Marks this view selected when id is its track's. */
    public void h(String id) {
        updateSelection(id);
    }

    public BaseTrackView(Activity activity, BraveVelViewModel viewModel) {
        super(activity, (TimelineViewModel) viewModel);
    }
}
