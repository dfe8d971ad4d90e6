/*
 * Two GL drawing paths built on the base class's vertex and texture-coordinate buffers.
 * renderFrameToBitmap updates the SurfaceTexture attached to the render target's texture and draws
 * that frame with ExternalShaderProgram into framebuffer fboId. When a FrameData is given, it also
 * reads the pixels back into a vertically flipped Bitmap stamped with the presentation time.
 * renderToTexture takes a texture from createTexture for fboId, draws it with MirrorTextureProgram
 * into another framebuffer using a rotation chosen from the target's flip flags, then deletes that
 * texture. Both need a current GL context on the calling thread.
 */
package app.edit;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.opengl.GLES20;

import app.log.LogUtil;
import app.render.gl2.GlUtil;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class   TextureRenderer2 extends TextureFactory {

    /**
     * The literal values do not last: every constructor call resets this shared static array to
     * the identity, for all instances at once.
     */
    public static final float[] IDENTITY_MATRIX = {0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F,
            0.0F, 0.0F, 0.0F, 0.0F, 1.0F};

    public final ExternalShaderProgram oesShaderProgram;

    public final MirrorTextureProgram normalShaderProgram;

    public final RenderTarget renderTarget;

    public final SurfaceTexture surfaceTexture;

    /**
     * Framebuffer that renderFrameToBitmap draws into and renderToTexture hands to createTexture.
     */
    public final int fboId;

    /**
     * Refilled from the SurfaceTexture on every frame and used as the texture-coordinate
     * transform.
     */
    public final float[] transformMatrix = new float[16];

    /**
     * Set to identity once in the constructor; renderToTexture uses it as the MVP matrix when
     * neither flip applies.
     */
    public final float[] mvpMatrix = new float[16];

    /**
     * Scratch matrix that renderToTexture rebuilds whenever a flip is set.
     */
    public final float[] rotationMatrix = new float[16];

    public TextureRenderer2(int fboId, RenderTarget renderTarget2) {
        LogUtil.logDebug(" new videoRenderer: " + this);
        this.oesShaderProgram = new ExternalShaderProgram();
        this.normalShaderProgram = new MirrorTextureProgram();
        this.renderTarget = renderTarget2;
        android.opengl.Matrix.setIdentityM(IDENTITY_MATRIX, 0);
        android.opengl.Matrix.setIdentityM(this.mvpMatrix, 0);
        // The SurfaceTexture is attached to the render target's texture id, the same texture that
        // renderFrameToBitmap binds and draws.
        this.surfaceTexture = new SurfaceTexture(this.renderTarget.textureId);
        this.fboId = fboId;
    }

    public final void renderFrameToBitmap(int width, int height, long presentationTime, FrameData frame) {
        // width and height are only validated here; the viewport and readback use the render
        // target's own size.
        if (!isSizeValid(width, height)) {
            com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            return;
        }
        System.currentTimeMillis();
        int fboId = this.fboId;
        RenderTarget renderTarget2 = this.renderTarget;
        // 调试信息，未输出
        com.google.common.primitives.a_2.v("FBOid :")
                .append(fboId)
                .append("  render tex id: ")
                .append(renderTarget2.textureId)
                .append("  this: ")
                .append(this);
        int logLevel = LogUtil.logLevel;
        GLES20.glViewport(0, 0, renderTarget2.width, renderTarget2.height);
        GLES20.glBindFramebuffer(36160, fboId);
        GLES20.glClear(16384);
        // updateTexImage must run before getTransformMatrix, because the matrix belongs to the
        // frame it latched.
        this.surfaceTexture.updateTexImage();
        float[] transformMatrix2 = this.transformMatrix;
        this.surfaceTexture.getTransformMatrix(transformMatrix2);
        ExternalShaderProgram shaderProgram = this.oesShaderProgram;
        shaderProgram.use();
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(36197, renderTarget2.textureId);
        this.vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(shaderProgram.positionLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(shaderProgram.positionLocation, 2, 5126, false, vertexStride, this.vertexBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        // Texture coordinates are rebuilt only when the crop changed, and the flag is cleared so
        // later frames reuse them.
        if (renderTarget2.cropChanged) {
            updateTextureCoords(renderTarget2.cropLeft, renderTarget2.cropTop, renderTarget2.cropRight,
                    renderTarget2.cropBottom);
            renderTarget2.cropChanged = false;
        }
        this.textureBuffer.position(0);
        GLES20.glEnableVertexAttribArray(shaderProgram.texCoordLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        // A stride of 8 is two 4-byte floats per coordinate pair.
        GLES20.glVertexAttribPointer(shaderProgram.texCoordLocation, 2, 5126, false, 8, this.textureBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        GLES20.glUniformMatrix4fv(shaderProgram.mvpMatrixLocation, 1, false, this.mvpMatrix, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glUniformMatrix4fv(shaderProgram.texMatrixLocation, 1, false, transformMatrix2, 0);
        GlUtil.checkGlError("glUniformMatrix4fv");
        GLES20.glDrawArrays(5, 0, vertexCount);
        GlUtil.checkGlError("glDrawArrays");
        // Without a FrameData the frame is only drawn; no pixels are read and no Bitmap is made.
        if (frame == null) {
            GLES20.glDisableVertexAttribArray(shaderProgram.positionLocation);
            GLES20.glDisableVertexAttribArray(shaderProgram.texCoordLocation);
            GLES20.glBindTexture(36197, 0);
            System.currentTimeMillis();
            GLES20.glUseProgram(0);
            GLES20.glBindFramebuffer(36160, 0);
            return;
        }
        int readWidth = renderTarget2.width;
        int readHeight = renderTarget2.height;
        // Four bytes per pixel, matching ARGB_8888: a 1280 by 720 target needs 1280 * 720 * 4 =
        // 3686400 bytes.
        ByteBuffer allocateDirect = ByteBuffer.allocateDirect(readWidth * readHeight * 4);
        allocateDirect.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, readWidth, readHeight, 6408, 5121, allocateDirect);
        GlUtil.checkGlError("glReadPixels");
        allocateDirect.rewind();
        Bitmap bitmap = Bitmap.createBitmap(readWidth, readHeight, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(allocateDirect);
        Matrix matrix = new Matrix();
        // GL rows start at the bottom of the image, so a scale of -1 on y turns the bitmap
        // upright.
        matrix.postScale(1.0f, -1.0f);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The unflipped bitmap is freed only when a new one came back.
        if (createBitmap != null) {
            bitmap.recycle();
        }
        frame.bitmap = createBitmap;
        frame.timestamp = presentationTime;
        GLES20.glDisableVertexAttribArray(shaderProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(shaderProgram.texCoordLocation);
        GLES20.glBindTexture(36197, 0);
        System.currentTimeMillis();
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(36160, 0);
    }

    public final void renderToTexture(int width, int height, int targetFramebuffer) {
        if (!isSizeValid(width, height)) {
            com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            return;
        }
        // Unlike renderFrameToBitmap, the viewport here uses the width and height passed in.
        GLES20.glViewport(0, 0, width, height);
        RenderTarget renderTarget2 = this.renderTarget;
        // A texture is made on each call, bound below and deleted at the end.
        int texture = createTexture(this.fboId, renderTarget2.width, renderTarget2.height);
        GLES20.glBindFramebuffer(36160, targetFramebuffer);
        MirrorTextureProgram shaderProgram = this.normalShaderProgram;
        shaderProgram.use();
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, texture);
        this.vertexBuffer.position(0);
        GLES20.glEnableVertexAttribArray(shaderProgram.positionLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(shaderProgram.positionLocation, 2, GLES20.GL_FLOAT, false, vertexStride, this.vertexBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        // Coordinates are rebuilt on every call here, and cropChanged is left as it is.
        updateTextureCoords(renderTarget2.cropLeft, renderTarget2.cropTop, renderTarget2.cropRight,
                renderTarget2.cropBottom);
        this.textureBuffer.position(0);
        GLES20.glEnableVertexAttribArray(shaderProgram.texCoordLocation);
        GlUtil.checkGlError("glEnableVertexAttribArray");
        GLES20.glVertexAttribPointer(shaderProgram.texCoordLocation, 2, GLES20.GL_FLOAT, false, 8, this.textureBuffer);
        GlUtil.checkGlError("glVertexAttribPointer");
        float flipX = renderTarget2.flipX;
        float flipY = renderTarget2.flipY;
        // 根据翻转标志选择旋转矩阵
        if (flipX == 1.0f && flipY == 1.0f) {
            android.opengl.Matrix.setIdentityM(this.rotationMatrix, 0);
            android.opengl.Matrix.rotateM(this.rotationMatrix, 0, 180.0f, 0.0f, 0.0f, 1.0f);
            shaderProgram.setMatrices(this.rotationMatrix, IDENTITY_MATRIX);
        } else if (flipX == 0.0f && flipY == 0.0f) {
            shaderProgram.setMatrices(this.mvpMatrix, IDENTITY_MATRIX);
        } else {
            android.opengl.Matrix.setIdentityM(this.rotationMatrix, 0);
            android.opengl.Matrix.rotateM(this.rotationMatrix, 0, 180.0f, flipY, flipX, 0.0f);
            shaderProgram.setMatrices(this.rotationMatrix, IDENTITY_MATRIX);
        }
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vertexCount);
        GlUtil.checkGlError("glDrawArrays");
        GLES20.glDisableVertexAttribArray(shaderProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(shaderProgram.texCoordLocation);
        GLES20.glBindTexture(3553, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
    }
}
