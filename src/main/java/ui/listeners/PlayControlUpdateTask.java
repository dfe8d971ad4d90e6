/*
 * Runnable that applies two stored ints to the holder's DefaultPlayControlView: firstValue through
 * the static b, then secondValue through the static d.
 */
package ui.listeners;

import com.huawei.hms.videoeditor.ui.mediaeditor.menu.DefaultPlayControlView;

public final class PlayControlUpdateTask implements Runnable {

    public final PlayControlViewHolder holder;
    public final int firstValue;
    public final int secondValue;

    public PlayControlUpdateTask(PlayControlViewHolder holder, int firstValue, int secondValue) {
        this.holder = holder;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    @Override
    public void run() {
        // The values are fixed at construction, so running the task again reapplies the same pair.
        DefaultPlayControlView.b(holder.view, firstValue);
        DefaultPlayControlView.d(holder.view, secondValue);
    }
}
