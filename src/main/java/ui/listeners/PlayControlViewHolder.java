/*
 * PlaybackProgress.Listener that only keeps the DefaultPlayControlView that PlayControlUpdateTask
 * reads when it runs.
 */
package ui.listeners;

import com.huawei.hms.videoeditor.ui.mediaeditor.menu.DefaultPlayControlView;
import playback.PlaybackProgress;

public final class PlayControlViewHolder implements PlaybackProgress.Listener {

    public final DefaultPlayControlView view;

    public PlayControlViewHolder(DefaultPlayControlView view) {
        this.view = view;
    }
}
