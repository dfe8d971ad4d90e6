/*
 * Runnable that sets playControl.r to VISIBLE or INVISIBLE, then calls a with the control's own z
 * field.
 */
package ui.listeners;

import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.menu.DefaultPlayControlView;

public final class PlayControlVisibilityTask implements Runnable {

    public final DefaultPlayControlView playControl;
    public final boolean visible;

    public PlayControlVisibilityTask(DefaultPlayControlView playControl, boolean visible) {
        this.playControl = playControl;
        this.visible = visible;
    }

    @Override
    public void run() {
        // INVISIBLE rather than GONE keeps r's space in the layout while it is hidden.
        playControl.r.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        playControl.a(playControl.z);
    }
}
