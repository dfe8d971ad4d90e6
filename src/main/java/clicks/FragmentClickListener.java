package clicks;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;

/** Clicks of the text-to-speech panel by mode; 2: the delete button empties the text. */
public final class FragmentClickListener implements View.OnClickListener {
    public final Object target;
    public final int mode;

    public FragmentClickListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 2) {
            ((AudioTextToSpeechPanelFragment) target).contentEdit.setText("");
        }
    }
}
