/*
 * A transition effect that blends two textures into the framebuffer whose id comes from the first
 * frame. The two ints given to setSize are used as the start and end texture names. drawFrame
 * builds the TimedBuffer once, sets the blend level from the elapsed share of the span, draws at
 * the render manager's size, and then deletes both input textures. The caller must supply fresh
 * textures through setSize before each frame.
 */
package app.effect.adjust;

import android.opengl.GLES20;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import app.edit.FilterProgram;
import app.edit.TimedBuffer;
import app.editor.preload.RenderParams;
import app.log.LogUtil;
import app.render.FrameRenderer;
import app.render.gl2.GlUtil;

import java.lang.ref.WeakReference;
import java.nio.Buffer;

public final class RotateEffect extends HVEEffect implements FrameRenderer {

	/**
	 * Built on the first drawFrame; later changes to frameBufferId or rotateMode are not seen.
	 */
	public TimedBuffer renderer;

	/**
	 * These hold texture names, not pixel sizes: drawFrame binds them as the start and end frames.
	 */
	public int width, height;

	@Override
	public final void release() {
		LogUtil.logDebug("release");
	}

	@Override
	public final void drawFrame(long timeUs, RenderParams frame) {
		int logLevel = LogUtil.logLevel;
		if (renderer == null) {
			int rotateMode = getIntVal("rotateMode");
			renderer = new TimedBuffer(
					frame.frameBufferId,
					rotateMode
			);
		}
		// For a span of 1,000,000 this gives 1000 / 25,000,000 = 0.00004. A zero span gives
		// Infinity.
		renderer.decayRate = 1000.0F / ((
				getEndTime() - getStartTime()
		) * 25.0F);
		TimedBuffer renderer2 = renderer;
		int primaryTexture = width, secondaryTexture = height;
		renderer2.startFrame = primaryTexture;
		renderer2.endFrame = secondaryTexture;
		// The interval multiplied by decayRate comes to elapsed / span, because 1000 / (40 * 25) =
		// 1. For example, 500,000 elapsed of a 1,000,000 span gives a level of 0.5.
		float interval = (renderer2.timestamp = timeUs - getStartTime()) * 1.0F / 40.0F;
		com.google.common.primitives.a_2.v("calculateInterval mCurrentPosition:").append(renderer2.timestamp)
				.append("\t interval is: ").append(interval);
		// If the previous level reached 1, this frame gets 0 and the next one goes back to the
		// elapsed fraction.
		renderer2.level = renderer2.level >= 1.0F ? 0.0F : interval * renderer2.decayRate;
		com.google.common.primitives.a_2.v("calculateInterval mProgress:").append(renderer2.level);
		com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager renderMgr = F();
		// Timing fields are already updated when this returns early; both inputs are deleted.
		if (renderMgr == null) {
			LogUtil.logWarn("onDrawFrame failed , renderManager is null");
			GLES20.glDeleteTextures(2, new int[] {primaryTexture, secondaryTexture}, 0);
			return;
		}
		TimedBuffer target = renderer;
		int viewportWidth = renderMgr.a;
		int viewportHeight = renderMgr.b;
		GLES20.glBindFramebuffer(36160, target.trackId);
		GLES20.glViewport(0, 0, viewportWidth, viewportHeight);
		GLES20.glClear(16384);
		FilterProgram program = target.buffer;
		program.use();
		// The end frame goes on the unit that the secondary sampler is set to (1), and the start
		// frame on the unit the primary sampler is set to (0).
		GLES20.glActiveTexture(33985);
		GLES20.glBindTexture(3553, target.endFrame);
		GLES20.glUniform1i(program.getSecondaryLocation(), 1);
		GLES20.glActiveTexture(33984);
		GLES20.glBindTexture(3553, target.startFrame);
		GLES20.glUniform1i(program.getPrimaryLocation(), 0);
		program.setStrength(target.level);
		// Height is passed before width.
		program.setSize(viewportHeight, viewportWidth);
		((Buffer) target.vertexBuffer).position(0);
		GLES20.glEnableVertexAttribArray(program.positionAttrib);
		GlUtil.checkGlError("glEnableVertexAttribArray");
		GLES20.glVertexAttribPointer(program.positionAttrib, 2, 5126, false, target.vertexStride,
				target.vertexBuffer);
		GlUtil.checkGlError("glVertexAttribPointer");
		((Buffer) target.textureBuffer).position(0);
		GLES20.glEnableVertexAttribArray(program.texCoordAttrib);
		GlUtil.checkGlError("glEnableVertexAttribArray");
		// The stride is 8 bytes, which is two floats per texture coordinate.
		GLES20.glVertexAttribPointer(program.texCoordAttrib, 2, 5126, false, 8, target.textureBuffer);
		GlUtil.checkGlError("glVertexAttribPointer");
		GLES20.glDrawArrays(5, 0, target.vertexCount);
		GLES20.glDisableVertexAttribArray(program.positionAttrib);
		GLES20.glDisableVertexAttribArray(program.texCoordAttrib);
		GLES20.glBindTexture(3553, 0);
		GLES20.glUseProgram(0);
		GLES20.glBindFramebuffer(36160, 0);
		// Both input textures are deleted after the draw, so they cannot be reused on the next
		// frame.
		int[] textures = {target.startFrame};
		GLES20.glDeleteTextures(1, textures, 0);
		textures[0] = target.endFrame;
		GLES20.glDeleteTextures(1, textures, 0);
	}

	public RotateEffect(WeakReference<HuaweiVideoEditor> editor, HVEEffect.EffectOptions info) {
		super(editor, info, HVEEffect.HVEEffectType.TRANSITION);
		// rotateMode starts at 0 and is read only when the renderer is first built.
		setIntVal(0, "rotateMode");
	}

	@Override
	public final void setSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
