/*
 * Runnable carrying one recording progress sample: when run, it formats the elapsed seconds into
 * the recorder panel's time view and passes progress to its wave view.
 */
package ui.callbacks;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;
import util.TimeFormatter;

public final class RecordingTimeUpdater implements Runnable{
    public final RecorderPanelListener owner;
    public final float seconds;
    public final int progress;

    public RecordingTimeUpdater(RecorderPanelListener owner, float seconds, int progress) {
        this.owner = owner;
        this.seconds = seconds;
        this.progress = progress;

    }

    @Override
    public void run() {
        // The cast drops the fraction, so 2.9 seconds is formatted as 2.
        String str = TimeFormatter.format((long) (seconds), true);
        AudioRecorderPanelFragment fragment = (AudioRecorderPanelFragment) owner.fragment;
        fragment.timeView.setText(str);
        fragment.waveView.a(progress);
    }
}
