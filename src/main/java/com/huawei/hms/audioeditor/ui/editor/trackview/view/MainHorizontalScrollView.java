/*
 * Hosts the editor timeline in a horizontal scroller. It turns scroll offsets into playback
 * positions, pauses playback when a touch begins, and turns pinch gestures into timeline zoom
 * steps. onScrollChanged maps the scroll X to a time by its share of the timeline's total width
 * and publishes it to the view model. While playback is paused it also schedules a seek on the
 * activity's handler. The view acts as its own ScaleGestureDetector listener, and scaleFactor
 * carries the detector's factor between onScaleBegin, onScale and onScaleEnd. The listener fields
 * are public and are cast to concrete classes to reach their owning fragment.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.HorizontalScrollView;

import app.listeners.EditorSeekRunnable;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsViewModel;
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment;
import com.huawei.hms.audioeditor.ui.viewmodel.TimelineViewModel;

import editpreview.listeners.ScaleStateListener;

import scroll.DragScrollRunnable;

import app.log.LogUtil;

import editpreview.listeners.TimelineSeekListener;

import e.ConnectionUtils;

public class MainHorizontalScrollView extends HorizontalScrollView implements ScaleGestureDetector.OnScaleGestureListener {
    public static final int DEFAULT_POSITION = 0;

    public ScrollListener scrollListener;
    public TouchListener touchListener;
    public ScaleListener scaleListener;

    /**
     * Holds the new horizontal offset from the last handled onScrollChanged call; it is compared
     * with the next call to drop repeated callbacks.
     */
    public int lastScrollX = DEFAULT_POSITION;

    /**
     * Despite its name, this stores the previous horizontal offset (oldl) from the last handled
     * scroll callback, not a vertical value.
     */
    public int lastScrollY = DEFAULT_POSITION;

    public ScaleGestureDetector scaleDetector;

    /**
     * Holds the detector's scale factor at the last onScale event, and is reset to 1.0 when a
     * gesture begins and ends; onScale divides by it to get the step since the previous event.
     */
    public double scaleFactor = 1.0;

    public MainHorizontalScrollView(Context context) {
        super(context);
        initView(context);
    }

    public MainHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MainHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Forces left-to-right layout so that scroll X grows from the start of the timeline in
        // every locale, which the offset-to-time mapping in onScrollChanged depends on.
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        scaleDetector = new ScaleGestureDetector(getContext(), this);
    }

    /**
     * Called while an asset is dragged near a screen edge; rawX is a signed pixel distance
     * (negative scrolls left) that is applied later on the UI thread by the posted runnable.
     */
    public final synchronized void dragScroll(double rawX) {
        LogUtil.debug("dragScroll getScrollX(): " + getScrollX() + "  offset: " + rawX);
        post(new DragScrollRunnable(this, rawX));
    }

    @Override
    public final void computeScroll() {
        super.computeScroll();
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, so playback is paused at most once per gesture; the event
        // is then dispatched normally, so scrolling still works.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (touchListener != null) {
                EditPreviewFragment fragment =
                    (EditPreviewFragment) ((androidx.camera.camera2.internal.compat.workaround.b) touchListener).n;
                // touching the timeline pauses playback
                if (fragment.isPlaying) {
                    LogUtil.debug("pauseTimeLine:");
                    fragment.activity.pauseTimeLine();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // The detector sees every event first, and an event with more than one pointer is consumed
        // here so that a pinch zooms without also scrolling the timeline.
        scaleDetector.onTouchEvent(ev);
        if (ev.getPointerCount() > 1) return true;
        return super.onTouchEvent(ev);
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            // Skips a callback whose new and old offsets both match the last handled one, so the
            // same position is not published or sought twice.
            if (lastScrollX == l && lastScrollY == oldl) {
                return;
            }
            lastScrollY = oldl;
            lastScrollX = l;
            EditPreviewFragment fragment = (EditPreviewFragment) ((TimelineSeekListener) scrollListener).owner;
            // scrollPercent is the offset divided by the scrollable range, which is the timeline
            // layout width minus the window width minus 20.
            fragment.scrollPercent = ConnectionUtils.divideFloat(l,
                fragment.timelineLayout.getWidth() - ConnectionUtils.getWindowWidth(fragment.activity) - 20);
            // convert the scroll offset into a position on the timeline
            double ratio = ConnectionUtils.divideDouble(l, fragment.timelineLayout.getTotalWidth());
            // Example: an offset of 500 px on a 2000 px timeline gives a ratio of 0.25, and a
            // totalDuration of 60000 then gives a position of 15000.
            double duration = ConnectionUtils.multiplyDouble(fragment.totalDuration, ratio);
            LogUtil.debug("durationTo:" + (long) duration);
            TimelineViewModel viewModel = fragment.viewModel;
            Long position = Math.round(duration);
            viewModel.currentPosition = position;
            viewModel.position.postValue(position);
            // Seeks are only issued while playback is paused; during playback the position is only
            // published.
            if (!fragment.isPlaying) {
                AudioClipsActivity activity = fragment.activity;
                long round = Math.round(duration);
                LogUtil.debug("seekTimeLine:" + round);
                // Backward seeks run at once: pending handler seeks are cleared, lastSeekMillis is
                // stamped, and the seek goes straight to braveVel.
                if (round < activity.lastSeekTime) {
                    activity.seekHandler.removeCallbacksAndMessages(null);
                    activity.lastSeekMillis = System.currentTimeMillis();
                    activity.braveVel.seekTimeLine(round, new androidx.camera.core.d_2(activity));
                    activity.lastSeekTime = round;
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    long delay;
                    // Forward seeks go through seekHandler. If 10 ms or more have passed since the
                    // last immediate seek, the seek is posted with no delay. Otherwise pending
                    // seeks are cleared and the new one waits the elapsed time, for example 4 ms
                    // after a seek at 4 ms.
                    if (currentTimeMillis - activity.lastSeekMillis >= 10L) {
                        delay = 0L;
                    } else {
                        activity.seekHandler.removeCallbacksAndMessages(null);
                        delay = currentTimeMillis - activity.lastSeekMillis;
                    }
                    // lastSeekTime is updated before posting, so the next scroll compares against
                    // this target even if the posted seek has not run yet.
                    activity.lastSeekTime = round;
                    activity.seekHandler.postDelayed(new EditorSeekRunnable(activity, round), delay);
                }
                AudioClipsViewModel clipsViewModel = activity.clipsViewModel;
                Long playTime = round;
                // playTime is published on both seek paths.
                clipsViewModel.playTime.postValue(playTime);
            }
        }
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (scaleListener != null) {
            LogUtil.debug("onScale: " + detector.getScaleFactor());
            // Because onScale returns false, the detector keeps accumulating, and getScaleFactor
            // is the total since the gesture began. Dividing by the stored previous total gives
            // this event's step; for example, 1.21 after 1.10 gives 1.1.
            double differ = ConnectionUtils.divideDouble(detector.getScaleFactor(), scaleFactor);


            scaleFactor = detector.getScaleFactor();

            LogUtil.debug("onScale2: " + differ);
            double scaleFac;
            // Amplifies the step's distance from 1 by three before applying it: 1.02 becomes 1.06
            // and 0.98 becomes 0.94.
            if (differ > 1.0) {
                scaleFac = 1.0 + ConnectionUtils
                    .multiplyDouble(differ - 1.0, 3.0);
            } else {
                scaleFac = 1.0 - ConnectionUtils
                    .multiplyDouble(1.0 - differ, 3.0);
            }
            ((ScaleStateListener) scaleListener).fragment.timelineLayout.applyOffset(scaleFac);
        }
        // Returning false leaves the event unhandled, which makes the detector keep a running
        // factor from the gesture start instead of resetting it per event.
        return false;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        scaleFactor = 1.0;
        if (scaleListener != null) {
            ((ScaleStateListener) scaleListener).setScaling(true);
        }
        // Returning true lets the gesture continue; scaleFactor starts at 1.0 so the first step
        // equals the detector's first factor.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
        scaleFactor = 1.0;
        if (scaleListener != null) {
            ((ScaleStateListener) scaleListener).setScaling(false);
        }
    }

    /**
     * Implemented by the owner to be told when a pinch starts and stops; onScale also casts it to
     * ScaleStateListener to reach the timeline layout.
     */
    public interface ScaleListener {
        void setScaling(boolean scaling);
    }

    /**
     * Empty; dispatchTouchEvent casts a non-null value to a concrete class to reach the fragment
     * whose playback it pauses.
     */
    public interface TouchListener {
    }

    /**
     * Empty; onScrollChanged casts a non-null value to TimelineSeekListener to reach the owning
     * fragment.
     */
    public interface ScrollListener {
    }
}
