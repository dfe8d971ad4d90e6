/*
 * Draws a white rectangle around a crop area and lets one finger drag its edges and corners. The
 * rectangle lives in the static fields of CropBounds, so every CropBounds object and every
 * instance of this view share one set of edges. Touch handling writes those edges and onDraw reads
 * them. A DOWN event decides which edges are grabbed, MOVE events shift them within limits and
 * request a redraw, and UP releases them. A CropBounds object must be assigned to cropBounds
 * before touches arrive, since the hit test and the limits read its fields.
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
public class ImageCropRectView extends View {
    /**
     * Recomputed by onDraw from the shared bounds and inset by half the crop stroke. They record
     * what was last drawn and are not read by the touch code.
     */
    public int left;

    public int top;

    public int right;

    public int bottom;
    /**
     * The last x seen in a MOVE event, in view pixels.
     */
    public float touchX;

    public ImageCropRectView(Context context) {
        this(context, null);
    }

    public ImageCropRectView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageCropRectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        // The hit slop is strokeWidth + touchPadding on each side of an edge. For example, 4 + 20
        // gives 24 px, so with left at 100 a touch at x=90 grabs the left edge. A touch near two
        // edges also sets a corner flag. A touch far from every edge leaves touching false, and
        // MOVE then ignores the gesture.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {

            //可点击区域
            int clickableRectInset = cropBounds.strokeWidth + cropBounds.touchPadding;
            int boundLeft = CropBounds.left;
            int boundTop = CropBounds.top;
            int boundRight = CropBounds.right;
            int boundBottom = CropBounds.bottom;

            //触摸左边框
            touchingLeft = Math.abs(event.getX() - boundLeft) <= clickableRectInset;
            touchingTop = Math.abs(event.getY() - boundTop) <= clickableRectInset;

            //触摸右边框
            touchingRight = Math.abs(event.getX() - boundRight) <= clickableRectInset;
            //触摸底边框
            touchingBottom = Math.abs(event.getY() - boundBottom) <= clickableRectInset;

            //顶底左右 组合判定
            draggingTopLeft = touchingLeft && touchingTop;
            draggingBottomLeft = touchingLeft && touchingBottom;
            draggingTopRight = touchingRight && touchingTop;
            draggingBottomRight = touchingRight && touchingBottom;

            //标记是否正在处理触摸事件
            touching = touchingLeft || touchingTop || touchingRight || touchingBottom;

        }

        // Clears every grab flag so the next gesture starts from a fresh hit test.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            draggingTopLeft = false;
            draggingBottomLeft = false;
            draggingTopRight = false;
            draggingBottomRight = false;
            touchingLeft = false;
            touchingTop = false;
            touchingRight = false;
            touchingBottom = false;
            if (touching) {
                touching = false;
            }
        }

        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            touchX = event.getX();
            float touchY = event.getY();

            if (touching) {
                //限制移动
                int horizontal_padding = cropBounds.leftInset + cropBounds.strokeWidth;
                int vertical_padding = cropBounds.topInset + cropBounds.strokeWidth;

                int boundLeft = CropBounds.left;
                int boundTop = CropBounds.top;
                int boundRight = CropBounds.right;
                int boundBottom = CropBounds.bottom;

                // Corner cases are checked first so a corner drag moves two edges at once. If a
                // corner's limits fail, the chain falls through to the single-edge branches. So a
                // top-left drag above y=0 still moves the left edge on its own.
                if (draggingTopLeft && touchX >= 0 && touchY >= 0
                        && touchX <= boundRight - horizontal_padding
                        && touchY <= boundBottom - vertical_padding) {
                    // Values are truncated to whole pixels. The edge takes the finger position
                    // directly, not an offset from where the drag began, so it jumps to the finger
                    // when the touch landed inside the slop.
                    CropBounds.left = (int)touchX;
                    CropBounds.top = (int)touchY;
                } else if (draggingBottomLeft && touchX >= 0 && touchY <= maxY
                        && touchX <= boundRight - horizontal_padding
                        && touchY >= boundTop + vertical_padding) {
                    CropBounds.left = (int)touchX;
                    CropBounds.bottom = (int)touchY;
                } else if (draggingTopRight && touchX <= maxX && touchY >= 0
                        && touchX >= boundLeft + horizontal_padding
                        && touchY <= boundBottom - vertical_padding) {
                    CropBounds.right = (int)touchX;
                    CropBounds.top = (int)touchY;
                } else if (draggingBottomRight && touchX <= maxX && touchY <= maxY
                        && touchX >= boundLeft + horizontal_padding
                        && touchY >= boundTop + vertical_padding) {
                    CropBounds.right = (int)touchX;
                    CropBounds.bottom = (int)touchY;
                }

                else if (touchingLeft && touchX >= 0
                        && touchX <= boundRight - horizontal_padding) {
                    CropBounds.left = (int)touchX;
                } else if (touchingTop && touchY >= 0
                        && touchY <= boundBottom - vertical_padding) {
                    CropBounds.top = (int)touchY;
                } else if (touchingRight && touchX <= maxX
                        && touchX >= boundLeft + horizontal_padding) {
                    CropBounds.right = (int)touchX;
                } else if (touchingBottom && touchY <= maxY
                        && touchY >= boundTop + vertical_padding) {
                    CropBounds.bottom = (int)touchY;
                }

                // Runs on every MOVE while touching, even when no edge moved.
                postInvalidate();
            }
        }
        // Returning true for every action, including a DOWN away from the edges, keeps this view
        // receiving the rest of the gesture.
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
        //画框

        //抗锯齿
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        //类型
        paint.setStyle(Paint.Style.STROKE);
        //颜色
        paint.setColor(Color.WHITE);
        //粗细
        paint.setStrokeWidth((int) (1 * 0.5f + getContext().getResources().getDisplayMetrics().density * 1.5f));

        //区域
        float delta;
        // A null cropBounds is tolerated here and simply gives no inset.
        if (cropBounds != null) {
            // Half the crop stroke width moves the outline inward. With strokeWidth 5 the inset is
            // 2.5, so left 100 draws at (int)102.5=102 and right 500 at (int)497.5=497.
            delta = cropBounds.strokeWidth * 1f / 2f;
        } else {
            delta = 0f;
        }

        left = (int)(CropBounds.left + delta);
        top = (int)(CropBounds.top + delta);
        right = (int)(CropBounds.right - delta);
        bottom = (int)(CropBounds.bottom - delta);

        RectF roundRect = new RectF(left, top, right, bottom);
        canvas.drawRect(roundRect, paint);

        int logLevel = LogUtil.level;
    }

    public void setInputPargarm(CropFrame listener) {
        this.listener = listener;
    }

    public static final class CropFrame {
        public int minWidth, minHeight;

        public int maxWidth, maxHeight;

        public int offsetX, offsetY;
    }

    /**
     * Only the four edge fields are static, so all CropBounds objects and all views share one crop
     * rectangle. Stroke width, padding and insets stay per object.
     */
    public static final class CropBounds {
        public int strokeWidth;

        public int touchPadding;

        public static int left, top, right, bottom;

        public int leftInset, topInset;
    }
    /**
     * Edge grab flags, set by the DOWN hit test and cleared on UP. Near a corner, more than one
     * can be true.
     */
    public boolean touchingLeft = false;

    public boolean touchingTop = false;

    public boolean touchingRight = false;

    public boolean touchingBottom = false;

    /**
     * Corner flags, each the AND of two edge flags. In MOVE they take priority over single-edge
     * drags.
     */
    public boolean draggingTopLeft = false;

    public boolean draggingBottomLeft = false;

    public boolean draggingTopRight = false;

    public boolean draggingBottomRight = false;

    public int touchOffsetX, touchOffsetY, maxX, maxY;

    /**
     * True while the current gesture began near at least one edge. MOVE does nothing unless it is
     * set.
     */
    public boolean touching = false;

    public static final int DEFAULT_STATE = 0;

    public CropBounds cropBounds;

    public CropFrame listener;

    public float touchRadius;

    /** A crop box frame: height b by width a, margin c, corner d, smallest width e and height f. */
    public static final class a_2 {
        public int a;
        public int b;
        public int c;
        public int d;
        public int e;
        public int f;
    }
}
