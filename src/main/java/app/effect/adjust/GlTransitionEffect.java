package app.effect.adjust;

import android.opengl.GLES10;
import android.opengl.GLES20;

import androidx.room.w_2;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import app.edit.BitmapFrame;
import app.edit.ShaderProgram;
import app.edit.ShaderStage;
import app.edit.TextureFactory;
import app.editor.preload.RenderParams;
import app.render.gl.BaseEffect;
import graph.EffectNode;
import app.render.gl2.GlUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Draws a shader transition over the frame's texture, feeding it progress, resolution and duration
 * uniforms. Its shaders are the material's vertex.glsl and fragment.glsl.
 */
public final class GlTransitionEffect extends BaseEffect implements EffectNode {

	public int textureId, width, height;
	public ShaderStage renderer;

	public GlTransitionEffect(WeakReference<HuaweiVideoEditor> editor, HVEEffect.EffectOptions options) {
		super(editor, options, HVEEffect.HVEEffectType.TRANSITION_NORMAL);
	}

	@Override
	public void update(long timeUs, BitmapFrame output) {
	}

	@Override
	public final void u(long timeUs, RenderParams frame) {
		textureId = frame.textureId;
		// Texture id 0 means there is no input, so nothing is set up or drawn.
		if (textureId == 0) {
			return;
		}
		width = frame.width;
		height = frame.height;
		// The stage is built once and reused; only its layer id is refreshed per frame.
		if (renderer == null) {
			renderer = new ShaderStage(textureId, shaderSource("vertex.glsl", VERTEX_SHADER),
					shaderSource("fragment.glsl", FRAGMENT_SHADER));
		}
		renderer.layerId = textureId;
		// progress and speed hold getStartTime() and getEndTime(), which the uniforms below are derived from.
		renderer.progress = getStartTime();
		renderer.speed = getEndTime();
		renderer.pending.add(new w_2(this, 4));
		renderer.pending.add(new androidx.camera.camera2.internal.d_2(1));
		ShaderStage stage = renderer;
		int targetWidth = width;
		int targetHeight = height;
		stage.sizeValidator.getClass();
		// A zero size only logs through the helper; no texture is made and queued tasks wait for a
		// later frame.
		if (targetWidth == 0 || targetHeight == 0) {
			com.google.common.primitives.a_2.j(targetWidth, targetHeight,
					"width and height should not null, but width is :", "\t height is: ");
		} else {
			stage.outputTexture = TextureFactory.createTexture(stage.layerId, targetWidth, targetHeight);
			GLES20.glBindFramebuffer(36160, stage.layerId);
			GLES20.glViewport(0, 0, targetWidth, targetHeight);
			ShaderProgram program = stage.program;
			program.use();
			GLES20.glActiveTexture(33984);
			GLES20.glBindTexture(3553, stage.outputTexture);
			int positionLocation = GLES20.glGetAttribLocation(program.programId, "aPosition");
			GLES20.glVertexAttribPointer(positionLocation, 2, 5126, false, stage.vertexStride, stage.vertexBuffer);
			GLES20.glEnableVertexAttribArray(positionLocation);
			int textureCoordLocation = GLES20.glGetAttribLocation(program.programId, "aTextureCoord");
			GLES20.glVertexAttribPointer(textureCoordLocation, 2, 5126, false, stage.vertexStride,
					stage.textureBuffer);
			GLES20.glEnableVertexAttribArray(textureCoordLocation);
			float start = stage.progress;
			// Elapsed fraction, e.g. getStartTime()=1000, getEndTime()=3000, timeUs 1500 gives 0.25; equal bounds give
			// Infinity or NaN, not an exception.
			float progress = (timeUs - start) / (stage.speed - start);
			GLES20.glUniform1f(GLES20.glGetUniformLocation(program.programId, "u_progress"), progress);
			GlUtil.checkGlError("glUniform1f");
			GLES20.glUniform2f(GLES20.glGetUniformLocation(program.programId, "u_resolution"), targetWidth,
					targetHeight);
			GlUtil.checkGlError("glUniform2f");
			float duration = (stage.speed - stage.progress) / stage.duration;
			GLES20.glUniform1f(GLES20.glGetUniformLocation(program.programId, "u_duration"), duration);
			GlUtil.checkGlError("glUniform1f");
			// run the tasks queued for this frame once the program is bound
			ArrayList tasks = stage.pending;
			for (Runnable task : (ArrayList<Runnable>) tasks) {
				task.run();
			}
			// Cleared after running, so each queued task runs once; two are added per call.
			tasks.clear();
			// Mode 5 is GL_TRIANGLE_STRIP.
			GLES20.glDrawArrays(5, 0, stage.vertexCount);
			GLES20.glDisableVertexAttribArray(positionLocation);
			GLES20.glDisableVertexAttribArray(textureCoordLocation);
			GLES10.glActiveTexture(33984);
			GLES20.glBindTexture(3553, 0);
			GLES20.glUseProgram(0);
			GLES20.glBindFramebuffer(36160, 0);
			// The output texture is created and deleted within each call, so none outlives the
			// frame.
			GLES20.glDeleteTextures(1, new int[]{stage.outputTexture}, 0);
		}
	}

	@Override
	public final void bindRenderer(com.huawei.hms.videoeditor.sdk.engine.rendering.b.b_2 source) {
		// The stage is built from the frame's own texture in u, so there is nothing to bind.
	}
}
