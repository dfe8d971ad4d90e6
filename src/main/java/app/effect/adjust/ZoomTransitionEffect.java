/*
 * Draws a two-texture zoom-blur transition with a GL program whose mode comes from the "zoomMode"
 * value, read once. setSize hands over two texture names that drawFrame binds and then deletes, so
 * each frame needs a fresh pair. Every frame recomputes progress from the time since the effect's
 * start, clears the state's framebuffer and draws one triangle strip, passing the render manager's
 * sizes to the shader.
 */
package app.effect.adjust;

import android.opengl.GLES20;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import app.edit.ShaderFilter;
import app.edit.ZoomBlurTransitionProgram;
import app.editor.preload.RenderParams;
import app.render.FrameRenderer;
import app.render.gl2.GlUtil;
import app.log.LogUtil;

import java.lang.ref.WeakReference;

public final class ZoomTransitionEffect extends HVEEffect implements FrameRenderer {
    /**
     * Built on the first drawFrame with the zoomMode then set; later changes to that value are not
     * picked up.
     */
    public ShaderFilter zoomState;
    /**
     * Texture names, not sizes: x goes to unit 0 as texture1 and y to unit 1 as texture2.
     */
    public int x;
    public int y;

    @Override
    public final void setSize(int i, int i2) {
        this.x = i;
        this.y = i2;
    }

    @Override
    public final void release() {
        LogUtil.logDebug("release");
    }

    @Override
    public final void drawFrame(long j, RenderParams renderParams) {
        int logLevel = LogUtil.logLevel;
        if (this.zoomState == null) {
            this.zoomState = new ShaderFilter(renderParams.outputFramebuffer, getIntVal("zoomMode"));
        }
        // Together with the /40 below, progress is (j - start) / (end - start). Example: a span of
        // 4000 and j - start = 1000 give 0.01 * 25 = 0.25.
        this.zoomState.step = 1000.0f / ((getEndTime() - getStartTime()) * 25.0f);
        ShaderFilter shaderFilter = this.zoomState;
        shaderFilter.frameIndex = this.x;
        shaderFilter.frameCount = this.y;
        shaderFilter.startTimeNs = j - getStartTime();
        float f = (shaderFilter.startTimeNs * 1.0f) / 40.0f;
        com.google.common.primitives.a_2.v("calculateInterval mCurrentPosition:").append(shaderFilter.startTimeNs)
                .append("\t interval is: ").append(f);
        // No clamp: elapsed time past the span gives progress above 1, and the frame after any
        // value of 1 or more writes 0. Example: span 4000, elapsed 4400 gives 1.1, then 0.
        shaderFilter.strength = shaderFilter.strength >= 1.0f ? 0.0f : f * shaderFilter.step;
        com.google.common.primitives.a_2.v("calculateInterval mProgress:").append(shaderFilter.strength);
        com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager renderManager = F();
        // Deletes both textures and returns before drawing; progress has already advanced.
        if (renderManager == null) {
            LogUtil.logWarn("onDrawFrame failed , renderManager is null");
            GLES20.glDeleteTextures(1, new int[]{shaderFilter.frameIndex}, 0);
            GLES20.glDeleteTextures(1, new int[]{shaderFilter.frameCount}, 0);
            return;
        }
        // 36160 is GL_FRAMEBUFFER and 16384 is GL_COLOR_BUFFER_BIT, so the target is cleared
        // before the draw.
        GLES20.glBindFramebuffer(36160, shaderFilter.effectType);
        GLES20.glViewport(0, 0, renderManager.a, renderManager.b);
        GLES20.glClear(16384);
        ZoomBlurTransitionProgram zoomBlurTransitionProgram = shaderFilter.textureHolder;
        zoomBlurTransitionProgram.use();
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, shaderFilter.frameCount);
        GLES20.glUniform1i(zoomBlurTransitionProgram.texture2Location, 1);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, shaderFilter.frameIndex);
        GLES20.glUniform1i(zoomBlurTransitionProgram.texture1Location, 0);
        float f2 = shaderFilter.strength;
        GLES20.glUniform1f(zoomBlurTransitionProgram.progressLocation, f2);
        GlUtil.checkGlError("glUniform1f");
        // Zoom quickness is fixed at 0 here, whatever the mode.
        GLES20.glUniform1f(zoomBlurTransitionProgram.zoomQuicknessLocation, 0.0f);
        GlUtil.checkGlError("glUniform1f");
        // Height and width uniforms get renderManager.b and renderManager.a, the same values as
        // the viewport's height and width.
        GLES20.glUniform1i(zoomBlurTransitionProgram.heightLocation, renderManager.b);
        GlUtil.checkGlError("glUniform1i");
        GLES20.glUniform1i(zoomBlurTransitionProgram.widthLocation, renderManager.a);
        GlUtil.checkGlError("glUniform1i");
        shaderFilter.vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(zoomBlurTransitionProgram.positionLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        // 5126 is GL_FLOAT: two floats per position at vertexStride bytes, and two per texture
        // coordinate at a stride of 8 bytes.
        GLES20.glVertexAttribPointer(zoomBlurTransitionProgram.positionLocation, 2, 5126, false, shaderFilter.vertexStride, shaderFilter.vertexBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        shaderFilter.textureBuffer.position(0);
        GLES20.glEnableVertexAttribArray(zoomBlurTransitionProgram.texCoordLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(zoomBlurTransitionProgram.texCoordLocation, 2, 5126, false, 8, shaderFilter.textureBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        // 5 is GL_TRIANGLE_STRIP over vertexCount vertices.
        GLES20.glDrawArrays(5, 0, shaderFilter.vertexCount);
        GLES20.glDisableVertexAttribArray(zoomBlurTransitionProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(zoomBlurTransitionProgram.texCoordLocation);
        GLES20.glBindTexture(3553, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(36160, 0);
        // Textures are deleted only after the framebuffer and program are unbound.
        GLES20.glDeleteTextures(1, new int[]{shaderFilter.frameIndex}, 0);
        GLES20.glDeleteTextures(1, new int[]{shaderFilter.frameCount}, 0);
    }

    public ZoomTransitionEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.EffectOptions descriptor) {
        super(weakReference, descriptor, HVEEffect.HVEEffectType.TRANSITION);
        // zoomMode defaults to 0 before the first draw reads it.
        setIntVal(0, "zoomMode");
    }
}
