package ui;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;

import java.util.ArrayList;

/** UI step of the speaker list callback; 1: the languages the service knows replace the panel's. */
public final class SpeakerUpdateTask implements Runnable {
    public final int kind;
    public final AudioTextToSpeechPanelFragment.d callback;
    public final ArrayList<String> keys;
    public final ArrayList<String> names;

    public SpeakerUpdateTask(int kind, AudioTextToSpeechPanelFragment.d callback, ArrayList<String> keys, ArrayList<String> names) {
        this.kind = kind;
        this.callback = callback;
        this.keys = keys;
        this.names = names;
    }

    @Override
    public void run() {
        if (kind == 1) {
            AudioTextToSpeechPanelFragment fragment = callback.fragment;
            fragment.languageNames = keys;
            if (fragment.languageAdapter != null) {
                fragment.languageAdapter.update(names);
            }
        }
    }
}
