/*
 * Feeds a sticker's geometry, timing and source texture to the base effect as named values, then
 * runs the base pass with the output framebuffer also set as the input.
 */
package app.effect.adjust;

import android.opengl.GLES20;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import app.editor.preload.RenderParams;
import app.render.gl.BaseEffect;

import java.lang.ref.WeakReference;

public final class StickerAnimationEffect extends BaseEffect {
    @Override
    public final void u(long j, RenderParams renderParams) {
        GLES20.glBindFramebuffer(36160, renderParams.inputFramebuffer);
        int[] iArr = new int[1];
        // Reads the texture attached at GL_COLOR_ATTACHMENT0 (36064) of the input framebuffer via
        // GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME (36049); the binding is reset to 0 right after.
        GLES20.glGetFramebufferAttachmentParameteriv(36160, 36064, 36049, iArr, 0);
        GLES20.glBindFramebuffer(36160, 0);
        V(renderParams.width, "StickerWidth");
        V(-renderParams.height, "StickerHeight");
        V(C("startX"), "StickerPositionX");
        V(C("startY"), "StickerPositionY");
        V(getDuration(), "loopDuration");
        V(C("rotation"), "StickerRotation");
        V(iArr[0], "StickerTextureId");
        // From here the base pass reaches the sticker source only through "StickerTextureId".
        renderParams.inputFramebuffer = renderParams.outputFramebuffer;
        super.u(j, renderParams);
    }

    public StickerAnimationEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.EffectOptions descriptor) {
        super(weakReference, descriptor, HVEEffect.HVEEffectType.STICKER_ANIMATION);
    }
}
