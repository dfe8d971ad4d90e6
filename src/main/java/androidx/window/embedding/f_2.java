package androidx.window.embedding;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectFragment;

import app.materials.model.IxleZaContent;
import material.MaterialItem;

/**
 * Adds a chosen sound effect once its panel has closed: kind 2 puts the audio kit's effect on the
 * editor's lane as a clip, kind 3 hands the video kit's effect to its page.
 */
public final class f_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public f_2(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 2) {
            AudioMaterialPanelFragment fragment = (AudioMaterialPanelFragment) target;
            IxleZaContent effect = (IxleZaContent) value;
            if (effect != null) {
                fragment.sharedViewModel.addAudioAsset(effect.materialName, effect.localPath, false);
            }
        } else {
            ((SoundEffectFragment) target).a((MaterialItem) value);
        }
    }
}
