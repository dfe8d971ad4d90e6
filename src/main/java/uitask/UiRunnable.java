package uitask;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;

/** UI step of the text-to-speech callback; 2: speech began, the bars move and the close button shows. */
public final class UiRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UiRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            AudioTextToSpeechPanelFragment fragment = ((AudioTextToSpeechPanelFragment.d) target).fragment;
            if (fragment.getView() == null) {
                return;
            }
            fragment.columnView.speaking = true;
            fragment.columnView.setVisibility(View.VISIBLE);
            fragment.columnView.invalidate();
            fragment.closeButton.setVisibility(View.VISIBLE);
            fragment.auditionView.setVisibility(View.GONE);
        }
    }
}
