/*
 * Draws a two-texture directional wipe transition with a GL program, its direction fixed by the
 * "screenMode" value. setSize hands over two texture names, which drawFrame binds as the incoming
 * and outgoing images and deletes after each draw, so every frame needs a fresh setSize call. The
 * first drawFrame builds the state from the output framebuffer and sets the direction. Every frame
 * then recomputes progress from the time since the effect's start and draws one triangle strip
 * into the state's framebuffer.
 */
package app.effect.adjust;

import android.opengl.GLES20;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import app.edit.AudioParams;
import app.edit.DirectionalWipeProgram;
import app.editor.preload.RenderParams;
import app.render.FrameRenderer;
import app.render.gl2.GlUtil;
import app.log.LogUtil;

import java.lang.ref.WeakReference;

public final class ScreenModeTransitionEffect extends HVEEffect implements FrameRenderer {
    /**
     * Created on the first drawFrame and kept, so a later change to "screenMode" does not change
     * the direction.
     */
    public AudioParams state;
    /**
     * x and y are texture names, not sizes: drawFrame binds x on unit 0 and y on unit 1.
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
        if (this.state == null) {
            this.state = new AudioParams(renderParams.outputFramebuffer);
            int screenMode = getIntVal("screenMode");
            AudioParams audioParams = this.state;
            // Mode 0 gives direction (1, 0) and mode 1 gives (0, 1); any other mode leaves both as
            // the AudioParams constructor set them.
            if (screenMode == 0) {
                audioParams.gainRight = 1.0f;
                audioParams.pan = 0.0f;
            }
            if (screenMode == 1) {
                audioParams.gainRight = 0.0f;
                audioParams.pan = 1.0f;
            }
        }
        // Together with the /40 below, progress is (j - start) / (end - start), because 1000 / (25 *
        // 40) = 1. Example: end - start = 2000 and j - start = 1000 give 0.02 * 25 = 0.5.
        this.state.smoothing = 1000.0f / ((getEndTime() - getStartTime()) * 25.0f);
        AudioParams audioParams2 = this.state;
        audioParams2.sampleRate = this.x;
        audioParams2.channels = this.y;
        audioParams2.timeUs = j - getStartTime();
        float f = (audioParams2.timeUs * 1.0f) / 40.0f;
        com.google.common.primitives.a_2.v("calculateInterval mCurrentPosition:").append(audioParams2.timeUs)
                .append("\t interval is: ").append(f);
        // Progress is not clamped below 1, and once a frame stored 1.0 or more the next frame
        // writes 0 instead. Example: a 2000 span at elapsed 2200 gives 1.1, and the following
        // frame gives 0.
        audioParams2.gainLeft = audioParams2.gainLeft >= 1.0f ? 0.0f : f * audioParams2.smoothing;
        com.google.common.primitives.a_2.v("calculateInterval mProgress:").append(audioParams2.gainLeft);
        com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager renderManager = F();
        // Deletes both textures and returns before drawing.
        if (renderManager == null) {
            LogUtil.logWarn("onDrawFrame failed , renderManager is null");
            GLES20.glDeleteTextures(1, new int[]{audioParams2.sampleRate}, 0);
            GLES20.glDeleteTextures(1, new int[]{audioParams2.channels}, 0);
            return;
        }
        // 36160 is GL_FRAMEBUFFER; the viewport spans renderManager.a by renderManager.b.
        GLES20.glBindFramebuffer(36160, audioParams2.trackId);
        GLES20.glViewport(0, 0, renderManager.a, renderManager.b);
        DirectionalWipeProgram directionalWipeProgram = audioParams2.filter;
        directionalWipeProgram.use();
        // 33985 and 33984 are GL_TEXTURE1 and GL_TEXTURE0, and 3553 is GL_TEXTURE_2D.
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, audioParams2.channels);
        GLES20.glUniform1i(directionalWipeProgram.outTextureLocation, 1);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, audioParams2.sampleRate);
        GLES20.glUniform1i(directionalWipeProgram.inTextureLocation, 0);
        float f2 = audioParams2.gainLeft;
        GLES20.glUniform1f(directionalWipeProgram.progressLocation, f2);
        float f3 = audioParams2.gainRight;
        float f4 = audioParams2.pan;
        GLES20.glUniform1f(directionalWipeProgram.directionXLocation, f3);
        GLES20.glUniform1f(directionalWipeProgram.directionYLocation, f4);
        audioParams2.vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(directionalWipeProgram.positionLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        // Positions are two floats (5126 is GL_FLOAT) per vertex at vertexStride bytes; texture
        // coordinates below use a fixed stride of 8, two 4-byte floats.
        GLES20.glVertexAttribPointer(directionalWipeProgram.positionLocation, 2, 5126, false, audioParams2.vertexStride, audioParams2.vertexBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        audioParams2.textureBuffer.position(0);
        GLES20.glEnableVertexAttribArray(directionalWipeProgram.textureCoordLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(directionalWipeProgram.textureCoordLocation, 2, 5126, false, 8, audioParams2.textureBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        // 5 is GL_TRIANGLE_STRIP, drawing vertexCount vertices.
        GLES20.glDrawArrays(5, 0, audioParams2.vertexCount);
        GLES20.glDisableVertexAttribArray(directionalWipeProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(directionalWipeProgram.textureCoordLocation);
        GLES20.glBindTexture(3553, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(36160, 0);
        // Both textures are consumed here, after the framebuffer and program are unbound.
        GLES20.glDeleteTextures(1, new int[]{audioParams2.sampleRate}, 0);
        GLES20.glDeleteTextures(1, new int[]{audioParams2.channels}, 0);
    }

    public ScreenModeTransitionEffect(WeakReference<HuaweiVideoEditor> weakReference, HVEEffect.EffectOptions descriptor) {
        super(weakReference, descriptor, HVEEffect.HVEEffectType.TRANSITION);
        // screenMode defaults to 0 before the first draw reads it.
        setIntVal(0, "screenMode");
    }
}
