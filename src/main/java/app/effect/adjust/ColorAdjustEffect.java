/*
 * Applies up to twelve colour and tone adjustments as a fixed sequence of OpenGL ES draws on the
 * render target's framebuffer, and keeps their values in step with the keyframe hooks of the
 * editor SDK's effect base class. The constructor seeds each of the twelve keys with 0, and M
 * stores later values and calls A.u(4) or A.o() when a holder A is attached. c and d pass an
 * AdjustKeyFrame to Q or P for each key, and b interpolates between two keyframes and hands the
 * result to y. On each frame, u reads the size of the framebuffer's colour texture, builds one
 * adjuster object per key on first use, and runs a pass for each key whose value calls for it;
 * update forwards the timestamp to A once u has seen a nonzero framebuffer. The twelve key strings
 * are case sensitive and must match exactly across all these methods.
 */
package app.effect.adjust;

import android.opengl.GLES20;
import android.opengl.GLES31;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;

import app.edit.BitmapFrame;
import app.edit.BrightnessAdjustShader;
import app.edit.BrightnessProgram;
import app.edit.ContrastProgram;
import app.edit.EffectParams;
import app.edit.EffectState;
import app.edit.ExposureProgram;
import app.edit.FadeAdjustShader;
import app.edit.FadeProgram;
import app.edit.GrainProgram;
import app.edit.HighlightEffect;
import app.edit.HighlightProgram;
import app.edit.HueProgram;
import app.edit.MaskParams;
import app.edit.SaturationAdjustShader;
import app.edit.SaturationProgram;
import app.edit.ShadowsProgram;
import app.edit.SharpnessAdjustShader;
import app.edit.SharpnessProgram;
import app.edit.TemperatureAdjustShader;
import app.edit.TemperatureProgram;
import app.edit.TextureFactory;
import app.edit.TrackClip;
import app.edit.ValueStateA;
import app.edit.ValueStateB;
import app.edit.VignetteProgram;
import app.render.EffectNode;
import app.keyframe.AdjustKeyFrame;
import app.keyframe.KeyFrameEffect;
import app.editor.preload.RenderParams;
import app.log.LogUtil;
import app.render.gl2.GlUtil;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * this is effect adjust effect class
 */
public final class ColorAdjustEffect extends com.huawei.hms.videoeditor.sdk.effect.b
    implements EffectNode, KeyFrameEffect {
    /**
     * Last value obtained from C("Temperature") in u. The other eleven values are locals of u;
     * this one is a public field, so other code can read it after a frame.
     */
    public float temperatureValue;

    /**
     * Framebuffer handle copied from RenderParams at the start of every u call. A value of 0 makes
     * u return before drawing and makes update skip A.v.
     */
    public int frameBufferId;

    /**
     * Width in pixels of mip level 0 of the texture at colour attachment 0 of frameBufferId. It is
     * refreshed on every u call with a nonzero framebuffer, sets each pass's viewport, and is left
     * unchanged when u returns early.
     */
    public int width;

    /**
     * Height of the same texture, read and used the same way as width.
     */
    public int height;

    /**
     * One adjuster per key, each created on the first u call with a nonzero framebuffer and then
     * reused. Each holds its program, vertex and texture-coordinate buffers, stride, vertex count,
     * current value and per-pass texture handle. Pair each field with its pass by the program type
     * it exposes; for example, contrastAdjuster is a TrackClip whose program is a ContrastProgram.
     */
    public EffectState hueAdjuster;
    public BrightnessAdjustShader brightnessAdjuster;
    public TrackClip contrastAdjuster;
    public SaturationAdjustShader saturationAdjuster;
    /**
     * Besides value, this adjuster supplies tint and strength, which u uploads as they are without
     * ever assigning them.
     */
    public TemperatureAdjustShader temperatureAdjuster;
    public SharpnessAdjustShader sharpnessAdjuster;
    public FadeAdjustShader fadeAdjuster;
    public EffectParams exposureAdjuster;
    /**
     * Its program is a GrainProgram, which u drives through getters and setter methods instead of
     * public uniform handles.
     */
    public HighlightEffect grainAdjuster;
    public ValueStateA highlightAdjuster;
    public MaskParams shadowsAdjuster;
    public ValueStateB vignetteAdjuster;

    /**
     * Makes aVar the new A, logging a warning when a holder was already attached; the old one is
     * replaced without any call on it. A non-null new holder then gets u(4), the same 4 that c
     * requires as its lane type. Passing null detaches and makes no call.
     */
    @Override
    public final void t(com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder aVar) {
        if (A != null) {
            LogUtil.logWarn("attachKeyFrameHolder replace key frame holder");
        }
        A = aVar;
        if (A != null) {
            A.u(4);
        }
    }

    /**
     * Returns the current A, which t sets; the result may be null when nothing has been attached.
     */
    @Override
    public final com.huawei.hms.videoeditor.sdk.keyframe.KeyFrameHolder a() {
        return A;
    }

    /**
     * The render state is ignored; this effect does no work at this hook.
     */
    @Override
    public final void e(com.huawei.hms.videoeditor.sdk.engine.rendering.b.b_2 renderState) {
    }

    /**
     * For lane type 4 and an AdjustKeyFrame, calls Q with the keyframe once for each of the twelve
     * keys, in the same order as d and b. Any other lane, or any other keyframe class, returns
     * with no calls.
     */
    @Override
    public final void c(HVEKeyFrame keyFrame, int laneType) {
        if (laneType != 4) {
            return;
        }
        if (keyFrame instanceof AdjustKeyFrame) {
            AdjustKeyFrame adjustKeyFrame = (AdjustKeyFrame) keyFrame;
            Q(adjustKeyFrame, "HueAdjust");
            Q(adjustKeyFrame, "Brightness");
            Q(adjustKeyFrame, "Contrast");
            Q(adjustKeyFrame, "Saturation");
            Q(adjustKeyFrame, "Temperature");
            Q(adjustKeyFrame, "Sharpness");
            Q(adjustKeyFrame, "fade");
            Q(adjustKeyFrame, "exposure");
            Q(adjustKeyFrame, "grain");
            Q(adjustKeyFrame, "highlight");
            Q(adjustKeyFrame, "shadows");
            Q(adjustKeyFrame, "vignette");
        }
    }

    /**
     * Stores value under key through the base class. When a holder A is attached, it then calls
     * A.u(4) for a key that o did not contain and A.o() for a changed value; one call can trigger
     * both.
     */
    @Override
    public final void M(float value, String key) {
        // Both readings are taken before super.M runs, so the comparisons below refer to the state
        // as it was before this call.
        boolean contained = o.containsKey(key);
        float prevValue = C(key);
        super.M(value, key);
        if (!contained && A != null) {
            A.u(4);
        }
        // A.o() runs only when Float.compare sees a difference. Writing 0.5 over 0.5 does nothing,
        // but 0.0 over -0.0 counts as a change because Float.compare orders -0.0 below 0.0. Two
        // NaNs compare as equal.
        if (Float.compare(prevValue, value) != 0 && A != null) {
            A.o();
        }
    }

    /**
     * Calls P with the keyframe once for each of the twelve keys, in the same order as c. Unlike
     * c, there is no lane-type check, and a keyframe of another class is only logged.
     */
    @Override
    public final void d(HVEKeyFrame keyFrame) {
        if (keyFrame instanceof AdjustKeyFrame) {
            AdjustKeyFrame adjustKeyFrame = (AdjustKeyFrame) keyFrame;
            P(adjustKeyFrame, "HueAdjust");
            P(adjustKeyFrame, "Brightness");
            P(adjustKeyFrame, "Contrast");
            P(adjustKeyFrame, "Saturation");
            P(adjustKeyFrame, "Temperature");
            P(adjustKeyFrame, "Sharpness");
            P(adjustKeyFrame, "fade");
            P(adjustKeyFrame, "exposure");
            P(adjustKeyFrame, "grain");
            P(adjustKeyFrame, "highlight");
            P(adjustKeyFrame, "shadows");
            P(adjustKeyFrame, "vignette");
        } else {
            LogUtil.logInfo("saveToKeyFrame error");
        }
    }

    /**
     * Draws every enabled adjustment into the framebuffer from renderParams in a fixed order: hue,
     * brightness, contrast, saturation, temperature, sharpness, fade, exposure, grain, highlight,
     * shadows, vignette. Every pass binds that same framebuffer, so later passes draw after
     * earlier ones; reordering the blocks changes the order in which the adjustments are applied.
     * timeStamp is not used here.
     */
    @Override
    public final void u(long timeStamp, RenderParams renderParams) {
        frameBufferId = renderParams.frameBufferId;
        // With no framebuffer there is nothing to size or draw, so width, height and the adjusters
        // keep their previous state.
        if (frameBufferId == 0) {
            return;
        }
        // read the size of the texture attached to the frame buffer
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferId);
        // Asks GL which texture is colour attachment 0. The framebuffer is unbound right after, so
        // the default binding is back in place before the size query.
        int[] tex = new int[1];
        GLES20.glGetFramebufferAttachmentParameteriv(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_FRAMEBUFFER_ATTACHMENT_OBJECT_NAME, tex, 0);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        int[] size = new int[2];
        // glGetTexLevelParameteriv is an OpenGL ES 3.1 call, so this path needs a 3.1 context. It
        // writes the level-0 width into size[0] and the height into size[1], and the texture is
        // unbound again afterwards.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, tex[0]);
        GLES31.glGetTexLevelParameteriv(GLES31.GL_TEXTURE_2D, 0, GLES31.GL_TEXTURE_WIDTH, size, 0);
        GLES31.glGetTexLevelParameteriv(GLES31.GL_TEXTURE_2D, 0, GLES31.GL_TEXTURE_HEIGHT, size, 1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        width = size[0];
        height = size[1];
        com.google.common.primitives.a_2.v("onDrawFrame:  width: ").append(width).append(" hegith: ").append(height);
        int logLevel = LogUtil.level;

        // All twelve adjusters are created here before any pass runs, including those whose value
        // is 0. They take the framebuffer of the first nonzero call; later calls keep the same
        // objects and overwrite their frameBufferId inside each pass.
        if (hueAdjuster == null) {
            hueAdjuster = new EffectState(frameBufferId);
        }
        if (brightnessAdjuster == null) {
            brightnessAdjuster = new BrightnessAdjustShader(frameBufferId);
        }

        if (contrastAdjuster == null) {
            contrastAdjuster = new TrackClip(frameBufferId);
        }

        if (saturationAdjuster == null) {
            saturationAdjuster = new SaturationAdjustShader(frameBufferId);
        }

        if (temperatureAdjuster == null) {
            temperatureAdjuster = new TemperatureAdjustShader(frameBufferId);
        }

        if (sharpnessAdjuster == null) {
            sharpnessAdjuster = new SharpnessAdjustShader(frameBufferId);
        }

        if (fadeAdjuster == null) {
            fadeAdjuster = new FadeAdjustShader(frameBufferId);
        }

        if (exposureAdjuster == null) {
            exposureAdjuster = new EffectParams(frameBufferId);
        }

        if (grainAdjuster == null) {
            grainAdjuster = new HighlightEffect(frameBufferId);
        }

        if (highlightAdjuster == null) {
            highlightAdjuster = new ValueStateA(frameBufferId);
        }

        if (shadowsAdjuster == null) {
            shadowsAdjuster = new MaskParams(frameBufferId);
        }

        if (vignetteAdjuster == null) {
            vignetteAdjuster = new ValueStateB(frameBufferId);
        }

        float hueValue = C("HueAdjust");
        // A value of exactly 0 skips the pass. Java's % keeps the sign of the dividend, so 450
        // becomes 90 and then about 1.5708 radians, while -90 stays -90 and becomes about -1.5708.
        if (hueValue != 0) {
            // degrees to radians
            hueAdjuster.value = hueValue % 360.0F * 3.1415927F / 180.0F;
            // When the adjuster's isSizeValid rejects the current size, a_2.j receives the width,
            // height and message, and this pass draws nothing; the later passes still run.
            if (!hueAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                // The current framebuffer is written into the adjuster on every frame, because the
                // object may have been built while an earlier framebuffer was in use.
                hueAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:").append(hueAdjuster.textureId)
                        .append(" mFboId: ").append(hueAdjuster.frameBufferId);
                    // A texture for this framebuffer and size comes from
                    // TextureFactory.createTexture and is bound below as the input on unit 0. Its
                    // handle is deleted at the end of the pass, so every pass of every frame
                    // requests a fresh one.
                    hueAdjuster.textureId = TextureFactory.createTexture(hueAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, hueAdjuster.frameBufferId);
                    // The viewport covers the full texture size so the strip reaches the whole
                    // target.
                    GLES20.glViewport(0, 0, width, height);
                    HueProgram hueProgram = hueAdjuster.program;
                    hueProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, hueAdjuster.textureId);
                    // Positions and texture coordinates are two floats per vertex each, read from
                    // the adjuster's own buffers using its stride.
                    GLES20.glVertexAttribPointer(hueProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        hueAdjuster.vertexStride, hueAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(hueProgram.positionHandle);
                    GLES20.glVertexAttribPointer(hueProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        hueAdjuster.vertexStride, hueAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(hueProgram.texCoordHandle);
                    // The single uniform carries the value derived above. The draw then emits
                    // vertexCount vertices as a triangle strip.
                    GLES20.glUniform1f(hueProgram.valueHandle, hueAdjuster.value);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, hueAdjuster.vertexCount);
                    // Teardown mirrors the setup: attributes are disabled and the texture, program
                    // and framebuffer are unbound, so the next pass starts from default bindings.
                    // Only then is the input texture deleted.
                    GLES20.glDisableVertexAttribArray(hueProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(hueProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {hueAdjuster.textureId}, 0);
                }
            }
        }

        float brightnessValue = C("Brightness");
        if (brightnessValue != 0) {
            // Clamped to [-1, 1] and then divided by 4, so 0.6 gives 0.15 and 2.0 is clamped to 1
            // and gives 0.25. The uniform therefore lies in [-0.25, 0.25].
            if (brightnessValue < -1.0F) {
                brightnessValue = -1.0F;
            } else if (brightnessValue > 1.0F) {
                brightnessValue = 1.0F;
            }
            brightnessAdjuster.value = brightnessValue / 4.0F;
            // From here the pass has the same structure as the hue pass; only the program and the
            // uniform value differ.
            if (!brightnessAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                brightnessAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:")
                        .append(brightnessAdjuster.textureId).append(" mFboId: ")
                        .append(brightnessAdjuster.frameBufferId);
                    brightnessAdjuster.textureId =
                        TextureFactory.createTexture(brightnessAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, brightnessAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    BrightnessProgram brightnessProgram = brightnessAdjuster.program;
                    brightnessProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, brightnessAdjuster.textureId);
                    GLES20.glVertexAttribPointer(brightnessProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        brightnessAdjuster.vertexStride, brightnessAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(brightnessProgram.positionHandle);
                    GLES20.glVertexAttribPointer(brightnessProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        brightnessAdjuster.vertexStride, brightnessAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(brightnessProgram.texCoordHandle);
                    GLES20.glUniform1f(brightnessProgram.valueHandle, brightnessAdjuster.value);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, brightnessAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(brightnessProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(brightnessProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {brightnessAdjuster.textureId}, 0);
                }
            }
        }

        float contValue = C("Contrast");
        if (contValue != 0) {
            // Contrast is not clamped. Negative values are scaled by 0.4 and positive ones by 2,
            // then 1 is added: -0.5 gives 0.8, 0.5 gives 2.0 and 1 gives 3.0, so small inputs land
            // near 1.
            contrastAdjuster.value = contValue * (contValue <= 0.0F ? 0.4F : 2.0F) + 1.0F;
            if (!contrastAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                contrastAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:").append(contrastAdjuster.textureId)
                        .append(" mFboId: ").append(contrastAdjuster.frameBufferId);
                    contrastAdjuster.textureId =
                        TextureFactory.createTexture(contrastAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, contrastAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    ContrastProgram contrastProgram = contrastAdjuster.program;
                    contrastProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, contrastAdjuster.textureId);
                    GLES20.glVertexAttribPointer(contrastProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        contrastAdjuster.vertexStride, contrastAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(contrastProgram.positionHandle);
                    GLES20.glVertexAttribPointer(contrastProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        contrastAdjuster.vertexStride, contrastAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(contrastProgram.texCoordHandle);
                    GLES20.glUniform1f(contrastProgram.valueHandle, contrastAdjuster.value);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, contrastAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(contrastProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(contrastProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {contrastAdjuster.textureId}, 0);
                }
            }
        }

        float satuValue = C("Saturation");
        if (satuValue != 0) {
            // Saturation is not clamped. Only negative values are scaled, by 0.9, before 1 is
            // added: -0.5 gives 0.55, -1 gives 0.1 and 0.5 gives 1.5.
            saturationAdjuster.value = (satuValue <= 0.0F ? satuValue * 0.9F : satuValue) + 1.0F;
            if (!saturationAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                saturationAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:")
                        .append(saturationAdjuster.textureId).append(" mFboId: ")
                        .append(saturationAdjuster.frameBufferId);
                    saturationAdjuster.textureId =
                        TextureFactory.createTexture(saturationAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, saturationAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    SaturationProgram saturationProgram = saturationAdjuster.program;
                    saturationProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, saturationAdjuster.textureId);
                    GLES20.glVertexAttribPointer(saturationProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        saturationAdjuster.vertexStride, saturationAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(saturationProgram.positionHandle);
                    GLES20.glVertexAttribPointer(saturationProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        saturationAdjuster.vertexStride, saturationAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(saturationProgram.texCoordHandle);
                    GLES20.glUniform1f(saturationProgram.valueHandle, saturationAdjuster.value);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, saturationAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(saturationProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(saturationProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {saturationAdjuster.textureId}, 0);
                }
            }
        }

        // This gate differs from every other key: it compares against 6500 instead of 0, using
        // BigDecimal built from the float's decimal string. Because intValue truncates toward
        // zero, 6500.7 is skipped and 6501 runs.
        temperatureValue = C("Temperature");
        // skipped only when the value is within 1 of 6500
        if (new BigDecimal(String.valueOf(temperatureValue)).subtract(new BigDecimal("6500")).abs().intValue() != 0) {
            // Positive values move the result below 6500 in steps of 1600, and negative values
            // move it above 6500 in steps of 12000: 0.5 gives 5700 and -0.5 gives 12500.
            temperatureAdjuster.value =
                6500.0F - temperatureValue * (temperatureValue > 0.0F ? 1600.0F : 12000.0F);
            if (!temperatureAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                temperatureAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:")
                        .append(temperatureAdjuster.textureId).append(" mFboId: ")
                        .append(temperatureAdjuster.frameBufferId);
                    temperatureAdjuster.textureId =
                        TextureFactory.createTexture(temperatureAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, temperatureAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    TemperatureProgram temperatureProgram = temperatureAdjuster.program;
                    temperatureProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, temperatureAdjuster.textureId);
                    GLES20.glVertexAttribPointer(temperatureProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        temperatureAdjuster.vertexStride, temperatureAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(temperatureProgram.positionHandle);
                    GLES20.glVertexAttribPointer(temperatureProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        temperatureAdjuster.vertexStride, temperatureAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(temperatureProgram.texCoordHandle);
                    GLES20.glUniform1f(temperatureProgram.valueHandle, temperatureAdjuster.value);
                    // This is the only pass with three float uniforms. tint and strength are taken
                    // from the adjuster as they stand.
                    GLES20.glUniform1f(temperatureProgram.tintHandle, temperatureAdjuster.tint);
                    GLES20.glUniform1f(temperatureProgram.strengthHandle, temperatureAdjuster.strength);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, temperatureAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(temperatureProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(temperatureProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {temperatureAdjuster.textureId}, 0);
                }
            }
        }

        float sharpValue = C("Sharpness");
        if (sharpValue != 0) {
            // Sharpness is not clamped; the value is halved, so 0.8 becomes 0.4.
            sharpnessAdjuster.value = sharpValue / 2.0F;
            if (!sharpnessAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                sharpnessAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:")
                        .append(sharpnessAdjuster.textureId).append(" mFboId: ")
                        .append(sharpnessAdjuster.frameBufferId);
                    sharpnessAdjuster.textureId =
                        TextureFactory.createTexture(sharpnessAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, sharpnessAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    SharpnessProgram sharpnessProgram = sharpnessAdjuster.program;
                    sharpnessProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sharpnessAdjuster.textureId);
                    GLES20.glVertexAttribPointer(sharpnessProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        sharpnessAdjuster.vertexStride, sharpnessAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(sharpnessProgram.positionHandle);
                    GLES20.glVertexAttribPointer(sharpnessProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        sharpnessAdjuster.vertexStride, sharpnessAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(sharpnessProgram.texCoordHandle);
                    GLES20.glUniform1f(sharpnessProgram.sharpnessHandle, sharpnessAdjuster.value);
                    // The shader also receives the size of one texel in texture coordinates, for
                    // example 1/1920, about 0.00052, for a 1920-pixel-wide target.
                    GLES20.glUniform1f(sharpnessProgram.texelWidthHandle, 1.0F / width);
                    GLES20.glUniform1f(sharpnessProgram.texelHeightHandle, 1.0F / height);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, sharpnessAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(sharpnessProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(sharpnessProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {sharpnessAdjuster.textureId}, 0);
                }
            }
        }

        float fadeValue = C("fade");
        if (fadeValue != 0) {
            // The zero test runs before clamping. So -0.3 passes the test, is clamped to 0, and
            // the pass still draws with 0; values above 1 become 1.
            if (fadeValue < 0.0F) {
                fadeValue = 0.0F;
            } else if (fadeValue > 1.0F) {
                fadeValue = 1.0F;
            }
            fadeAdjuster.value = fadeValue;
            if (!fadeAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                fadeAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:").append(fadeAdjuster.textureId)
                        .append(" mFboId: ").append(fadeAdjuster.frameBufferId);
                    fadeAdjuster.textureId = TextureFactory.createTexture(fadeAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fadeAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    FadeProgram fadeProgram = fadeAdjuster.program;
                    fadeProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, fadeAdjuster.textureId);
                    GLES20.glVertexAttribPointer(fadeProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        fadeAdjuster.vertexStride, fadeAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(fadeProgram.positionHandle);
                    GLES20.glVertexAttribPointer(fadeProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        fadeAdjuster.vertexStride, fadeAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(fadeProgram.texCoordHandle);
                    GLES20.glUniform1f(fadeProgram.valueHandle, fadeAdjuster.value);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, fadeAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(fadeProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(fadeProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {fadeAdjuster.textureId}, 0);
                }
            }
        }

        float exposureValue = C("exposure");
        if (exposureValue != 0) {
            // Clamped to [-1, 1] and then halved, so 0.6 gives 0.3 and the uniform lies in [-0.5,
            // 0.5].
            if (exposureValue < -1.0F) {
                exposureValue = -1.0F;
            } else if (exposureValue > 1.0F) {
                exposureValue = 1.0F;
            }
            exposureAdjuster.value = exposureValue / 2.0F;
            if (!exposureAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                exposureAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:").append(exposureAdjuster.textureId)
                        .append(" mFboId: ").append(exposureAdjuster.frameBufferId);
                    exposureAdjuster.textureId =
                        TextureFactory.createTexture(exposureAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, exposureAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    ExposureProgram exposureProgram = exposureAdjuster.program;
                    exposureProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, exposureAdjuster.textureId);
                    GLES20.glVertexAttribPointer(exposureProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        exposureAdjuster.vertexStride, exposureAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(exposureProgram.positionHandle);
                    GLES20.glVertexAttribPointer(exposureProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        exposureAdjuster.vertexStride, exposureAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(exposureProgram.texCoordHandle);
                    GLES20.glUniform1f(exposureProgram.valueHandle, exposureAdjuster.value);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, exposureAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(exposureProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(exposureProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {exposureAdjuster.textureId}, 0);
                }
            }
        }

        float grainValue = C("grain");
        if (grainValue != 0) {
            // Clamped to [0, 1] and handed to setStrength unchanged. As with fade, a negative
            // value still runs the pass, at strength 0.
            if (grainValue < 0.0F) {
                grainValue = 0.0F;
            } else if (grainValue > 1.0F) {
                grainValue = 1.0F;
            }
            grainAdjuster.value = grainValue;
            if (!grainAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                grainAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:").append(grainAdjuster.textureId)
                        .append(" mFboId: ").append(grainAdjuster.frameBufferId);
                    grainAdjuster.textureId = TextureFactory.createTexture(grainAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, grainAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    GrainProgram grainProgram = grainAdjuster.program;
                    grainProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, grainAdjuster.textureId);
                    // GrainProgram exposes its attribute handles through getters, and strength and
                    // size go through its own setter methods instead of a raw glUniform1f.
                    GLES20.glVertexAttribPointer(grainProgram.getPositionHandle(), 2, GLES20.GL_FLOAT, false,
                        grainAdjuster.vertexStride, grainAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(grainProgram.getPositionHandle());
                    GLES20.glVertexAttribPointer(grainProgram.getTexCoordHandle(), 2, GLES20.GL_FLOAT, false,
                        grainAdjuster.vertexStride, grainAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(grainProgram.getTexCoordHandle());
                    grainProgram.setStrength(grainAdjuster.value);
                    grainProgram.setSize(width, height);
                    // Scale 1.3 and bias 0.2 are fixed on every draw and do not follow any key.
                    // Each upload is followed by GlUtil.checkGlError.
                    GLES20.glUniform1f(grainProgram.scaleHandle, 1.3F);
                    GlUtil.checkGlError("glUniform1f");
                    GLES20.glUniform1f(grainProgram.biasHandle, 0.2F);
                    GlUtil.checkGlError("glUniform1f");
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, grainAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(grainProgram.getPositionHandle());
                    GLES20.glDisableVertexAttribArray(grainProgram.getTexCoordHandle());
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {grainAdjuster.textureId}, 0);
                }
            }
        }

        float highlightValue = C("highlight");
        if (highlightValue != 0) {
            // Clamped to [-1, 1] and uploaded as is, so -3 becomes -1 and 0.4 stays 0.4.
            if (highlightValue < -1.0F) {
                highlightValue = -1.0F;
            } else if (highlightValue > 1.0F) {
                highlightValue = 1.0F;
            }
            highlightAdjuster.value = highlightValue;
            if (!highlightAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                highlightAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:")
                        .append(highlightAdjuster.textureId).append(" mFboId: ")
                        .append(highlightAdjuster.frameBufferId);
                    highlightAdjuster.textureId =
                        TextureFactory.createTexture(highlightAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, highlightAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    HighlightProgram highlightProgram = highlightAdjuster.program;
                    highlightProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, highlightAdjuster.textureId);
                    GLES20.glVertexAttribPointer(highlightProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        highlightAdjuster.vertexStride, highlightAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(highlightProgram.positionHandle);
                    GLES20.glVertexAttribPointer(highlightProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        highlightAdjuster.vertexStride, highlightAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(highlightProgram.texCoordHandle);
                    GLES20.glUniform1f(highlightProgram.valueHandle, highlightAdjuster.value);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, highlightAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(highlightProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(highlightProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {highlightAdjuster.textureId}, 0);
                }
            }
        }

        float shadowsValue = C("shadows");
        if (shadowsValue != 0) {
            // Clamped to [0, 1] and uploaded unchanged, so 1.4 becomes 1 and -0.2 runs the pass
            // with 0.
            if (shadowsValue < 0.0F) {
                shadowsValue = 0.0F;
            } else if (shadowsValue > 1.0F) {
                shadowsValue = 1.0F;
            }
            shadowsAdjuster.value = shadowsValue;
            if (!shadowsAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                shadowsAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:").append(shadowsAdjuster.textureId)
                        .append(" mFboId: ").append(shadowsAdjuster.frameBufferId);
                    shadowsAdjuster.textureId =
                        TextureFactory.createTexture(shadowsAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, shadowsAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    ShadowsProgram shadowsProgram = shadowsAdjuster.program;
                    shadowsProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, shadowsAdjuster.textureId);
                    GLES20.glVertexAttribPointer(shadowsProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        shadowsAdjuster.vertexStride, shadowsAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(shadowsProgram.positionHandle);
                    GLES20.glVertexAttribPointer(shadowsProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        shadowsAdjuster.vertexStride, shadowsAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(shadowsProgram.texCoordHandle);
                    GLES20.glUniform1f(shadowsProgram.valueHandle, shadowsAdjuster.value);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, shadowsAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(shadowsProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(shadowsProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    GLES20.glDeleteTextures(1, new int[] {shadowsAdjuster.textureId}, 0);
                }
            }
        }

        float vignetteValue = C("vignette");
        if (vignetteValue != 0) {
            // Clamped to [0, 1] and then halved, so 1.5 gives 0.5 and 0.6 gives 0.3; the uniform
            // lies in [0, 0.5].
            if (vignetteValue < 0.0F) {
                vignetteValue = 0.0F;
            } else if (vignetteValue > 1.0F) {
                vignetteValue = 1.0F;
            }
            vignetteAdjuster.value = vignetteValue / 2.0F;
            if (!vignetteAdjuster.isSizeValid(width, height)) {
                com.google.common.primitives.a_2.j(width, height, "width and height should not null, but width is :",
                    "\t height is: ");
            } else {
                vignetteAdjuster.frameBufferId = frameBufferId;
                if (frameBufferId != 0) {
                    com.google.common.primitives.a_2.v("onDrawFrame@@@@111 mTexId:").append(vignetteAdjuster.textureId)
                        .append(" mFboId: ").append(vignetteAdjuster.frameBufferId);
                    vignetteAdjuster.textureId =
                        TextureFactory.createTexture(vignetteAdjuster.frameBufferId, width, height);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, vignetteAdjuster.frameBufferId);
                    GLES20.glViewport(0, 0, width, height);
                    VignetteProgram vignetteProgram = vignetteAdjuster.program;
                    vignetteProgram.use();
                    GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, vignetteAdjuster.textureId);
                    GLES20.glVertexAttribPointer(vignetteProgram.positionHandle, 2, GLES20.GL_FLOAT, false,
                        vignetteAdjuster.vertexStride, vignetteAdjuster.vertexBuffer);
                    GLES20.glEnableVertexAttribArray(vignetteProgram.positionHandle);
                    GLES20.glVertexAttribPointer(vignetteProgram.texCoordHandle, 2, GLES20.GL_FLOAT, false,
                        vignetteAdjuster.vertexStride, vignetteAdjuster.textureBuffer);
                    GLES20.glEnableVertexAttribArray(vignetteProgram.texCoordHandle);
                    GLES20.glUniform1f(vignetteProgram.valueHandle, vignetteAdjuster.value);
                    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, vignetteAdjuster.vertexCount);
                    GLES20.glDisableVertexAttribArray(vignetteProgram.positionHandle);
                    GLES20.glDisableVertexAttribArray(vignetteProgram.texCoordHandle);
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
                    GLES20.glUseProgram(0);
                    GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
                    // This is the last draw into the framebuffer for the frame. After it, no
                    // framebuffer, program or texture binding is left set by this method.
                    GLES20.glDeleteTextures(1, new int[] {vignetteAdjuster.textureId}, 0);
                }
            }
        }
    }

    /**
     * Forwards timeStamp to A.v only when a bitmap is given and u has already recorded a nonzero
     * framebuffer; the bitmap itself is not read. Calling update before any u with a framebuffer
     * does nothing.
     */
    @Override
    public void update(long timeStamp, BitmapFrame iBitmap) {
        if (iBitmap != null && frameBufferId != 0) {
            if (A != null) {
                A.v(timeStamp);
            }
        }
    }

    /**
     * Builds a scratch AdjustKeyFrame for timeStamp by passing each of the twelve keys, with
     * startFrame and endFrame, to GlUtil.interpolate, then calls y with the result for each key.
     * Either frame may be null and is passed on as null. A non-null frame of another class makes
     * the method return before anything is interpolated.
     */
    @Override
    public final void b(long timeStamp, HVEKeyFrame startFrame, HVEKeyFrame endFrame) {
        if ((startFrame != null && !(startFrame instanceof AdjustKeyFrame))
            || (endFrame != null && !(endFrame instanceof AdjustKeyFrame))) {
            return;
        }
        // Created with -1L and used only within this call; this method does not keep it once y has
        // been called.
        AdjustKeyFrame result = new AdjustKeyFrame(-1L);
        AdjustKeyFrame startAdjustFrame = (AdjustKeyFrame) startFrame;
        AdjustKeyFrame endAdjustFrame = (AdjustKeyFrame) endFrame;

        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "HueAdjust", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "Brightness", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "Contrast", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "Saturation", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "Temperature", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "Sharpness", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "fade", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "exposure", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "grain", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "highlight", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "shadows", result);
        GlUtil.interpolate(timeStamp, startAdjustFrame, endAdjustFrame, "vignette", result);

        // y runs only after every key has been interpolated, so all twelve calls read from the
        // same filled-in keyframe.
        y(result, "HueAdjust");
        y(result, "Brightness");
        y(result, "Contrast");
        y(result, "Saturation");
        y(result, "Temperature");
        y(result, "Sharpness");
        y(result, "fade");
        y(result, "exposure");
        y(result, "grain");
        y(result, "highlight");
        y(result, "shadows");
        y(result, "vignette");
    }

    /**
     * constructor
     *
     * @param reference editor object
     * @param adjustId  effect object
     */
    public ColorAdjustEffect(final WeakReference<HuaweiVideoEditor> reference, final HVEEffect.EffectOptions adjustId) {
        // Each key is seeded with 0 through super.M, which bypasses the override above, so the A
        // bookkeeping in M does not run during construction. These twelve keys are the same set
        // that c, d, b and u name.
        super(reference, adjustId, HVEEffect.HVEEffectType.ADJUST);
        super.M(0f, "HueAdjust");
        super.M(0f, "Brightness");
        super.M(0f, "Contrast");
        super.M(0f, "Saturation");
        super.M(0f, "Temperature");
        super.M(0f, "Sharpness");
        super.M(0f, "fade");
        super.M(0f, "exposure");
        super.M(0f, "grain");
        super.M(0f, "highlight");
        super.M(0f, "shadows");
        super.M(0f, "vignette");
    }

}
