package com.welsalia.base.arch;

import android.text.TextUtils;
import android.view.View;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioTextToSpeechPanelFragment;

import toast.ToastMaker;

/**
 * Clicks of the text-to-speech panel by kind; 2: audition speaks the text with the chosen voice and
 * speed, without adding it as a clip (preview off).
 */
public final class ArchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ArchClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind != 2) {
            return;
        }
        AudioTextToSpeechPanelFragment f = (AudioTextToSpeechPanelFragment) target;
        if (f.sessionId == -1) {
            ToastMaker.makeText(f.getActivity(), f.getResources().getString(R.string.select_ai_style)).show();
            return;
        }
        String text = f.contentEdit.getText().toString();
        if (TextUtils.isEmpty(text)) {
            ToastMaker.makeText(f.getContext(), 0, f.getResources().getString(R.string.text_to_speech_toast_1)).show();
            return;
        }
        if (f.ttsEngine != null) {
            f.ttsEngine.stop();
        }
        f.previewEnabled = false;
        f.updateConfig(f.buildConfig());
        f.cache.put(f.ttsEngine.speak(AudioTextToSpeechPanelFragment.DEFAULT_CODE, text), text);
        f.auditionView.setEnabled(false);
    }
}
