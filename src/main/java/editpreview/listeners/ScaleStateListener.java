/*
 * Copies the scroll view's scaling state into the fragment and, when scaling ends, schedules a
 * follow-up task.
 */
package editpreview.listeners;

import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;

import app.log.LogUtil;

/**
 视频缩放状态监听器
 */
public final class ScaleStateListener implements MainHorizontalScrollView.ScaleListener{

    public final EditPreviewFragment fragment;

    public ScaleStateListener(EditPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setScaling(boolean state) {
        fragment.w = state;
        fragment.timelineLayout.dynamicWidth = state;
        LogUtil.info("onScaleStatedChanged: " + state);
        // When scaling ends, P is set and Q is posted on u to run after 200 ms.
        if (!state) {
            fragment.P = true;
            fragment.u.postDelayed(fragment.Q, 200);
        }
    }
}
