package task;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

import util.TimeFormatter;

/** On the UI thread: counts one recorded buffer into the take's length and draws its peak. */
public final class RecordCompleteRunnable implements Runnable {
    public final AudioRecorderPanelFragment fragment;
    public final long duration;
    public final int peak;

    public RecordCompleteRunnable(AudioRecorderPanelFragment fragment, long duration, int peak) {
        this.fragment = fragment;
        this.duration = duration;
        this.peak = peak;
    }

    @Override
    public void run() {
        fragment.recordDuration += duration;
        fragment.timeView.setText(TimeFormatter.format(fragment.recordDuration, true));
        fragment.waveView.a(peak);
    }
}
