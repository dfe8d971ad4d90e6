/*
 * Runs the base transition pass, then deletes the two textures named by fromTexture and toTexture,
 * so both fields need fresh names before each u call.
 */
package app.effect.adjust;

import android.opengl.GLES20;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import app.editor.preload.RenderParams;
import app.render.gl.BaseEffect;

import java.lang.ref.WeakReference;

public final class TextureTransitionEffect extends BaseEffect {
    public int fromTexture;
    public int toTexture;

    @Override
    public final void e(com.huawei.hms.videoeditor.sdk.engine.rendering.b.b_2 target) {
        super.e(target);
    }

    @Override
    public final void u(long j, RenderParams renderParams) {
        super.u(j, renderParams);
        // One reused array deletes both textures, and only after super.u has drawn with them.
        int[] iArr = {this.fromTexture};
        com.google.common.primitives.a_2.v("from: ").append(this.fromTexture);
        GLES20.glDeleteTextures(1, iArr, 0);
        iArr[0] = this.toTexture;
        com.google.common.primitives.a_2.v("to: ").append(this.toTexture);
        GLES20.glDeleteTextures(1, iArr, 0);
    }

    public TextureTransitionEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.EffectOptions descriptor) {
        super(weakReference, descriptor, HVEEffect.HVEEffectType.TRANSITION);
    }
}
