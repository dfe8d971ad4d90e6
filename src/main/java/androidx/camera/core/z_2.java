/*
 * Defers one of three jobs to whatever executor or thread runs it, chosen by the kind n given at
 * construction. Kinds 0 and 1 forward four objects to ImageCapture.h or VideoCapture.a. Any other
 * kind builds an AtlasRenderer's shader program and may upload a bitmap as its source texture. The
 * four Object fields change meaning with the kind, so the constructor arguments must match the
 * casts in run(), or a ClassCastException is thrown there.
 */
package androidx.camera.core;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.huawei.hms.videoeditor.sdk.effect.scriptable.a_2;

import app.render.gl2.GlUtil;

import java.util.concurrent.Executor;

import app.render.gl.AtlasRenderer;

public final class z_2 implements Runnable {

    public final int n;

    public final Object p;

    public final Object q;

    public final Object o;

    public final Object r;

    public z_2(int kind, Object receiver, Object options, Object extra, Object callback) {
        this.n = kind;
        this.p = receiver;
        this.q = options;
        this.o = extra;
        this.r = callback;
    }

    @Override
    public final void run() {
        int kind = this.n;
        Object callback = this.r;
        Object extra = this.o;
        Object options = this.q;
        Object receiver = this.p;
        switch (kind) {
            case 0:
                ImageCapture.h((ImageCapture) receiver, (ImageCapture.OutputFileOptions) options, (Executor) extra, (ImageCapture.OnImageSavedCallback) callback);
                return;
            case 1:
                VideoCapture.a((VideoCapture) receiver, (VideoCapture.OutputFileOptions) options, (Executor) extra, (VideoCapture.OnVideoSavedCallback) callback);
                return;
            default:
                // GLES20 calls act on the GL context current on the calling thread, so this branch
                // needs to run on a thread with a current context.
                AtlasRenderer atlasRenderer = (AtlasRenderer) receiver;
                String vertexShader = (String) options;
                String fragmentShader = (String) extra;
                Bitmap bitmap = (Bitmap) callback;
                atlasRenderer.atlasProgram = new a_2(vertexShader, fragmentShader);
                // With a null bitmap, only the program is replaced and sourceTextureId keeps its
                // old value.
                if (bitmap != null) {
                    int[] textures = new int[1];
                    GLES20.glGenTextures(1, textures, 0);
                    int textureId = textures[0];
                    GlUtil.checkGlError("glGenTextures");
                    GLES20.glBindTexture(3553, textureId);
                    GLES20.glTexParameteri(3553, 10241, 9729);
                    GLES20.glTexParameteri(3553, 10240, 9729);
                    GlUtil.checkGlError("loadImageTexture");
                    // Uploads the bitmap as level 0 of the bound texture; only after that is the
                    // new id published to the renderer.
                    GLUtils.texImage2D(3553, 0, bitmap, 0);
                    GlUtil.checkGlError("loadImageTexture");
                    atlasRenderer.sourceTextureId = textureId;
                    return;
                }
                return;
        }
    }
}
