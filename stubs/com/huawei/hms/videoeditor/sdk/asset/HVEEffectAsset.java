// Stands in for the HMS video editor SDK, which is not served: a visible clip (video, image,
// sticker or text) with its canvas geometry, crop, flags and effects, as plain data.
package com.huawei.hms.videoeditor.sdk.asset;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.bean.HVECanvas;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;
import com.huawei.hms.videoeditor.sdk.keyframe.HVEKeyFrame;

import java.lang.ref.WeakReference;
import java.util.List;

import callback.CanvasOverlay;
import callback.CutProvider;
import callback.KeyFrameAsset;
import callback.Transformable;
import geom.Point2F;
import geom.Size;

public abstract class HVEEffectAsset extends KeyFrameAsset implements Transformable, CutProvider {
    /** Position, size and rotation on the canvas. */
    public CanvasOverlay transform;
    /** The clip's background canvas. */
    public HVECanvas canvas;
    /** Online: its media is prepared for drawing (the preload window brings it on and off). */
    public volatile boolean H;
    public boolean K;
    public boolean L;
    /** The picture background's material (c: its path, null without one). */
    public com.huawei.hms.videoeditor.sdk.effect.HVEEffect.EffectOptions M =
            new com.huawei.hms.videoeditor.sdk.effect.HVEEffect.EffectOptions(null, null, null);
    public int J;
    public HVECut cut;
    /** Frame size of the media. */
    public int width;
    public int height;
    /** Size before the media was replaced (-1 unknown), a size set by hand, a fit still due. */
    public int lastWidth = -1;
    public int lastHeight = -1;
    public boolean useCustomSize;
    public int customWidth;
    public int customHeight;
    public boolean needAdjust;
    /** The crop screen's frame size (E wide, F high) and the box o0 placed the clip in. */
    public int E;
    public int F;
    public float[] placed;

    public final void o0(float x, float y, float width, float height) {
        placed = new float[] {x, y, width, height};
    }

    public HVEEffectAsset(String path, WeakReference<HuaweiVideoEditor> editor) {
        super(path, editor);
        transform = new CanvasOverlay(editor);
    }

    /** Copies this clip's own data into a copy. */
    protected final <T extends HVEEffectAsset> T copyVisible(T copy) {
        copyInto(copy);
        copy.transform = transform.copy();
        copy.canvas = canvas;
        copy.K = K;
        copy.L = L;
        copy.M = M;
        copy.J = J;
        copy.cut = cut;
        copy.width = width;
        copy.height = height;
        copy.lastWidth = lastWidth;
        copy.lastHeight = lastHeight;
        copy.useCustomSize = useCustomSize;
        copy.customWidth = customWidth;
        copy.customHeight = customHeight;
        return copy;
    }

    /**
     * Lays a clip without a size yet onto the canvas: centred, as large as fits, keeping the
     * media's aspect.
     */
    public final void fitToCanvas(int canvasWidth, int canvasHeight) {
        if (transform.getSize() != null || width <= 0 || height <= 0 || canvasWidth <= 0 || canvasHeight <= 0) {
            return;
        }
        float scale = Math.min((float) canvasWidth / width, (float) canvasHeight / height);
        float fitWidth = width * scale;
        float fitHeight = height * scale;
        transform.setCanvasSize(canvasWidth, canvasHeight);
        transform.setBaseSize(fitWidth, fitHeight);
        transform.setSize(fitWidth, fitHeight);
        transform.setBaseRatio(fitWidth / canvasWidth, fitHeight / canvasHeight);
        transform.setBasePosRatio(0.5F, 0.5F);
        transform.setPosition(canvasWidth / 2F, canvasHeight / 2F);
    }

    public final void T(HVECanvas canvas) {
        this.canvas = canvas;
        M = new com.huawei.hms.videoeditor.sdk.effect.HVEEffect.EffectOptions(null, null,
                canvas == null || canvas.type != HVECanvas.Type.IMAGE ? null : canvas.value);
    }

    @Override
    public final Size getSize() {
        return transform.getSize();
    }

    @Override
    public final List<Point2F> getCorners() {
        return transform.getCorners();
    }

    @Override
    public final void setRotation(float rotation) {
        transform.setRotation(rotation);
    }

    @Override
    public final float getRotation() {
        return transform.rotation;
    }

    /** Position on the canvas. */
    public final Point2F p0() {
        return transform.getPosition();
    }

    public final void U(float x, float y) {
        transform.setPosition(x, y);
    }

    public final void B0(float width, float height) {
        transform.setSize(width, height);
    }

    /** Size, then position on the canvas. */
    public final void A0(float width, float height, float x, float y) {
        transform.setSize(width, height);
        transform.setPosition(x, y);
    }

    /** Position, then size on the canvas. */
    public final void y0(float x, float y, float width, float height) {
        transform.setPosition(x, y);
        transform.setSize(width, height);
    }

    public final void setCut(HVECut cut) {
        this.cut = cut;
    }

    /** Constant speed (1 for clips other than video). */
    public float getSpeed() {
        return 1.0F;
    }

    /** Nothing held: the stand-in keeps no decoders or textures. */
    public void release() {
    }

    /** Drops key frames after end, the end of the source span in use. */
    public final void setSourceEnd(long end) {
        if (keyFrameManager != null) {
            keyFrameManager.q(trimIn, end);
        }
    }

    @Override
    public final HVECut getCut() {
        return cut;
    }

    /** Puts effect in place of the clip's effect of that type (or adds it). */
    public final boolean g0(HVEEffect effect, HVEEffect.HVEEffectType type) {
        if (effect == null) {
            return false;
        }
        for (HVEEffect old : effects) {
            if (old.type == type) {
                effects.remove(old);
            }
        }
        effect.type = type;
        effects.add(effect);
        reindexEffects();
        return true;
    }

    /** Makes an effect of that type from options and adds it to the clip; null if it can't be made. */
    public final HVEEffect i0(HVEEffect.EffectOptions options, HVEEffect.HVEEffectType type) {
        options.type = type;
        HVEEffect effect = com.huawei.hms.videoeditor.sdk.effect.EffectFactory.create(timeline, options);
        if (effect != null) {
            j0(effect, type);
        }
        return effect;
    }

    /** Adds effect as one of the clip's effects of that type. */
    public final void j0(HVEEffect effect, HVEEffect.HVEEffectType type) {
        effect.type = type;
        effects.add(effect);
        reindexEffects();
    }

    /** Removes the effect at index, as one history step. */
    public final boolean L(int index) {
        return new com.huawei.hms.videoeditor.sdk.command.EffectsTask(this, () -> {
            if (index >= 0 && index < effects.size()) {
                effects.remove(index);
                reindexEffects();
            }
        }).execute();
    }

    /** Adds effect (material id) over the clip's first length ms. */
    public final boolean h0(String id, HVEEffect effect, long length) {
        if (effect == null || length <= 0) {
            return false;
        }
        effect.stringValues.put("effect_id", id);
        effect.startTime = startTime;
        effect.endTime = startTime + length;
        effect.duration = length;
        effects.add(effect);
        reindexEffects();
        return true;
    }

    /** Sets the enter animation (made from options) over the clip's first length ms. */
    public final HVEEffect k0(HVEEffect.EffectOptions options, long length, boolean background) {
        return setAnimation(options, length, "enter_animation");
    }

    /** Sets the leave animation over the clip's last length ms. */
    public final HVEEffect l0(HVEEffect.EffectOptions options, long length, boolean background) {
        return setAnimation(options, length, "leave_animation");
    }

    private HVEEffect setAnimation(HVEEffect.EffectOptions options, long length, String kind) {
        options.type = HVEEffect.HVEEffectType.ANIMATION;
        HVEEffect effect = com.huawei.hms.videoeditor.sdk.effect.EffectFactory.create(timeline, options);
        if (effect == null) {
            return null;
        }
        for (HVEEffect old : D(HVEEffect.HVEEffectType.ANIMATION)) {
            if (kind.equals(old.G("animation_type"))) {
                effects.remove(old);
            }
        }
        effect.type = HVEEffect.HVEEffectType.ANIMATION;
        effect.stringValues.put("animation_type", kind);
        effect.duration = Math.min(length, E());
        effects.add(effect);
        reindexEffects();
        H();
        return effect;
    }

    /** Brings the clip online for drawing (the SDK opens its decoder); the stand-in marks it prepared. */
    public void s0() {
        H = true;
    }

    /** Takes the clip offline again, freeing what s0 opened. */
    public void C0() {
        H = false;
    }

    /** Places the enter and leave animations at the clip's current start and end. */
    public final void H() {
        restoreAnimation(startTime, endTime);
    }

    /** Drops key frames that fall outside the clip's source span. */
    public final void I() {
        if (keyFrameManager != null) {
            keyFrameManager.q(trimIn, trimIn + E());
        }
    }


    @Override
    public final HVEKeyFrame createKeyFrame(long time) {
        return new HVEKeyFrame(time);
    }

    @Override
    public final void d(HVEKeyFrame keyFrame) {
        Point2F position = p0();
        Size size = getSize();
        if (position != null) {
            keyFrame.values.put("x", position.pointX);
            keyFrame.values.put("y", position.pointY);
        }
        if (size != null) {
            keyFrame.values.put("width", size.width);
            keyFrame.values.put("height", size.height);
        }
        keyFrame.values.put("rotation", transform.rotation);
    }

    /** Render state due: a new clip is not yet laid onto the canvas. */
    public boolean needsRenderUpdate = true;

    /** Lays a clip without a size yet onto the editor's canvas (as the SDK's render pass does). */
    public void updateRender(geom.Fraction params, boolean mainLane) {
        HuaweiVideoEditor editor = timeline == null ? null : timeline.get();
        if (editor != null) {
            fitToCanvas(editor.renderManager.a, editor.renderManager.b);
        }
        needsRenderUpdate = false;
    }

    /** The clip's frame at time for export or preview: none, the stand-in decodes nothing. */
    public app.edit.BitmapFrame getExportFrame(long time, java.util.List effects) {
        return null;
    }

    public app.edit.BitmapFrame getPreviewFrame(long time, java.util.List effects) {
        return null;
    }

    /**
     * Draws the clip at time: the stand-in decodes no picture, so only the effects run, the clip's
     * own (over the whole clip, or over their span when they have one) and then those given.
     */
    public void draw(long time, List<HVEEffect> effects, app.editor.preload.RenderParams params) {
        drawEffects(time, this.effects, params);
        if (effects != null) {
            drawEffects(time, effects, params);
        }
    }

    private static void drawEffects(long time, List<HVEEffect> effects, app.editor.preload.RenderParams params) {
        for (HVEEffect effect : effects) {
            boolean inSpan = effect.endTime <= effect.startTime || time >= effect.startTime && time < effect.endTime;
            if (inSpan && effect instanceof app.render.EffectNode) {
                ((app.render.EffectNode) effect).u(time, params);
            }
        }
    }

    /** Draws the clip into a texture and gives its id: none (0) here. */
    public int drawToTexture(int inputTexture) {
        return 0;
    }
}
