package androidx.appcompat.widget;

import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;

/**
 * Outlined UI steps (app's own lambda class); 2: the service's voices are in the text-to-speech panel's list, which
 * its voice picker shows again; 3: lay the timeline row out again.
 */
public final class r_2 implements Runnable {
    public final Object target;
    public final int kind;

    public r_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 2) {
            AudioTextToSpeechPanelFragment fragment = ((AudioTextToSpeechPanelFragment.d) target).fragment;
            if (fragment.aiTypeAdapter != null) {
                fragment.aiTypeAdapter.notifyDataSetChanged();
            }
        } else if (kind == 3) {
            ((View) target).requestLayout();
        }
    }
}
