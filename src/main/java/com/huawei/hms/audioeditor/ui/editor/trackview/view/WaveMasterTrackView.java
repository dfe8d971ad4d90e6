/*
 * A track view draws an audio asset's volume points as vertical gradient bars across its span,
 * above a centre baseline, and holds two handle positions that can be dragged within fixed pixel
 * limits. setAudioAsset loads timing and the volume envelope from an AudioAsset into inherited
 * fields. onDraw then turns trackDuration and the span width into pixelsPerUnit and maps each
 * point's time to an x position. Touch DOWN near a handle starts a drag, MOVE clamps it, and UP
 * calls onDragCommit, which only marks the layout dirty and clears the highlight. Segment and drag
 * callbacks just record the index or log.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.MotionEvent;

import androidx.activity.d_2;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;

import app.utils.AppUtils;

import e.ConnectionUtils;

import app.log.LogUtil;

import volume.VolumeObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class WaveMasterTrackView extends BaseWaveTrackView {

    /**
     * Gradient-shaded 5 px stroke, used for the volume bars and for the two lines drawn 1 dp above
     * and below the centre.
     */
    public final Paint waveformPaint;
    /**
     * Opaque paint for the baseline that runs through the centre out to the canvas width.
     */
    public final Paint baseLinePaint;
    public final ArrayList markers = new ArrayList<>();
    /**
     * A one-element array used as a mutable flag. setScrollOffset and setAudioAsset clear it.
     */
    public final boolean[] scrollLocked = {false};
    public Bitmap handleBitmap;
    public int handleWidth, handleHeight;
    public final int minHandleX = 50;
    /**
     * The left handle never rests below 50 px and the right handle never above 450 px (50 + 400).
     */
    public final double maxHandleX = minHandleX + 400.0;
    public double leftHandleX;
    public double rightHandleX;
    public boolean draggingLeft;
    public boolean draggingRight;
    /**
     * This field initialiser runs after the super constructor, so getStartX() and edgeWidth are
     * read from the base class at that point. onDraw refreshes it while layoutDirty is set. It is
     * the x at which a point whose time equals scaledDuration is drawn.
     */
    public int startOffset2 = getStartX() + edgeWidth;
    /**
     * Pixels per unit of trackDuration. For example, a 600 px span over a trackDuration of 30000
     * gives 0.02.
     */
    public float pixelsPerUnit = 0f;
    public boolean layoutDirty = true;
    public int highlightIndex = -1;
    /**
     * A reused buffer that holds one frame's copy of volumeObjects. It is emptied after drawing,
     * so a null source draws nothing.
     */
    public final List<VolumeObject> volumeCopy = new ArrayList<>();
    /**
     * trimIn divided by speed, which is the time shown at the left edge. For example, trimIn 2000
     * at speed 2 gives 1000, and a point at time 1500 then sits 500 × pixelsPerUnit px right of
     * startOffset2.
     */
    public long scaledDuration;
    public float assetSpeed = 1f;
    public long trimDuration;
    public final List<Object> laneList = new ArrayList<>();
    public int currentIndex = -1;

    /** The whole clip is one strip here: the index is only recorded. */
    @Override
    public final void loadSegment(int sliceIndex) {
        currentIndex = sliceIndex;
    }

    @Override
    public final int getCurrentIndex() {
        return currentIndex;
    }

    public WaveMasterTrackView(Activity context, BraveVelViewModel viewModel, int startColor, int endColor) {
        super(context, viewModel, 1);
        Color.parseColor("#198981F7");
        Color.parseColor("#198981F7");
        baseLinePaint = new Paint();
        baseLinePaint.setAntiAlias(true);
        baseLinePaint.setColor(Color.parseColor("#FF0D0326"));
        baseLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        waveformPaint = d_2.a(baseLinePaint, zoomLevel <= 1 ? 8 : 5);
        waveformPaint.setAntiAlias(true);
        // The gradient axis runs from (0,0) to (5,100) and mirrors beyond it, so the colour shifts
        // mostly with height and repeats every 100 px.
        Shader shader = new LinearGradient(0f, 0f, 5f, 100f, startColor, endColor, Shader.TileMode.MIRROR);
        waveformPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        waveformPaint.setShader(shader);
        waveformPaint.setStrokeWidth(5);
        if (handleBitmap == null) {
            handleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.line_control);
        }
        int handleBitmapHeight = handleBitmap.getHeight();
        handleHeight = handleBitmapHeight;
        int handleBitmapWidth = handleBitmap.getWidth();
        handleWidth = handleBitmapWidth;
        // Both scale factors divide a dimension by itself and so equal 1. The bitmap created below
        // therefore keeps the decoded size.
        float scaleW = (float) handleBitmapWidth / handleBitmapWidth;
        float scaleH = (float) handleBitmapHeight / handleBitmapHeight;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleW, scaleH);
        handleBitmap = Bitmap.createBitmap(handleBitmap, 0, 0, handleBitmapWidth, handleBitmapHeight, matrix, true);
        handleHeight = handleBitmap.getHeight();
        handleWidth = handleBitmap.getWidth();
    }

    @Override
    public final void setZoomLevel(int zoomLevel) {
        this.zoomLevel = zoomLevel;
        highlightIndex = -1;
    }

    @Override
    public final void onDragCommit(long snap, int leftOff) {
        LogUtil.log("just display, do nothing event");
        layoutDirty = true;
        highlightIndex = -1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int height2 = getMeasuredHeight();
        int startOffset1 = getStartX();
        int dp3 = ConnectionUtils.dpToPx(3);
        double endOffset2 = getStartX() + edgeWidth + getTrackWidth();
        RectF rectF = new RectF(startOffset1 + edgeWidth, dp3, (float) endOffset2, height2);
        if (layoutDirty) {
            pixelsPerUnit = (rectF.right - rectF.left) / trackDuration;
        }

        // The base class draws first, so the bars and centre lines below paint on top of it.
        super.onDraw(canvas);

        float centerY = rectF.centerY();
        float xPos = rectF.left;
        if (layoutDirty) {
            this.startOffset2 = getStartX() + edgeWidth;
        }
        List<VolumeObject> data = volumeObjects;
        List<VolumeObject> snapshot = volumeCopy;
        if (data != null) {
            snapshot.clear();
            snapshot.addAll(volumeObjects);
        }
        if (snapshot.size() > 0) {
            for (VolumeObject object : snapshot) {
                if (object == null) continue;
                // Points left of the span are clamped to its left edge by the max with xPos. The
                // loop stops at the first point past rectF.right, so the list must be in ascending
                // time order or later points are lost.
                float x = (object.time - scaledDuration) * pixelsPerUnit + this.startOffset2;
                float drawX = Math.max(xPos, x);
                if (drawX < rectF.left) continue;
                if (drawX > rectF.right) break;
                float yBase = centerY;
                int scale = object.scale;
                // Integer halving, then division by scale. With height 100, sign 1 and scale 2,
                // the bar runs from centre − 25 to centre + 25, and a negative sign flips the
                // ends.
                int halfHeight = Math.abs(getMeasuredHeight()) / 2;
                int signedOffset = halfHeight * object.sign;
                float startY = yBase - (float) signedOffset / scale;
                float endY = yBase + (float) (Math.abs(getMeasuredHeight()) / 2 * object.sign) / scale;
                canvas.drawLine(drawX, startY, drawX, endY, waveformPaint);
            }
            snapshot.clear();
            int dp1 = ConnectionUtils.dpToPx(1);
            int outerLineY = dp1 / 2;
            canvas.drawLine(this.startOffset2, centerY - dp1, rectF.right, centerY - dp1, waveformPaint);
            canvas.drawLine(this.startOffset2, centerY + outerLineY, canvas.getWidth(), centerY + outerLineY, baseLinePaint);
            canvas.drawLine(this.startOffset2, centerY + dp1, rectF.right, centerY + dp1, waveformPaint);
        }
    }

    @Override
    public final void setScrollOffset(double offset) {
        scrollOffset = ConnectionUtils.divideDoubleScale(offset, 0);
        // postInvalidate can be called from any thread, and the redraw happens later.
        postInvalidate();
        scrollLocked[0] = false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureSize(heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Handles are hit-tested at the top edge, within half the handle height of y = 0.
                // The left handle is checked first, so it wins when both are in range.
                boolean inYRange = Math.abs(y - 0) < (handleHeight / 2.0);
                boolean inLeftRange = Math.abs(x - leftHandleX) < (handleWidth / 2.0);
                boolean inRightRange = Math.abs(x - rightHandleX) < (handleWidth / 2.0);

                if (inYRange && inLeftRange) {
                    draggingLeft = true;
                } else if (inYRange && inRightRange) {
                    draggingRight = true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (draggingLeft) {
                    // The left handle follows x only while x ≤ rightHandleX − handleWidth and x ≥
                    // 50 − handleWidth/2 (integer halving). For example, with handleWidth 40, x =
                    // 35 is accepted and then clamped to 50.
                    if (x <= rightHandleX - handleWidth && x >= minHandleX - handleWidth / 2) {
                        leftHandleX = (int) x;
                        if (leftHandleX < minHandleX) {
                            leftHandleX = minHandleX;
                        }
                        postInvalidate();
                    }
                } else if (draggingRight && x >= leftHandleX + handleWidth && x <= handleWidth / 2.0f + maxHandleX) {
                    rightHandleX = (int) x;
                    if (rightHandleX > maxHandleX) {
                        rightHandleX = maxHandleX;
                    }
                    postInvalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                if (draggingRight || draggingLeft) {
                    // Direction 1 means the left handle and −1 the right. Afterwards the inherited
                    // offsets, pendingTime and snapX are reset, so getTrackWidth returns to the
                    // unadjusted width.
                    onDragCommit(pendingTime, draggingLeft ? 1 : -1);
                    endOffset = 0;
                    startOffset = 0;
                    pendingTime = 0;
                    snapX = -1;
                }
                getParent().requestDisallowInterceptTouchEvent(false);
                draggingRight = draggingLeft = false;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
            default:
                break;
        }

        // While a handle is dragged, the event is consumed and ancestors may not intercept.
        // Otherwise interception is allowed again and the base class handles the event.
        if (draggingRight || draggingLeft) {
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }

        getParent().requestDisallowInterceptTouchEvent(false);
        return super.onTouchEvent(event);
    }

    @Override
    public final void drag(int index, MotionEvent event, int leftOff) {
        LogUtil.log("just display, do nothing event");
    }

    @Override
    public final int getHighlightIndex() {
        return highlightIndex;
    }

    @Override
    public final void setHighlightIndex(int index) {
        this.highlightIndex = index;
    }

    @Override
    public final double getTrackWidth() {
        // The width scales trackDuration by zoom and unitWidth, then subtracts the inherited
        // startOffset, endOffset and gap, so it shrinks while those offsets are non-zero.
        return trackDuration / AppUtils.getRetryDelay(zoomLevel) * unitWidth - startOffset - endOffset - gap;
    }

    public final void setAudioAsset(AudioAsset model) {
        Objects.toString(model);
        int level = LogUtil.logLevel;
        assetSpeed = model.speed;
        // asset is assigned before updateLayoutWidth runs, so any layout update that reads it
        // already sees the new model.
        asset = model;
        updateLayoutWidth();
        scrollLocked[0] = false;
        scaledDuration = (long) ConnectionUtils.divideFloatScale(model.trimIn, assetSpeed, 5);
        trimDuration = model.trimOut;
        startTime = model.startTime;
        trackDuration = model.endTime - startTime;
        // A trimOut of 0 is treated as untrimmed, so the full startTime-to-endTime duration is
        // used.
        if (trimDuration == 0) {
            trimDuration = trackDuration;
        }
        laneDuration = model.duration;
        LogUtil.log("maxDuration " + laneDuration);

        // Both lists are cleared before refilling, so calling this again with another asset never
        // keeps old markers.
        laneList.clear();
        markers.clear();
        if (model.volumeEnvelope.size() > 0) {
            markers.addAll(model.volumeEnvelope);
        }

        highlightIndex = -1;
        setMinDuration(minDuration);
    }
}
