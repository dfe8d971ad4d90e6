package editpreview.listeners;

import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;

/** The timeline scroller's listener: owner is the preview fragment whose position a scroll seeks. */
public final class TimelineSeekListener implements MainHorizontalScrollView.ScrollListener {
    public final Object owner;

    public TimelineSeekListener(Object owner) {
        this.owner = owner;
    }
}
