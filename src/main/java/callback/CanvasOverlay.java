/*
 * Keeps an overlay's geometry on the editing canvas in two forms: an absolute size and centre
 * position, and ratios relative to the canvas or to a base size. Ratios taken from an EditorState
 * or a copy stay pending until getSize or getPosition turns them into absolute values and clears
 * them, which needs baseSize or a canvas size. resizeByRatio reads the canvas size from the
 * editor's RenderManager and rebuilds position and size from the base ratios, while saveState
 * turns the current size back into ratios. initRect derives the four rotated corners from
 * position, size and rotation.
 */
package callback;

import androidx.appcompat.app.d_2;
import app.editor.preload.AssetObserver;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager;
import app.log.LogUtil;
import app.log.MathUtil;
import draft.EditorState;
import geom.Fraction;
import geom.Point2F;
import geom.Ratio;
import geom.Size;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

public final class CanvasOverlay extends render.CanvasInfo implements Transformable, AssetObserver<EditorState> {

    /**
     * Held weakly; every RenderManager lookup goes through it and gets null once the editor is
     * gone.
     */
    public final WeakReference<HuaweiVideoEditor> editorRef;
    /**
     * Canvas size in pixels, 0 until setCanvasSize, resizeByRatio or saveState fills it;
     * getPosition returns null while both are 0.
     */
    public int canvasWidth = 0;
    public int canvasHeight = 0;
    /**
     * Only passed through applyState, saveState and copy.
     */
    public boolean mirrored = false;
    /**
     * Last fraction given to resizeByRatio, compared there to skip repeat calls on an unchanged
     * canvas.
     */
    public Fraction ratio;

    public Size size;
    public Point2F position;
    public float rotation;
    /**
     * Base size as a fraction of the canvas; calculateSize uses the larger component.
     */
    public Ratio baseRatio;
    /**
     * Pending relative values: sizeRatio against baseSize, positionRatio against the canvas;
     * cleared once getSize or getPosition derives the absolute value.
     */
    public Ratio sizeRatio;
    public Ratio positionRatio;
    public Size baseSize;
    /**
     * Centre as a fraction of the canvas, used by resizeByRatio to place the overlay.
     */
    public Ratio basePosRatio;

    /**
     * Filled by initRect; left as they were, possibly null, when initRect returns early.
     */
    public Point2F cornerTopLeft;
    public Point2F cornerBottomLeft;
    public Point2F cornerBottomRight;
    public Point2F cornerTopRight;

    /**
     * Returns half the absolute cross product of p2-p1 and p3-p1, the area of triangle p1 p2 p3:
     * for (0,0), (4,0), (0,3) that is 4*3 - 0*0 = 12, halved to 6.
     */
    public static double skewRatio(Point2F p1, Point2F p2, Point2F p3) {
        float temp1 = MathUtil.multiply(MathUtil.subtract(p2.pointX, p1.pointX), MathUtil.subtract(p3.pointY, p1.pointY));
        float temp2 = MathUtil.multiply(MathUtil.subtract(p3.pointX, p1.pointX), MathUtil.subtract(p2.pointY, p1.pointY));
        BigDecimal temp3 = new BigDecimal(String.valueOf(temp1));
        BigDecimal temp4 = new BigDecimal(String.valueOf(temp2));
        BigDecimal temp5 = temp3.subtract(temp4);

        float temp6 = MathUtil.multiply(0.5f, temp5.abs().floatValue());
        return temp6;
    }

    public CanvasOverlay(WeakReference<HuaweiVideoEditor> editorRef) {
        this.editorRef = editorRef;
    }

    /**
     * Fits the asset's aspect ratio into the canvas scaled by the larger base ratio: a relatively
     * wider asset fixes the width, otherwise the height. Canvas 1080x1920, asset 1920x1080,
     * baseRatio (0.5, 0.8): 0.5625 < 1.78, so width 1080*0.8 = 864 and height 864/1.78 ≈ 486.
     * baseRatio must be set.
     */
    public Size calculateSize(float assetWidth, float assetHeight, int canvasWidth, int canvasHeight) {
        float canvasRatio = 1F * canvasWidth / canvasHeight;
        float assetRatio = 1F * assetWidth / assetHeight;

        LogUtil.logDebug("calculateSize canvasRation: " + canvasRatio + " assetRation: " + assetRatio);
        float ratio = Math.max(baseRatio.xRatio, baseRatio.yRatio);
        float width;
        float height;
        if (canvasRatio < assetRatio) {
            width = canvasWidth * ratio;
            height = width / assetRatio;
        } else {
            height = canvasHeight * ratio;
            width = height * assetRatio;
        }
        return new Size(width, height);
    }

    @Override
    public void applyState(EditorState state) {
        this.basePosRatio = state.basePosRatio;
        this.baseRatio = state.baseRatio;
        this.sizeRatio = state.sizeRatio;
        this.positionRatio = state.positionRatio;
        this.baseSize = state.baseSize;
        this.rotation = state.rotation;
        this.mirrored = state.mirrored;
    }

    @Override
    public EditorState saveState() {
        EditorState state = new EditorState();
        state.basePosRatio = this.basePosRatio;

        Ratio baseRatio = this.baseRatio;
        if (null != this.size) {
            LogUtil.logDebug("convertToDraft mSize: " + this.size + " canvas: " + canvasWidth + "/" + canvasHeight + " this: " + this);
            if (0 != this.canvasWidth && 0 != canvasHeight) {
                // Size 540x960 on a 1080x1920 canvas gives (0.5, 0.5).
                baseRatio = new Ratio(this.size.width / canvasWidth,
                        this.size.height / canvasHeight);
            } else {
                LogUtil.logWarn("convertToDraft mCanvasWidth is 0, try to get RenderManager");
                // Falls back to the RenderManager's a and b, storing them as the canvas size as a
                // side effect.
                RenderManager renderManager = getRenderManager();
                if (null != renderManager) {
                    this.canvasWidth = renderManager.a;
                    this.canvasHeight = renderManager.b;
                    LogUtil.logWarn("RenderManager size: " + canvasWidth + "/" + canvasHeight);

                    baseRatio = new Ratio(this.size.width / canvasWidth,
                            this.size.height / canvasHeight);
                } else {
                    // With neither a canvas size nor a RenderManager the size is saved as equal to
                    // the canvas.
                    baseRatio = new Ratio(1F, 1F);
                    LogUtil.logWarn("convertToDraft renderManager is null, set default value");
                }
            }
        }
        state.baseRatio = baseRatio;
        state.baseSize = this.baseSize;
        state.rotation = this.rotation;
        // Both getters prefer the absolute values when present, so the saved ratios follow the
        // latest edits.
        state.sizeRatio = this.getSizeRatio();
        state.positionRatio = this.getPositionRatio();
        state.mirrored = this.mirrored;
        return state;
    }

    @Override
    public Size getSize() {
        if (this.sizeRatio != null && baseSize != null) {
            size = new Size(baseSize.width * sizeRatio.xRatio, baseSize.height * sizeRatio.yRatio);
            sizeRatio = null;
        }
        return size;
    }

    /**
     * Falls back to the pending positionRatio while no position exists; otherwise divides by the
     * canvas size.
     */
    public Ratio getPositionRatio() {
        if (position == null) {
            return positionRatio;
        }
        return new Ratio(position.pointX / canvasWidth, position.pointY / canvasHeight);
    }

    /**
     * Inverse of getSize: size over baseSize, or the pending sizeRatio when either is missing.
     */
    public Ratio getSizeRatio() {
        if (size != null && baseSize != null) {
            return new Ratio(size.width / baseSize.width, size.height / baseSize.height);
        }
        return sizeRatio;
    }

    /**
     * Returns null only when both canvas dimensions are 0; a pending positionRatio is scaled once
     * and cleared, so (0.5, 0.25) on 1080x1920 gives (540, 480).
     */
    public Point2F getPosition() {
        if (canvasWidth == 0 && canvasHeight == 0) {
            return null;
        }
        if (positionRatio != null) {
            position = new Point2F(canvasWidth * positionRatio.xRatio,
                    canvasHeight * positionRatio.yRatio);
            positionRatio = null;
        }
        return position;
    }

    public RenderManager getRenderManager() {
        if (null == editorRef) {
            LogUtil.logWarn("weak editor is null");
            return null;
        }
        HuaweiVideoEditor editor = editorRef.get();
        if (null != editor) {
            return editor.renderManager;
        }
        LogUtil.logWarn("editor is null");
        return null;
    }

    @Override
    public List<Point2F> getCorners() {
        initRect();
        return Arrays.asList(cornerTopLeft, cornerBottomLeft, cornerBottomRight, cornerTopRight);
    }

    @Override
    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    @Override
    public float getRotation() {
        return rotation;
    }

    /**
     * Since getSizeRatio is read before getSize, a pending sizeRatio on item is copied before
     * item.getSize turns it into a size and clears it. Sizes are rounded to whole pixels.
     */
    public void copyFrom(CanvasOverlay item) {
        if (item.baseRatio != null) {
            setBaseRatio(item.baseRatio.xRatio, item.baseRatio.yRatio);
        }
        if (item.basePosRatio != null) {
            setBasePosRatio(item.basePosRatio.xRatio, item.basePosRatio.yRatio);
        }
        if (item.getSizeRatio() != null) {
            setSizeRatio(item.getSizeRatio().xRatio, item.getSizeRatio().yRatio);
        }
        if (item.getPositionRatio() != null) {
            setPositionRatio(item.getPositionRatio().xRatio, item.getPositionRatio().yRatio);
        }
        if (item.getSize() != null) {
            setSize(Math.round(item.getSize().width), Math.round(item.getSize().height));
        }
        if (item.baseSize != null) {
            setBaseSize(item.baseSize.width, item.baseSize.height);
        }
        setCanvasSize(item.canvasWidth, item.canvasHeight);
        setRotation(item.rotation);
    }

    /**
     * Rebuilds position and size for a new aspect fraction from basePosRatio, baseRatio and
     * baseSize; returns early when the fraction or RenderManager is missing, nothing changed, or a
     * base value is null.
     */
    public void resizeByRatio(Fraction ratio, boolean onlyRenderChange) {
        if (null == ratio) {
            LogUtil.logInfo("resizeByRation rational is null");
            return;
        }
        RenderManager renderManager = getRenderManager();
        if (null == renderManager) {
            LogUtil.logWarn("resizeByRation failed , renderManager is null");
            return;
        }
        int canvasWidth = renderManager.a;
        int canvasHeight = renderManager.b;
        // this.canvasWidth and height are stored only at the end, so this matches only after a
        // completed resize.
        if (null != this.ratio && this.ratio.equals(ratio) && canvasWidth == this.canvasWidth && canvasHeight == this.canvasHeight) {
            return;
        }
        // Stored before the base values are checked, so it is set even when this call stops below.
        this.ratio = ratio;
        if (null == basePosRatio || null == baseRatio || null == baseSize) {
            String sb = "resizeByRationImpl mBasePosRation:" + basePosRatio
                    + ",mBaseRation:" + baseRatio
                    + ",mBaseSize:" + baseSize;
            LogUtil.logInfo(sb);
            return;
        }
        if (null == editorRef) {
            LogUtil.logWarn("resizeByRationImpl failed , weak editor is null");
            return;
        }
        HuaweiVideoEditor editor = editorRef.get();
        if (null == editor || null == editor.renderManager) {
            LogUtil.logWarn("resizeByRationImpl failed , editor is null");
            return;
        }
        RenderManager manager = editor.renderManager;
        canvasWidth = manager.a;
        canvasHeight = manager.b;

        LogUtil.logDebug("resizeByRationImpl canvas : " + canvasWidth + "/" + canvasHeight);
        LogUtil.logDebug("resizeByRationImpl baseRation: " + baseRatio.xRatio + "/" + baseRatio.yRatio);
        LogUtil.logDebug("resizeByRationImpl baseSize: " + baseSize.width + "/" + baseSize.height);
        // basePosRatio (0.5, 0.5) on 1080x1920 puts the centre at (540, 960).
        setPosition(canvasWidth * basePosRatio.xRatio, canvasHeight * basePosRatio.yRatio);

        float assetWidth;
        float assetHeight;
        // When editor.x is set and editor.y is not, baseSize width and height are swapped before
        // fitting and the base values are not rebased afterwards.
        boolean hMirrored = editor.x && !editor.y;
        if (hMirrored) {
            assetWidth = baseSize.height;
            assetHeight = baseSize.width;
        } else {
            assetWidth = baseSize.width;
            assetHeight = baseSize.height;
        }
        Size size = calculateSize(assetWidth, assetHeight, canvasWidth, canvasHeight);
        LogUtil.logDebug("resizeByRationImpl setSize: " + Math.round(size.width) + "/" + Math.round(size.height));
        // setSize ignores a zero side, keeping the earlier size.
        setSize(Math.round(size.width), Math.round(size.height));

        if (null != this.size) {
            if (!hMirrored) {
                float ratioX = this.size.width / canvasWidth;
                float ratioY = this.size.height / canvasHeight;
                // The fitted size becomes the new base, so the next resize starts from it.
                setBaseSize(this.size.width, this.size.height);
                setBaseRatio(ratioX, ratioY);
                LogUtil.logDebug("resizeByRationImpl setBaseRation: " + ratioX + "/" + ratioY);
            }
            // Cleared so getSize does not replace the fitted size with baseSize times an old
            // ratio.
            this.sizeRatio = null;
            setCanvasSize(canvasWidth, canvasHeight);
        } else {
            LogUtil.logInfo("resizeByRationImpl mSize is null");
        }
    }

    /**
     * 创建副本
     *
     * @return 副本
     */
    public CanvasOverlay copy() {
        // Values go through setters, so the copy gets its own Ratio and Size objects; position
        // travels as a ratio and is rebuilt by getPosition from the copy's canvas size.
        CanvasOverlay item = new CanvasOverlay(editorRef);
        if (baseRatio != null) {
            item.setBaseRatio(baseRatio.xRatio, baseRatio.yRatio);
        }
        if (basePosRatio != null) {
            item.setBasePosRatio(basePosRatio.xRatio, basePosRatio.yRatio);
        }
        if (getSizeRatio() != null) {
            item.setSizeRatio(getSizeRatio().xRatio, getSizeRatio().yRatio);
        }
        if (getPositionRatio() != null) {
            item.setPositionRatio(getPositionRatio().xRatio, getPositionRatio().yRatio);
        }
        if (getSize() != null) {
            item.setSize(Math.round(getSize().width), Math.round(getSize().height));
        }
        if (baseSize != null) {
            item.setBaseSize(baseSize.width, baseSize.height);
        }
        item.setCanvasSize(canvasWidth, canvasHeight);
        LogUtil.logDebug("copy: " + canvasWidth + "/" + canvasHeight + " this: " + item);

        item.setRotation(rotation);
        item.mirrored = mirrored;
        return item;
    }

    /**
     * Builds the box around the centre with top at the larger y, rotates each corner about the
     * centre, then shifts all four by the RenderManager's e and f. Centre (540, 960), size
     * 200x100, rotation 0: left 440, right 640, bottom 910, top 1010.
     */
    public void initRect() {
        if (position == null || size == null) {
            LogUtil.logWarn("initRect mPosition2D or mSize is null");
            return;
        }
        float left = position.pointX - size.width / 2f;
        float bottom = position.pointY - size.height / 2f;
        float right = position.pointX + size.width / 2f;
        float top = position.pointY + size.height / 2f;

        Point2F left_top = new Point2F(left, top);
        Point2F left_bottom = new Point2F(left, bottom);
        Point2F right_bottom = new Point2F(right, bottom);
        Point2F right_top = new Point2F(right, top);
        cornerTopLeft = rotatePoint(rotation, left_top);
        cornerBottomLeft = rotatePoint(rotation, left_bottom);
        cornerBottomRight = rotatePoint(rotation, right_bottom);
        cornerTopRight = rotatePoint(rotation, right_top);

        RenderManager renderManager = getRenderManager();
        // Without a RenderManager the corners stay rotated but unshifted.
        if (null == renderManager) {
            return;
        }
        int borderWidth = renderManager.e;
        int borderHeight = renderManager.f;
        int offsetWidth = borderWidth;
        int offsetHeight = borderHeight;

        cornerTopLeft = new Point2F(cornerTopLeft.pointX + offsetWidth, cornerTopLeft.pointY + offsetHeight);
        cornerBottomLeft = new Point2F(cornerBottomLeft.pointX + offsetWidth, cornerBottomLeft.pointY + offsetHeight);
        cornerBottomRight = new Point2F(cornerBottomRight.pointX + offsetWidth, cornerBottomRight.pointY + offsetHeight);
        cornerTopRight = new Point2F(cornerTopRight.pointX + offsetWidth, cornerTopRight.pointY + offsetHeight);
    }

    /**
     * Rotates p by degrees about the current position; 90 becomes π/2 radians.
     */
    public Point2F rotatePoint(float rotatedAngle, Point2F p) {
        if (position == null) {
            return null;
        }
        double radians = rotatedAngle * Math.PI / 180;
        // x is d_2.a of the angle, the y offset and the cosine-scaled x offset, plus the centre x;
        // y is the cosine-scaled y offset minus the sine-scaled x offset, plus the centre y.
        double x = d_2.a(radians, p.pointY - position.pointY, Math.cos(radians) * (p.pointX - position.pointX))
                + position.pointX;
        double y = Math.cos(radians) * (p.pointY - position.pointY)
                - Math.sin(radians) * (p.pointX - position.pointX) + position.pointY;
        return new Point2F((float) x, (float) y);
    }

    public void setBasePosRatio(float xRatio, float yRatio) {
        this.basePosRatio = new Ratio(xRatio, yRatio);
    }

    /**
     * Base setters always create a new Ratio, leaving objects shared with a state untouched.
     */
    public void setBaseRatio(float xRatio, float yRatio) {
        this.baseRatio = new Ratio(xRatio, yRatio);
    }

    /**
     * Mutates an existing Ratio in place, so an EditorState that handed it over through applyState
     * sees the change; setPositionRatio does the same.
     */
    public void setSizeRatio(float xRatio, float yRatio) {
        if (sizeRatio == null) {
            sizeRatio = new Ratio(xRatio, yRatio);
        } else {
            sizeRatio.xRatio = xRatio;
            sizeRatio.yRatio = yRatio;
        }
    }

    public void setPosition(float x, float y) {
        if (position == null) {
            position = new Point2F(x, y);
        } else {
            position.pointX = x;
            position.pointY = y;
        }
    }

    public void setPositionRatio(float xRatio, float yRatio) {
        if (positionRatio == null) {
            positionRatio = new Ratio(xRatio, yRatio);
        } else {
            positionRatio.xRatio = xRatio;
            positionRatio.yRatio = yRatio;
        }
    }

    public void setCanvasSize(int canvasWidth, int canvasHeight) {
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        LogUtil.logDebug("setCanvasProperty width: " + canvasWidth + " height: " + canvasHeight + " path: " + this);
    }

    public void setSize(float width, float height) {
        // A zero side is rejected with a warning and the previous size kept.
        if (width == 0 || height == 0) {
            LogUtil.logWarn("setSize: The width and height value cannot be 0");
            return;
        }
        if (size == null) {
            size = new Size(width, height);
        } else {
            size.width = width;
            size.height = height;
        }
    }

    public void setBaseSize(float width, float height) {
        this.baseSize = new Size(width, height);
    }
}
