/*
 * Blends a layer's pixels onto a base framebuffer using a GLSL blend expression picked by mode.
 * drawBlend reads the texture attached to the base framebuffer, copies the layer framebuffer into
 * a new texture, and draws a quad with the blend shader. The shader gets both textures, the layer
 * alpha and a projection-times-layer matrix. When the layer's blendMode differs from the cached
 * one, the shader program is rebuilt before drawing, so a mode change shows on the next draw. Each
 * draw deletes its copied texture and rebinds the default framebuffer at the end.
 */
package app.edit;

import android.opengl.GLES10;
import android.opengl.GLES20;
import android.opengl.Matrix;
import app.render.gl2.GlUtil;
import app.editor.preload.RenderParams;

public final class BlendRenderer extends BaseRenderer {
    /**
     * Texture name read from the base framebuffer's color attachment; it is only read here, while
     * blendTexture is the one deleted after each draw.
     */
    public int baseTexture;
    public int blendMode;
    public int blendTexture;
    /**
     * Both matrices are reused and overwritten on every draw rather than allocated per frame.
     */
    public final float[] mvpMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    public BlendShaderProgram shader;
    public final RenderSource layer;

    public BlendRenderer(RenderSource layer) {
        this.blendMode = layer.blendMode;
        this.shader = new BlendShaderProgram(getBlendFragment(this.blendMode));
        this.layer = layer;
    }

    // Blend expression for the given blend mode; unknown modes use the blend color as is
    public static String getBlendFragment(int mode) {
        // The ternaries are tested from the outside in, with 10 first and then 9 down to 1. For
        // example, mode 3 fails every test from 10 to 4 and returns "(base * blend)", mode 1
        // returns "max(blend, base)", and mode 10 returns "max(base + blend - 1.0, 0.0)".
        return mode != 10 ? mode != 9 ? mode != 8 ? mode != 7 ? mode != 6 ? mode != 5 ? mode != 4 ? mode != 3 ? mode != 2 ? mode != 1 ? "blend" : "max(blend, base)" : "min(blend, base)" : "(base * blend)" : "(1.0 - ((1.0 - base) * (1.0 - blend)))" : "(base < 0.5 ? (2.0 * base * blend) : (1.0 - 2.0 * (1.0 - base) * (1.0 - blend))) " : "((blend < 0.5) ? (2.0 * base * blend + base * base * (1.0 - 2.0 * blend)) : (sqrt(base) * (2.0 * blend - 1.0) + 2.0 * base * (1.0 - blend)))" : "(blend < 0.5 ? (2.0 * blend * base) : (1.0 - 2.0 * (1.0 - blend) * (1.0 - base))) " : "((blend == 1.0) ? blend : min(base / (1.0 - blend), 1.0))" : "((blend == 0.0) ? blend : max((1.0 - ((1.0 - base) / blend)), 0.0))" : "max(base + blend - 1.0, 0.0)";
    }

    public final void drawBlend(RenderParams renderParams, com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager viewport) {
        int width = renderParams.width;
        int height = renderParams.height;
        int framebuffer = renderParams.baseFramebuffer;
        // When the size is invalid, a message with both values is passed to the helper and the
        // method returns before any GL state changes.
        if (!isSizeValid(width, height)) {
            com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            return;
        }
        // Framebuffer 0 is the default framebuffer and has no attached texture to read, so nothing
        // is drawn.
        if (framebuffer == 0) {
            return;
        }
        GLES20.glBindFramebuffer(36160, framebuffer);
        int[] iArr = new int[1];
        // Queries GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME of GL_COLOR_ATTACHMENT0, which gives the
        // name of the texture backing the base framebuffer.
        GLES20.glGetFramebufferAttachmentParameteriv(36160, 36064, 36049, iArr, 0);
        this.baseTexture = iArr[0];
        // The layer framebuffer must be bound before glCopyTexImage2D, because the copy reads from
        // the framebuffer that is currently bound.
        GLES20.glBindFramebuffer(36160, renderParams.layerFramebuffer);
        int[] iArr2 = new int[1];
        GLES20.glGenTextures(1, iArr2, 0);
        GLES20.glBindTexture(3553, iArr2[0]);
        // Allocates empty RGBA unsigned-byte storage of width by height, with clamp-to-edge
        // wrapping and linear filtering.
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glBindTexture(3553, iArr2[0]);
        // Copies the region (0, 0, width, height) of the layer framebuffer into the new texture.
        GLES20.glCopyTexImage2D(3553, 0, 6408, 0, 0, width, height, 0);
        this.blendTexture = iArr2[0];
        GLES20.glViewport(0, 0, viewport.a, viewport.b);
        RenderSource layer = this.layer;
        int currentMode = layer.blendMode;
        // The old program is deleted and its id set to -1 before the replacement is compiled from
        // the new mode's expression.
        if (this.blendMode != currentMode) {
            this.blendMode = currentMode;
            ShaderProgram oldShader = this.shader;
            GLES20.glDeleteProgram(oldShader.programId);
            oldShader.programId = -1;
            this.shader = new BlendShaderProgram(getBlendFragment(this.blendMode));
        }
        this.shader.use();
        // Standard alpha blending: the result is source times source alpha plus destination times
        // one minus source alpha.
        GLES20.glEnable(3042);
        GLES20.glBlendFunc(770, 771);
        BlendShaderProgram blendShaderProgram2 = this.shader;
        int i5 = this.blendTexture;
        // The copied layer texture goes to unit 1 with baseTexLocation, and the base framebuffer
        // texture goes to unit 0 with mainTexLocation.
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, i5);
        GLES20.glUniform1i(blendShaderProgram2.baseTexLocation, 1);
        BlendShaderProgram blendShaderProgram3 = this.shader;
        int i6 = this.baseTexture;
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, i6);
        GLES20.glUniform1i(blendShaderProgram3.mainTexLocation, 0);
        GLES20.glUniform1f(this.shader.alphaLocation, layer.alpha);
        // Maps pixel coordinates to clip space; with width 1080, x = 540 maps to 0 and x = 1080
        // maps to 1.
        Matrix.orthoM(this.projectionMatrix, 0, 0.0f, width, 0.0f, height, -1.0f, 1.0f);
        // The result is projection times the layer matrix, so the layer transform is applied to
        // vertices first.
        Matrix.multiplyMM(this.mvpMatrix, 0, this.projectionMatrix, 0, layer.getMatrix(), 0);
        GLES20.glUniformMatrix4fv(this.shader.mvpLocation, 1, false, this.mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        // Attribute locations are looked up by name on every draw, which keeps them valid after
        // the program is rebuilt.
        int glAttribLocation = GLES20.glGetAttribLocation(this.shader.programId, "aPosition");
        GLES20.glVertexAttribPointer(glAttribLocation, 2, 5126, false, vertexStride, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(glAttribLocation);
        int glAttribLocation2 = GLES20.glGetAttribLocation(this.shader.programId, "aTextureCoord");
        GLES20.glVertexAttribPointer(glAttribLocation2, 2, 5126, false, vertexStride, this.textureBuffer);
        GLES20.glEnableVertexAttribArray(glAttribLocation2);
        // Draws vertexCount vertices as a triangle strip from the inherited vertex and
        // texture-coordinate buffers.
        GLES20.glDrawArrays(5, 0, vertexCount);
        GlUtil.checkGlError("draw");
        GLES20.glDisableVertexAttribArray(glAttribLocation);
        GLES20.glDisableVertexAttribArray(glAttribLocation2);
        GLES20.glBindTexture(3553, 0);
        // Makes unit 0 active again after units were switched for binding, so later code starts
        // from the default unit.
        GLES10.glActiveTexture(33984);
        GLES20.glUseProgram(0);
        GLES20.glDisable(3042);
        // Deleting the copy here means the next draw allocates a fresh one at the current size.
        GlUtil.deleteTexture(this.blendTexture);
        GLES20.glBindFramebuffer(36160, 0);
    }
}
