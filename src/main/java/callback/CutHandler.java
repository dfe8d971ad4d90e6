/*
 * Keeps a canvas overlay layer's size, position and crop cut consistent with a white box centered
 * in an area whose size is the render manager's a and b fields. computeCut turns a box into an
 * HVECut of fractions of the layer's base size and resizes the layer to the size
 * BitmapUtil.mapRect returns. setPositionByCut clamps the layer center against the box edges, and
 * setSizeByCut resizes only when the new size still covers the box. Every resize scales the base
 * ratio by the same factor as the size. All three get the render manager through getRenderManager
 * and, when it is missing, return without touching the layer.
 */
package callback;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;

import app.log.BitmapUtil;
import app.log.LogUtil;
import geom.Point2F;
import geom.Ratio;
import geom.Size;

import java.lang.ref.WeakReference;

public final class CutHandler implements CutProvider {

    /**
     * Held weakly, so the handler does not keep the editor alive; getRenderManager yields null
     * once the editor has been collected.
     */
    public final WeakReference<HuaweiVideoEditor> editorRef;
    public final CanvasOverlay layer;
    /**
     * Null until computeCut succeeds; a failed computeCut keeps the previous cut.
     */
    public HVECut cut;

    @Override
    public final HVECut getCut() {
        return this.cut;
    }

    public CutHandler(CanvasOverlay layer, WeakReference<HuaweiVideoEditor> weakEditor) {
        this.layer = layer;
        this.editorRef = weakEditor;
    }

    /**
     * Returns true only after setting cut and resizing the layer. Missing layer state, any zero
     * argument, a zero base size or a missing render manager makes it log and return false with
     * nothing changed. The box of width x height is centered in the a x b area.
     */
    public final boolean computeCut(float width, float height, float canvasWidth, float canvasHeight) {
        CanvasOverlay layer = this.layer;
        if (layer.baseSize != null && layer.getPosition() != null && layer.baseRatio != null) {
            if (width != 0.0F && height != 0.0F && canvasWidth != 0.0F && canvasHeight != 0.0F) {
                Size tempSize = layer.baseSize;
                if (tempSize != null && tempSize.height != 0.0F && tempSize.width != 0.0F) {
                    com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager renderManager = this.getRenderManager();
                    if (renderManager == null) {
                        LogUtil.logWarn("computeCurrentHVECut failed , renderManager is null");
                        return false;
                    }
                    int whiteBoxWidth = renderManager.a;
                    int whiteBoxHeight = renderManager.b;
                    Point2F tempPos = layer.getPosition();
                    float pointX = tempPos.pointX;
                    float sizeWidth = tempSize.width;
                    float layerLeft = pointX - sizeWidth / 2.0F;
                    float pointY = tempPos.pointY;
                    float sizeHeight = tempSize.height;
                    float halfBoxWidth = whiteBoxWidth / 2.0F;
                    float halfWidth = width / 2.0F;
                    // Box edges become fractions of the layer's base size. Example: a = b = 1000,
                    // base size 800x600 at (500,500), box 400x300: layerLeft 100, startX
                    // (500-200-100)/800 = 0.25, endX 0.75; centerOffsetY 300, startY (300-150)/600
                    // = 0.25, endY 0.75.
                    float startX = (halfBoxWidth - halfWidth - layerLeft) / sizeWidth;
                    // pointY is added here where pointX is subtracted, so startX falls as pointX
                    // grows while startY rises as pointY grows.
                    float centerOffsetY = sizeHeight / 2.0F + pointY - whiteBoxHeight / 2.0F;
                    float halfHeight = height / 2.0F;
                    float startY = (centerOffsetY - halfHeight) / sizeHeight;
                    float endX = (halfBoxWidth + halfWidth - layerLeft) / sizeWidth;
                    float endY = (centerOffsetY + halfHeight) / sizeHeight;
                    // Normalized crop bounds are clamped to the layer
                    float clampedStartX = startX < 0.0F ? 0.0F : startX;
                    // Only the starts are clamped at 0 and only the ends at 1; a start above 1 or
                    // an end below 0 passes through unchanged.
                    float clampedStartY = startY < 0.0F ? 0.0F : startY;
                    float clampedEndX = endX > 1.0F ? 1.0F : endX;
                    float clampedEndY = endY > 1.0F ? 1.0F : endY;
                    float[] mapped = BitmapUtil.mapRect(canvasWidth, canvasHeight, width, height);
                    Ratio baseRatio = layer.baseRatio;
                    float xRatio = baseRatio.xRatio;
                    float mappedWidth = mapped[0];
                    // Ratios scale by the same factor as the size, e.g. mapped width 400 over base
                    // width 800 with xRatio 0.5 gives 0.25. They are computed before setBaseSize,
                    // so they use the old base size.
                    float newRatioX = mappedWidth / tempSize.width * xRatio;
                    float yRatio = baseRatio.yRatio;
                    float newRatioY = mapped[1] / tempSize.height * yRatio;
                    // The displayed size is rounded to whole pixels, while the base size keeps the
                    // unrounded floats.
                    layer.setSize(Math.round(mappedWidth), Math.round(mapped[1]));
                    layer.setBaseSize(mapped[0], mapped[1]);
                    layer.setBaseRatio(newRatioX, newRatioY);
                    cut = new HVECut(clampedStartX, clampedStartY, clampedEndX, clampedEndY, width, height);
                    return true;
                }
                LogUtil.logInfo(com.google.common.primitives.a_2.v("computeCurrentHVECut called error , and  tempSize == null？:")
                        .append(tempSize == null).toString());
                return false;
            }
            LogUtil.logInfo("computeCurrentHVECut called error , and  width:" + width + " height:" + height + " displayCanvasWidth"
                    + canvasWidth + " displayCanvasHeight" + canvasHeight);
            return false;
        }
        LogUtil.logInfo("computeCurrentHVECut failed");
        return false;
    }

    /**
     * Stores the clamped center both as a position and as a fraction of a and b. It does nothing
     * if the layer has no size, the render manager is missing or a or b is zero.
     */
    public final void setPositionByCut(float positionX, float positionY, float whiteBoxWidth, float whiteBoxHeight) {
        CanvasOverlay v = this.layer;
        if (v.getSize() == null) {
            LogUtil.logInfo("setPositionByCut mSize == null");
            return;
        }
        com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager renderManager = this.getRenderManager();
        if (renderManager == null) {
            LogUtil.logWarn("setPositionByCut failed , renderManager is null");
            return;
        }
        Size size = v.getSize();
        int canvasWidth = renderManager.a;
        int canvasHeight = renderManager.b;
        if (canvasWidth != 0 && canvasHeight != 0) {
            float canvasWidthF = canvasWidth;
            float halfCanvasWidth = canvasWidthF / 2.0F;
            float halfBoxWidth = whiteBoxWidth / 2.0F;
            float boxLeft = halfCanvasWidth - halfBoxWidth;
            float boxRight = halfCanvasWidth + halfBoxWidth;
            float canvasHeightF = canvasHeight;
            float halfCanvasHeight = canvasHeightF / 2.0F;
            float halfBoxHeight = whiteBoxHeight / 2.0F;
            float boxTop = halfCanvasHeight - halfBoxHeight;
            float boxBottom = halfCanvasHeight + halfBoxHeight;
            float halfSizeWidth = size.width / 2.0F;
            // A left edge at or right of the box's left edge is pulled onto it; the right check
            // runs next and wins when both apply. Example: a 1000, box 400 (edges 300..700), layer
            // width 600 at x 700 moves to 600. A 200-wide layer at x 500 ends at 600, flush with
            // the right edge.
            if (boxLeft <= positionX - halfSizeWidth) {
                positionX = halfSizeWidth + boxLeft;
            }

            if (boxRight >= halfSizeWidth + positionX) {
                positionX = boxRight - halfSizeWidth;
            }

            float halfSizeHeight = size.height / 2.0F;
            // The vertical clamp follows the same rule, with the bottom check winning over the
            // top.
            if (boxTop <= positionY - halfSizeHeight) {
                positionY = halfSizeHeight + boxTop;
            }

            if (boxBottom >= halfSizeHeight + positionY) {
                positionY = boxBottom - halfSizeHeight;
            }

            v.setPosition(positionX, positionY);
            // Example: x 600 with a = 1000 stores 0.6.
            v.setBasePosRatio(positionX / canvasWidthF, positionY / canvasHeightF);
            return;
        }
        com.google.common.primitives.a_2.j(canvasWidth, canvasHeight, "setPositionByCut called error , and  canvasWidth:",
                " whiteBoxHeight:");
    }

    /**
     * Resizes only when the nowWidth x nowHeight rectangle around the current position reaches
     * strictly past every edge of the centered box. Touching an edge or falling inside one logs
     * "cross the limit" and keeps the old size. Example: edges 300..700, x 500: width 500 spans
     * 250..750 and passes, while width 400 spans 300..700 and is rejected.
     */
    public final void setSizeByCut(float whiteBoxWidth, float whiteBoxHeight, float nowWidth, float nowHeight) {
        CanvasOverlay layer = this.layer;
        if (layer.getPosition() != null) {
            Size tempSize = layer.baseSize;
            if (tempSize != null && layer.baseRatio != null) {
                if (whiteBoxWidth != 0.0F && whiteBoxHeight != 0.0F && nowWidth != 0.0F && nowHeight != 0.0F) {
                    if (tempSize.height != 0.0F && tempSize.width != 0.0F) {
                        com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager renderManager = this.getRenderManager();
                        if (renderManager == null) {
                            LogUtil.logWarn("setSizeByCut failed , renderManager is null");
                            return;
                        }
                        int canvasWidth = renderManager.a;
                        int canvasHeight = renderManager.b;
                        float horizontalRange = canvasWidth / 2.0F;
                        float halfBoxWidth = whiteBoxWidth / 2.0F;
                        float verticalRange = canvasHeight / 2.0F;
                        float halfBoxHeight = whiteBoxHeight / 2.0F;
                        float boxTop = verticalRange - halfBoxHeight;
                        float boxBottom = verticalRange + halfBoxHeight;
                        Point2F tempPos = layer.getPosition();
                        float pointX = tempPos.pointX;
                        float pointY = tempPos.pointY;
                        float halfNowWidth = nowWidth / 2.0F;
                        if (!(horizontalRange - halfBoxWidth <= pointX - halfNowWidth)
                                && !(horizontalRange + halfBoxWidth >= pointX + halfNowWidth)) {
                            float halfNowHeight = nowHeight / 2.0F;
                            if (!(boxTop <= pointY - halfNowHeight) && !(boxBottom >= pointY + halfNowHeight)) {
                                Ratio baseRatio = layer.baseRatio;
                                float xRatio = baseRatio.xRatio;
                                // Ratios scale by nowWidth over the base width and nowHeight over
                                // the base height. They are read before setBaseSize, as in
                                // computeCut.
                                float newRatioX = nowWidth / tempSize.width * xRatio;
                                float yRatio = baseRatio.yRatio;
                                float newRatioY = nowHeight / tempSize.height * yRatio;
                                layer.setSize(Math.round(nowWidth), Math.round(nowHeight));
                                layer.setBaseSize(nowWidth, nowHeight);
                                layer.setBaseRatio(newRatioX, newRatioY);
                                return;
                            }
                        }
                        LogUtil.logDebug("setSizeByCut cross the limit");
                        return;
                    }
                    // Reached only for a zero base width or height; tempSize is known non-null
                    // here, hence the constant false.
                    LogUtil.logInfo(com.google.common.primitives.a_2.v("setSizeByCut called error , and  tempSize == null？:")
                            .append(false).toString());
                    return;
                }
                LogUtil.logInfo("setSizeByCut called error , and  whiteBoxWidth:" + whiteBoxWidth + " whiteBoxHeight:" + whiteBoxHeight
                        + " nowWidth" + nowWidth + " nowHeight" + nowHeight);
                return;
            }
        }

        LogUtil.logInfo("setSizeByCut failed");
    }

    /**
     * Returns null when no weak reference was given or the editor has been collected; every caller
     * treats null as failure.
     */
    public final com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager getRenderManager() {
        if (this.editorRef == null) {
            LogUtil.logWarn("weak editor is null");
            return null;
        } else {
            HuaweiVideoEditor editor = this.editorRef.get();
            if (editor == null) {
                LogUtil.logWarn("editor is null");
                return null;
            } else {
                return editor.renderManager;
            }
        }
    }
}
