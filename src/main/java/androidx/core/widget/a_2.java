package androidx.core.widget;

import android.view.View;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2;

import app.audio2.VolumeDispatcher;

/**
 * UI-thread steps posted by the editor's views; 1: lay the view out again (its margins changed while drawing);
 * 5: a voice-over take played to its end: the play button is released and the record button comes back.
 */
public final class a_2 implements Runnable {
    public final Object owner;
    public final int which;

    public a_2(Object owner, int which) {
        this.owner = owner;
        this.which = which;
    }

    @Override
    public void run() {
        if (which == 1) {
            ((View) owner).requestLayout();
        } else if (which == 5) {
            RecordAudioEffectFragment2 panel = (RecordAudioEffectFragment2) ((VolumeDispatcher) owner).target;
            panel.C.setSelected(false);
            panel.E.setEnabled(true);
            panel.E.setAlpha(1f);
        }
    }
}
