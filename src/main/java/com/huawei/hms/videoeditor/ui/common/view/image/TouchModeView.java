/*
 * Turns raw touches into a small set of numeric gesture modes and reports each one to a listener
 * along with the latest drag offset and scale. Every event goes first to a GestureDetector for
 * long-press detection. A switch on the masked action then updates the mode, offsets and scale: 1
 * on press, 3 for a one-finger drag, 7 for a two-finger pinch, 6 for a long press and 0 when a
 * finger lifts. The listener is cast to h_2, and its b method receives mode, deltaX, deltaY and
 * scale in that order.
 */
package com.huawei.hms.videoeditor.ui.common.view.image;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.camera.core.impl.h_2;

public class TouchModeView extends View {

    public TouchListener listener;
    //模式
    public int mode;
    //记录移动值
    public int deltaX, deltaY;
    //缩放因子
    public float scale;
    //长按手势
    public GestureDetector gestureDetector;
    //按下点相关
    public long lastTouchTime;
    /**
     * A lastSpan of 0 means there is no pinch baseline, and DOWN and POINTER_UP reset it to 0.
     * scale holds the ratio of the current span to the one at the last accepted update, not a
     * running total, and stays 0 until the first pinch.
     */
    public float lastX, lastY, lastSpan;
    public boolean scaling;

    public TouchModeView(Context context) {
        super(context);
        initGestureDetector();
    }

    public TouchModeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initGestureDetector();
    }

    public TouchModeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initGestureDetector();
    }

    /**
     * Every constructor calls this, so gestureDetector is non-null by the time onTouchEvent runs.
     */
    public final void initGestureDetector() {
        gestureDetector = new GestureDetector(getContext(), new GestureListener());
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Every event is passed to the gesture detector; long-press detection starts
                // from DOWN.
                //按下
                mode = 1;
                lastX = event.getX();
                lastY = event.getY();
                lastTouchTime = System.currentTimeMillis();
                // Clearing the baseline stops a span left over from an earlier gesture from
                // producing a jump in scale.
                lastSpan = 0;
                // A press reports mode 1 with the deltas and scale left over from the previous
                // gesture.
                if (listener != null) {
                    ((h_2) listener).b(mode, deltaX, deltaY, scale);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                //双指缩放
                if (event.getPointerCount() >= 2) {
                    // The span is the distance between the first two pointers. Pointers 120 px
                    // apart in x and 160 px apart in y give a span of 200.
                    float dx = event.getX(0) - event.getX(1);
                    float dy = event.getY(0) - event.getY(1);
                    float span = (float) Math.sqrt(dx * dx + dy * dy);
                    if (lastSpan == 0) {
                        lastSpan = span;
                    } else {
                        // Updates must be more than 50 ms apart and change the span by more than 2
                        // px. From a lastSpan of 200, a span of 220 gives scale 1.1. A throttled
                        // event breaks out before the listener call. The first event, which only
                        // records a baseline, still reports the previous mode.
                        if (System.currentTimeMillis() - lastTouchTime > 50
                                && Math.abs(span - lastSpan) > 2) {
                            scale = span / lastSpan;
                            mode = 7;
                            scaling = true;
                            lastTouchTime = System.currentTimeMillis();
                            lastX = event.getX();
                            lastY = event.getY();
                            lastSpan = span;
                        } else {
                            break;
                        }
                    }
                }
                //单指拖动
                if (event.getPointerCount() == 1) {
                    // Dropping to one finger ends scaling. lastX/lastY were set to the remaining
                    // finger when the other one was lifted.
                    if (scaling) {
                        scaling = false;
                    }
                    // Deltas are per event, not measured from DOWN, and are truncated. With lastX
                    // at 100.0 and x at 112.7, deltaX is 12, and the 0.7 is lost because lastX
                    // moves to 112.7.
                    deltaX = (int) (event.getX() - lastX);
                    deltaY = (int) (event.getY() - lastY);
                    mode = 3;
                    lastTouchTime = System.currentTimeMillis();
                    lastX = event.getX();
                    lastY = event.getY();
                }
                if (listener != null) {
                    ((h_2) listener).b(mode, deltaX, deltaY, scale);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_UP:
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_POINTER_UP) {
                    // Picks the other of the first two pointers as the one still down: index 1 if
                    // pointer 0 lifted, otherwise 0. Resetting lastSpan makes any later pinch
                    // start from a new baseline.
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    lastX = event.getX(remaining);
                    lastY = event.getY(remaining);
                    lastSpan = 0;
                }
                // Mode 0 is reported even on a POINTER_UP while a finger remains down, and deltaX,
                // deltaY and scale keep their last values.
                mode = 0;
                if (listener != null) {
                    ((h_2) listener).b(0, deltaX, deltaY, scale);
                }
                break;
            default:
                break;
        }
        // Always consuming the event keeps MOVE and UP events coming to this view after DOWN.
        return true;
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    /**
     * 手势监听
     */
    public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final void onLongPress(MotionEvent e) {
            super.onLongPress(e);
            // A long press is not reported while mode is 7 or 8. Nothing in this class sets mode
            // 8.
            if (mode != 7 && mode != 8) {
                //长按
                mode = 6;
                if (listener != null) {
                    ((h_2) listener).b(6, deltaX, deltaY, scale);
                }
            }
        }

    }

    public interface TouchListener {
    }
}
