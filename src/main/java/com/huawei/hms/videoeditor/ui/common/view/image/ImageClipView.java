/*
 * Draws a fixed clipping overlay across the whole view: a thin white frame, a three-by-three grid
 * of guide lines, and thicker white handle segments at the four corners and the middle of each
 * edge. All geometry comes from the view size at draw time. The frame edges are written to the
 * public left/top/right/bottom fields on every draw. Touches are declined at ACTION_DOWN, so the
 * view takes no part in gestures and those events go on to other views.
 */
package com.huawei.hms.videoeditor.ui.common.view.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import app.log.LogUtil;

@SuppressLint("AppCompatCustomView")
public class ImageClipView extends View {
    /**
     * Overwritten on every onDraw with the frame edges in view pixels. left and top are always 0,
     * and right and bottom are the current width and height.
     */
    public int left;

    public int top;

    public int right;

    public int bottom;

    public ImageClipView(Context context) {
        this(context, null);
    }

    public ImageClipView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageClipView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        // Returning false on DOWN means this view gets no further events of a gesture that starts
        // here.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_UP) {
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            float y = event.getY();
        }
        return true;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int logLevel = LogUtil.level;
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int logLevel = LogUtil.level;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画外部矩形框
        Paint paint = new Paint();
        //抗锯齿
        paint.setAntiAlias(true);
        //类型
        paint.setStyle(Paint.Style.STROKE);
        //颜色
        paint.setColor(Color.WHITE);
        //粗细
        paint.setStrokeWidth(dpToPx(1.5f));
        //区域
        float rectInset = 0;
        // With rectInset at 0 the frame hugs the view edges, so half of the stroke falls outside
        // the canvas and is clipped.
        top = left = (int) (rectInset + 0F);
        right = (int) (getWidth() - rectInset);
        bottom = (int) (getHeight() - rectInset);
        RectF roundRect = new RectF(left, top, right, bottom);
        canvas.drawRect(roundRect, paint);

        //画内部网格线
        Paint innerPaint = new Paint();
        //类型
        innerPaint.setStyle(Paint.Style.STROKE);
        //颜色
        innerPaint.setColor(Color.WHITE);
        //粗细
        innerPaint.setStrokeWidth(dpToPx(1.5f));
        // Guide lines sit at one and two thirds of each side. A 300 by 600 px view gets vertical
        // lines at x=100 and 200 and horizontal lines at y=200 and 400.
        float leftRightSpace = roundRect.width() / 3F;
        float topBottomSpace = roundRect.height() / 3F;

        //竖的
        canvas.drawLine(roundRect.left + leftRightSpace, roundRect.top, roundRect.left + leftRightSpace, roundRect.bottom, innerPaint);
        canvas.drawLine(roundRect.right - leftRightSpace, roundRect.top, roundRect.right - leftRightSpace, roundRect.bottom, innerPaint);

        //横的
        canvas.drawLine(roundRect.left, roundRect.top + topBottomSpace, roundRect.right, roundRect.top + topBottomSpace, innerPaint);
        canvas.drawLine(roundRect.left, roundRect.bottom - topBottomSpace, roundRect.right, roundRect.bottom - topBottomSpace, innerPaint);

        //画线段
        //控制线样式
        Paint circlePaint = new Paint();
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        // Handles get a thicker stroke than the frame. At density 3, 2.6dp gives (int)(7.8+0.5)=8
        // px, against 5 px for the 1.5dp frame.
        circlePaint.setStrokeWidth(dpToPx(2.6f));
        circlePaint.setAntiAlias(true);
        float corner = dpToPx(20f);
        float rect_stroke_width = paint.getStrokeWidth();
        float frame_stroke_width = paint.getStrokeWidth();
        // Both widths are read from the same paint, so stroke_delta is 0 and offset is half the
        // frame stroke, for example 2.5 px at density 3. The corner handles therefore start that
        // far outside the frame edge, where the canvas clips them.
        float stroke_delta = (frame_stroke_width - rect_stroke_width) / 2F;

        //控制线向外的偏移量
        float offset = frame_stroke_width / 2F + stroke_delta;

        //距中心点的偏移量
        int center_offset_y = ((bottom - top) / 2);
        int center_offset_x = ((right - left) / 2);

        // 左中间覆盖点
        canvas.drawLine(dpToPx(2f) + roundRect.left, center_offset_y - dpToPx(20f), dpToPx(2f) + roundRect.left, dpToPx(20f) + center_offset_y, circlePaint);

        //左上
        canvas.drawLine(dpToPx(2f) + roundRect.left, roundRect.top - offset, dpToPx(2f) + roundRect.left, roundRect.top + corner, circlePaint);
        // Each corner is two segments meeting at the corner, each running 20dp along an edge (60
        // px at density 3) and inset 2dp like the middle handles.
        canvas.drawLine(roundRect.left - offset, dpToPx(2f) + roundRect.top, roundRect.left + corner, dpToPx(2f) + roundRect.top, circlePaint);

        //右上
        canvas.drawLine(roundRect.right + stroke_delta - dpToPx(2f), roundRect.top - offset, roundRect.right + stroke_delta - dpToPx(2f), roundRect.top + corner, circlePaint);
        canvas.drawLine(roundRect.right + offset, dpToPx(2f) + (roundRect.top - stroke_delta), roundRect.right - corner, dpToPx(2f) + (roundRect.top - stroke_delta), circlePaint);

        // 上中间覆盖点
        canvas.drawLine(center_offset_x - dpToPx(20f), dpToPx(2f) + (roundRect.top - stroke_delta), dpToPx(20f) + center_offset_x, dpToPx(2f) + (roundRect.top - stroke_delta), circlePaint);

        //左下
        canvas.drawLine(dpToPx(2f) + (roundRect.left - stroke_delta), roundRect.bottom + offset, dpToPx(2f) + (roundRect.left - stroke_delta), roundRect.bottom - corner, circlePaint);
        canvas.drawLine(roundRect.left - offset, roundRect.bottom + stroke_delta - dpToPx(2f), roundRect.left + corner, roundRect.bottom + stroke_delta - dpToPx(2f), circlePaint);

        //右下竖线
        canvas.drawLine(roundRect.right + stroke_delta - dpToPx(2f), roundRect.bottom + offset, roundRect.right + stroke_delta - dpToPx(2f), roundRect.bottom - corner, circlePaint);

        // 右中间覆盖点
        canvas.drawLine(roundRect.right + stroke_delta - dpToPx(2f), center_offset_y - dpToPx(20f), roundRect.right + stroke_delta - dpToPx(2f), dpToPx(20f) + center_offset_y, circlePaint);

        //右下横线
        canvas.drawLine(roundRect.right + offset, roundRect.bottom + stroke_delta - dpToPx(2f), roundRect.right - corner, roundRect.bottom + stroke_delta - dpToPx(2f), circlePaint);

        // 下中间覆盖点
        canvas.drawLine(center_offset_x - dpToPx(20f), roundRect.bottom + stroke_delta - dpToPx(2f), dpToPx(20f) + center_offset_x, roundRect.bottom + stroke_delta - dpToPx(2f), circlePaint);

        int logLevel = LogUtil.level;
    }

    public void setInputPargarm(ClipPlaceholder placeholder) {
    }

    public final int dpToPx(float value) {
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel by adding 0.5 with the value's sign and then truncating
        // toward zero. At density 2.75, 1.5dp gives (int)(4.125+0.5)=4 and -1.5dp gives
        // (int)(-4.125-0.5)=-4.
        return (int) ((value >= 0 ? 1 : -1) * 0.5f + scale * value);
    }

    public static final class ClipPlaceholder {
    }
}
