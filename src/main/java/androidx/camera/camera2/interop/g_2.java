package androidx.camera.camera2.interop;

import app.effect.adjust.TextEffect;
import app.materials.model.IxleZaContent;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment;

import com.huawei.hms.videoeditor.sdk.effect.scriptable.text.TextAnimation;

/** Runnable whose kind picks the job; kind 4 adds the sound effect chosen in the sound effect panel to its timeline as a
 *  clip, kind 5 makes a text effect's chosen animation current. */
public final class g_2 implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object value;

    public g_2(int kind, Object receiver, Object value) {
        this.kind = kind;
        this.receiver = receiver;
        this.value = value;
    }

    @Override
    public void run() {
        if (kind == 4) {
            IxleZaContent effect = (IxleZaContent) value;
            ((SoundEffectPanelFragment) receiver).timeline.j(effect.materialName, effect.localPath, false);
        } else if (kind == 5) {
            ((TextEffect) receiver).currentAnimation = (TextAnimation) value;
        }
    }
}
