package androidx.activity;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioRecorderPanelFragment;

import toast.ToastMaker;

/** UI-thread steps of the editor panels, chosen by kind; 2: the microphone could not start. */
public final class e_2 implements Runnable {
    public final Object target;
    public final int kind;

    public e_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((android.view.View) target).invalidate();
            return;
        }
        if (kind == 2) {
            AudioRecorderPanelFragment f = (AudioRecorderPanelFragment) target;
            f.recorderViewModel.n.setValue(false);
            f.startButton.setBackgroundResource(R.drawable.icon_recorder_touch);
            f.recorderStatusView.setText(R.string.click_recoder);
            if (f.getContext() != null) {
                ToastMaker.makeText(f.getContext(), 0, f.getString(R.string.recorder_failed)).show();
            }
        }
    }
}
