/*
 * Draws every sprite in sprites as one batch of textured, alpha-blended triangles into an
 * offscreen framebuffer. draw() binds either a new framebuffer texture of the requested size or
 * the caller's texture as color attachment, runs initializer once, and then builds three
 * per-vertex arrays for the program held in atlasProgram: pixel positions converted to clip space,
 * texture coordinates, and opacity. A single glDrawArrays follows. Texture coordinates come from
 * atlasPositions when atlasTextureId is 0 and span the whole texture otherwise. release() frees
 * the framebuffer and, once initialized, the source texture and program.
 */
package app.render.gl;

import android.opengl.GLES20;
import android.opengl.Matrix;

import androidx.camera.core.z_2;

import app.log.LogUtil;
import app.render.gl2.GlUtil;

import com.huawei.hms.videoeditor.sdk.effect.scriptable.a_2;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AtlasRenderer implements Releasable {
    /**
     * 0 means no framebuffer. Each draw deletes the previous one first, so at most one is held,
     * and it outlives draw until the next draw or release.
     */
    public int framebufferId = 0;
    public int viewWidth;
    public int viewHeight;
    /**
     * Raw map whose values are cast to GlSprite in draw. Its insertion order is the vertex order
     * and so the blending order: later sprites are drawn over earlier ones.
     */
    public final LinkedHashMap sprites = new LinkedHashMap<>();

    public a_2 atlasProgram;

    /**
     * Non-zero switches every sprite to full 0..1 texture coordinates on this texture; zero binds
     * sourceTextureId and uses per-sprite rectangles instead.
     */
    public int atlasTextureId = 0;

    public int sourceTextureId = 0;

    /**
     * Looked up by sprite.name, and only while atlasTextureId is 0.
     */
    public final Map<String, RectF2> atlasPositions;

    public final z_2 initializer;

    /**
     * Set to true before the initializer runs, so a run that throws is not retried on the next
     * draw.
     */
    public boolean initialized = false;

    /**
     * Two triangles covering -1..1 as six x,y pairs; the texture coordinate blocks in draw follow
     * this same vertex order.
     */
    public final float[] unitQuadVertices = new float[]{
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f};

    /**
     * No GL call happens here; the initializer, built from this renderer, name and code, runs only
     * on the first draw, when a context is current.
     */
    public AtlasRenderer(HashMap<String, RectF2> atlasPositions, String name, String code) {
        initializer = new z_2(2, this, name, code, null);
        this.atlasPositions = atlasPositions;
    }

    /**
     * All calls go to the GL context current on the calling thread. At the end, blending is
     * disabled and the framebuffer, program and 2D texture bindings are set to 0, not restored to
     * earlier values.
     */
    public void draw(int textureId, int width, int height) {
        // remember previous viewWidth and viewHeight, restored at the end
        int prevWidth = viewWidth;
        int prevHeight = viewHeight;
        viewWidth = width;
        viewHeight = height;

        // The framebuffer is recreated on every call, so a changed size or target texture never
        // reuses an old attachment.
        if (framebufferId != 0) {
            GlUtil.deleteFramebuffer(framebufferId);
            framebufferId = 0;
        }

        // With 0 the target is a framebuffer texture created here, sized width by height;
        // otherwise textureId is attached to a fresh framebuffer as color attachment 0.
        if (textureId == 0) {
            framebufferId = GlUtil.createFramebufferTexture(width, height);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
        } else {
            int[] framebuffers = new int[1];
            GLES20.glGenFramebuffers(1, framebuffers, 0);
            framebufferId = framebuffers[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, textureId, 0);
        }
        // The initializer must leave atlasProgram non-null, since its a field is read right after.
        if (!initialized) {
            initialized = true;
            initializer.run();
        }

        GLES20.glViewport(0, 0, viewWidth, viewHeight);
        GLES20.glUseProgram(atlasProgram.a);


        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);

        // Bind the shared atlas texture
        if (atlasTextureId == 0)
            atlasProgram.b("atlas", 0, sourceTextureId);
        else
            atlasProgram.b("atlas", 0, atlasTextureId);

        // glGetAttribLocation returns -1 for an attribute the program lacks, and the matching
        // array is then skipped.
        int aPositionBinding = GLES20.glGetAttribLocation(atlasProgram.a, "aPosition");
        int aTextureCoordBinding = GLES20.glGetAttribLocation(atlasProgram.a, "aTextureCoord");
        int aOpacityBinding = GLES20.glGetAttribLocation(atlasProgram.a, "aOpacity");

        if (aPositionBinding != -1) {
            // Calculate positions
            float[] positions = new float[sprites.size() * 12];
            // 12 floats per sprite: six vertices of two coordinates each.
            int positionOffset = 0;
            for (GlSprite sprite : (Collection<GlSprite>) sprites.values()) {
                float[] model = new float[16];
                // Rotation is stored in radians and converted to degrees. Pivot x,y,z is the axis
                // given to setRotateM, so a pivot of (0,0,1) turns the sprite in the screen plane.
                Matrix.setRotateM(
                        model,
                        0,
                        (float) Math.toDegrees(sprite.rotation),
                        sprite.pivot.x,
                        sprite.pivot.y,
                        sprite.pivot.z);

                float[] modelTransforms = new float[4];
                float[] toTransform = new float[4];
                for (int j = 0; j < 12; j += 2) {
                    // Half size scales the unit quad to the sprite's pixel size around its centre.
                    // Example: width 100 and vertex x -1 give -50 before rotation.
                    float w = sprite.width * .5f;
                    float h = sprite.height * .5f;

                    toTransform[0] = w * unitQuadVertices[j];
                    toTransform[1] = h * unitQuadVertices[j + 1];
                    toTransform[2] = 0f;
                    toTransform[3] = 1f;

                    Matrix.multiplyMV(modelTransforms, 0, model, 0, toTransform, 0);
                    // Translation comes after rotation, so sprite.x and sprite.y place the quad's
                    // centre in pixels.
                    modelTransforms[0] += sprite.x;
                    modelTransforms[1] += sprite.y;

                    // Pixels map to clip space as x / viewWidth * 2 - 1. Example: with viewWidth
                    // 1080, x 540 gives 0 and x 0 gives -1.
                    positions[positionOffset + j] = ((modelTransforms[0] / viewWidth) * 2.0f) - 1.0f;
                    positions[positionOffset + j + 1] = ((modelTransforms[1] / viewHeight) * 2.0f) - 1.0f;
                }
                positionOffset += 12;
            }
            GLES20.glEnableVertexAttribArray(aPositionBinding);
            // A stride of 8 bytes is two floats per vertex, matching the tightly packed array.
            GLES20.glVertexAttribPointer(aPositionBinding, 2, GLES20.GL_FLOAT, false, 8, GlUtil.toFloatBuffer(positions));

        }

        if (aTextureCoordBinding != -1) {
            float[] textureCoordinates = new float[sprites.size() * 12];
            int textureCoordinateOffset = 0;
            for (GlSprite sprite : (Collection<GlSprite>) sprites.values()) {

                if (atlasTextureId == 0) {
                    RectF2 atlasPosition;
                    atlasPosition = atlasPositions.get(sprite.name);
                    // An unmapped name is only logged. Its slot keeps the array's zeros, so all
                    // six vertices sample texture coordinate (0,0).
                    if (atlasPosition == null) {
                        LogUtil.logInfo("calculateTextureCoordinates get null atlasPosition");
                    } else {
                        // Vertices at y -1 take bottom and those at y +1 take top, following the
                        // unitQuadVertices order.
                        textureCoordinates[textureCoordinateOffset] = atlasPosition.left;
                        textureCoordinates[textureCoordinateOffset + 1] = atlasPosition.bottom;
                        textureCoordinates[textureCoordinateOffset + 2] = atlasPosition.right;
                        textureCoordinates[textureCoordinateOffset + 3] = atlasPosition.bottom;
                        textureCoordinates[textureCoordinateOffset + 4] = atlasPosition.left;
                        textureCoordinates[textureCoordinateOffset + 5] = atlasPosition.top;
                        textureCoordinates[textureCoordinateOffset + 6] = atlasPosition.right;
                        textureCoordinates[textureCoordinateOffset + 7] = atlasPosition.bottom;
                        textureCoordinates[textureCoordinateOffset + 8] = atlasPosition.left;
                        textureCoordinates[textureCoordinateOffset + 9] = atlasPosition.top;
                        textureCoordinates[textureCoordinateOffset + 10] = atlasPosition.right;
                        textureCoordinates[textureCoordinateOffset + 11] = atlasPosition.top;
                    }

                } else {
                    //全屏贴图
                    textureCoordinates[textureCoordinateOffset] = 0f;
                    textureCoordinates[textureCoordinateOffset + 1] = 1f;
                    textureCoordinates[textureCoordinateOffset + 2] = 1f;
                    textureCoordinates[textureCoordinateOffset + 3] = 1f;
                    textureCoordinates[textureCoordinateOffset + 4] = 0f;
                    textureCoordinates[textureCoordinateOffset + 5] = 0f;
                    textureCoordinates[textureCoordinateOffset + 6] = 1f;
                    textureCoordinates[textureCoordinateOffset + 7] = 1f;
                    textureCoordinates[textureCoordinateOffset + 8] = 0f;
                    textureCoordinates[textureCoordinateOffset + 9] = 0f;
                    textureCoordinates[textureCoordinateOffset + 10] = 1f;
                    textureCoordinates[textureCoordinateOffset + 11] = 0f;

                }
                textureCoordinateOffset += 12;
            }
            GLES20.glEnableVertexAttribArray(aTextureCoordBinding);
            GLES20.glVertexAttribPointer(aTextureCoordBinding, 2, GLES20.GL_FLOAT, false, 8, GlUtil.toFloatBuffer(textureCoordinates));
        }

        if (aOpacityBinding != -1) {
            // Calculate alphas
            float[] alphas = new float[sprites.size() * 6];
            // One opacity per vertex, six per sprite, so the value is constant across each quad.
            int alphaOffset = 0;
            for (GlSprite sprite : (Collection<GlSprite>) sprites.values()) {
                Arrays.fill(alphas, alphaOffset, alphaOffset + 6, sprite.opacity);
                alphaOffset += 6;
            }
            GLES20.glEnableVertexAttribArray(aOpacityBinding);
            // Single-float attribute, so the stride is 4 bytes.
            GLES20.glVertexAttribPointer(aOpacityBinding, 1, GLES20.GL_FLOAT, false, 4, GlUtil.toFloatBuffer(alphas));
        }

        // Runs after program, texture and attributes are set and just before the draw.
        onFinishDraw();

        // Draw all sprites as triangles
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, sprites.size() * 6);

        // Runs right after the draw, before the attribute arrays are disabled.
        onPrepareDraw();

        // Locations are looked up again only to disable the arrays enabled above.
        aPositionBinding = GLES20.glGetAttribLocation(atlasProgram.a, "aPosition");
        aTextureCoordBinding = GLES20.glGetAttribLocation(atlasProgram.a, "aTextureCoord");
        aOpacityBinding = GLES20.glGetAttribLocation(atlasProgram.a, "aOpacity");

        if (aPositionBinding != -1) {
            GLES20.glDisableVertexAttribArray(aPositionBinding);
        }
        if (aTextureCoordBinding != -1) {
            GLES20.glDisableVertexAttribArray(aTextureCoordBinding);
        }
        if (aOpacityBinding != -1) {
            GLES20.glDisableVertexAttribArray(aOpacityBinding);
        }
        GLES20.glDisable(GLES20.GL_BLEND);
        // Detaches the caller's texture, so framebufferId, kept until the next draw or release, no
        // longer references it.
        if (textureId != 0) {
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, 0, 0);
        }
        // Clean up
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        GLES20.glUseProgram(0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Restores the size saved at the start, so the width and height passed to draw do not
        // persist.
        viewWidth = prevWidth;
        viewHeight = prevHeight;
    }

    @Override
    public void release() {
        if (framebufferId != 0) {
            GlUtil.deleteFramebuffer(framebufferId);
            framebufferId = 0;
        }
        // Texture and program are freed only after the initializer has run, and the program id is
        // set to -1 after deletion.
        if (initialized) {
            GlUtil.deleteTexture(sourceTextureId);
            sourceTextureId = 0;
            a_2 program = atlasProgram;
            if (program != null) {
                GLES20.glDeleteProgram(program.a);
                program.a = -1;
            }
        }
    }

    /**
     * Both hooks do nothing unless a subclass overrides them.
     */
    public void onPrepareDraw() {

    }

    public void onFinishDraw() {

    }
}
