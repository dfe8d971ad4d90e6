/*
 * Draws a track on a timeline and lets the user trim it by dragging handles on its left and right
 * edges. Times become pixels by dividing by AppUtils.getRetryDelay(zoomLevel) and multiplying by
 * unitWidth, and getStartX, getTrackWidth and getLaneWidth all build on that rule. A press on a
 * handle of the selected track sets dragMode. Each move calls drag, which shifts startOffset or
 * endOffset, turns the shift into pendingTime, snaps near minDuration through adjustTrim, resizes
 * the view and may auto-scroll the enclosing MainHorizontalScrollView. On release, onDragCommit
 * receives pendingTime and all drag state is reset.
 */
package com.huawei.hms.bravevel.ui.editor.trackview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainHorizontalScrollView;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView;
import com.huawei.hms.audioeditor.ui.viewmodel.TimelineViewModel;

import e.ConnectionUtils;
import display.ScreenUtils;
import listener.MoveItemLongClickListener;
import app.log.LogUtil;
import timeline.LaneContainer;
import app.utils.AppUtils;

import java.lang.ref.WeakReference;

import t4.b;

/**
 * Custom View that can display a track and support operations such as dragging its edges.
 */
public abstract class BaseTrackView extends View {

    public static final int DEFAULT_FLAG = 0;

    public final int handleInset = ConnectionUtils.dpToPx(9.0f);
    public final int handleWidth = ConnectionUtils.dpToPx(18.0f);
    public final Activity activity;
    public HAEAsset asset;
    public Paint blackPaint;
    /**
     * -1 means no drag is active, 0 means the left (start) handle is held and 1 means the right
     * (end) handle is held.
     */
    public int dragMode = -1;
    /**
     * Pixel shift of the right edge during the current drag. A positive value pulls the edge left,
     * because getTrackWidth subtracts it. It is reset to zero on release.
     */
    public double endOffset;
    public final int gap = ConnectionUtils.dpToPx(2.0f);
    public final int lineLength = ConnectionUtils.dpToPx(140.0f);
    public final float lineWidth = ConnectionUtils.dpToPx(3.0f);
    public long minDuration = 0;
    /**
     * Time equivalent of the active offset, handed to onDragCommit on release.
     */
    public long pendingTime;
    public int zoomLevel = 1;
    public final int screenWidth;
    public double scrollOffset;
    public long laneDuration = 0;
    public boolean selected = false;
    public String selectedId;
    /**
     * Pixel shift of the left edge during the current drag. getStartX adds it and getTrackWidth
     * subtracts it, so the right edge stays in place.
     */
    public double startOffset;
    public long startTime = 0;
    public final int strokeColor = -1;
    public float touchStartX;
    public long trackDuration = 0;
    public String trackId;
    public TimelineViewModel viewModel;
    public final WeakReference<TimelineViewModel> viewModelRef;
    public Paint whitePaint;
    public float lastTouchX = 0.0f;

    public double unitWidth = (double) ConnectionUtils.dpToPx(120.0f);

    /**
     * Shortest time the track may be trimmed to. drag converts it to pixels with the same rule as
     * the other widths.
     */
    public final double timeScale = 1000.0;

    public final int snapThreshold = ConnectionUtils.dpToPx(3.0f);

    /**
     * X position of the last snap point, or -1 when no snap is held. While an edge stays within
     * snapThreshold of it, drag stops applying movement.
     */
    public int snapX = -1;

    public BaseTrackView(Activity activity2, TimelineViewModel timelineViewModel) {
        super(activity2);
        this.viewModelRef = new WeakReference<>(timelineViewModel);
        this.activity = activity2;
        Rect rect = new Rect();
        // Width of the default display's rectangle in pixels, taken once at construction.
        activity2.getWindowManager().getDefaultDisplay().getRectSize(rect);
        this.screenWidth = rect.right - rect.left;
        Paint paint = new Paint();
        this.whitePaint = paint;
        paint.setColor(-1);
        this.whitePaint.setAntiAlias(true);
        Paint paint2 = new Paint();
        this.blackPaint = paint2;
        paint2.setColor(-16777216);
        this.blackPaint.setAntiAlias(true);
        // Each LiveData value is read only when present, so zoomLevel, unitWidth and minDuration
        // keep their field defaults (1, 120dp, 0) when the view model has none.
        this.viewModel = this.viewModelRef.get();
        if (this.viewModel != null) {
            if (this.viewModel.trackIndex != null && this.viewModel.trackIndex.getValue() != null) {
                this.zoomLevel = this.viewModel.trackIndex.getValue().intValue();
            }
            if (this.viewModel.volume != null && this.viewModel.volume.getValue() != null) {
                this.unitWidth = (double) this.viewModel.volume.getValue().doubleValue();
            }
            if (this.viewModel.position != null && this.viewModel.position.getValue() != null) {
                this.minDuration = this.viewModel.position.getValue().longValue();
            }
            setMinDuration(this.minDuration);
            if (this.viewModel.selectedAssetId != null) {
                updateSelection(this.viewModel.selectedAssetId.getValue());
            }
            setOnLongClickListener(new MoveItemLongClickListener(this, 0));
            if (this.viewModel.currentLane != null) {
                this.laneDuration = this.viewModel.currentLane.b_3;
            }
        }
    }

    /**
     * Returns 0 for empty text or a null paint. Otherwise it measures the text's bounding box with
     * the paint.
     */
    public static int getTextWidth(String text, Paint paint) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        if (paint == null) {
            return 0;
        }
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        return Math.abs(rect.width());
    }

    /**
     * Reads the x position relative to this view and logs it.
     */
    public static float getTouchX(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        StringBuilder sb = new StringBuilder();
        sb.append("calculation x1: ");
        sb.append(x);
        LogUtil.c(sb.toString());
        return x;
    }

    /**
     * Scrolls the timeline when a drag nears a screen edge. The view four parents up must be a
     * MainHorizontalScrollView. The edge zones are one eighth of the screen width.
     */
    public final void autoScroll(MotionEvent motionEvent) {
        if (getParent().getParent().getParent().getParent() instanceof MainHorizontalScrollView) {
            MainHorizontalScrollView mainHorizontalScrollView = (MainHorizontalScrollView) getParent().getParent().getParent().getParent();
            if (mainHorizontalScrollView != null) {
                int displayWidth = ScreenUtils.getScreenWidth(getContext());
                double d = (double) displayWidth;
                double divideFloat = ConnectionUtils.divideFloat(displayWidth, 8.0f);
                double d2 = d - divideFloat;
                // Moving left inside the left zone gives a negative scroll. With a 1080px screen
                // the zone is 135px, so a rawX of 100 passes about -35.
                if (ConnectionUtils.isGreaterThan(this.touchStartX, motionEvent.getRawX()) && ConnectionUtils.isGreaterThan(divideFloat, motionEvent.getRawX())) {
                    mainHorizontalScrollView.dragScroll((int) ConnectionUtils.divideDoubleScale(ConnectionUtils.subtractDouble(motionEvent.getRawX(), divideFloat), 0));
                } else if (ConnectionUtils.isGreaterThan(motionEvent.getRawX(), this.touchStartX) && ConnectionUtils.isGreaterThan(motionEvent.getRawX(), d2)) {
                    mainHorizontalScrollView.dragScroll((int) ConnectionUtils.divideDoubleScale(ConnectionUtils.subtractDouble(motionEvent.getRawX(), d2), 0));
                } else {
                    StringBuilder sb = new StringBuilder();
                    sb.append("else: startScrollX:event.getRawX():");
                    sb.append(motionEvent.getRawX());
                    LogUtil.c(sb.toString());
                }
            }
        }
    }

    public final HAEAsset getAsset() {
        return this.asset;
    }

    /**
     * Returns the asset's endTime, or 0 when no asset is set. adjustTrim uses it as the total span
     * when trimming the end.
     */
    public final long getAssetDuration() {
        HAEAsset hAEAsset = this.asset;
        if (hAEAsset != null) {
            return hAEAsset.endTime;
        }
        return 0;
    }

    /**
     * Example: laneDuration 6000, getRetryDelay returning 1000 and unitWidth 120 give 720px.
     */
    public final double getLaneWidth() {
        return this.laneDuration / AppUtils.getRetryDelay(this.zoomLevel) * this.unitWidth;
    }

    public final int getMinWidth() {
        // Pixel x of the minDuration time, used as the snap target.
        return (int) ConnectionUtils.multiplyDouble(ConnectionUtils.divideDouble((double) this.minDuration, AppUtils.getRetryDelay(this.zoomLevel)), this.unitWidth);
    }

    public double getTrackWidth() {
        // Full width of the track minus both drag offsets and the fixed gap. Subclasses may
        // override it.
        return this.trackDuration / AppUtils.getRetryDelay(this.zoomLevel) * this.unitWidth - this.startOffset - this.endOffset - this.gap;
    }

    public final int getStartX() {
        // Left edge of the track body in pixels, excluding the left handle. It includes the live
        // startOffset and the scroll offset.
        return (int) (ConnectionUtils.multiplyDouble(ConnectionUtils.divideDouble((double) this.startTime, AppUtils.getRetryDelay(this.zoomLevel)), this.unitWidth) + this.startOffset + this.scrollOffset);
    }

    public final void updateLayoutWidth() {
        // scrollOffset is cleared first so the width is not inflated by the scroll position.
        this.scrollOffset = 0.0d;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (layoutParams != null) {
            int startX = getStartX();
            double trackWidth = getTrackWidth();
            double d = (double) startX;
            double d2 = (double) (this.handleWidth * 2);
            // Leaves room for one handle on each side. With startX 100, trackWidth 500 and handles
            // of 54px, the width is 100 + 500 + 108 = 708.
            layoutParams.width = (int) (d + trackWidth + d2);
            setLayoutParams(layoutParams);
        }
    }

    /**
     * A null id only records selectedId. The current selection state stays as it is.
     */
    public final void updateSelection(final String curId) {
        this.selectedId = curId;
        if (curId != null) {
            if (curId.equals(this.trackId)) {
                this.selected = true;
                // Raising translationZ draws the selected track above its siblings.
                setTranslationZ(100.0f);
                post(new r3.a_2(this, 3));
            } else if (this.selected) {
                this.selected = false;
                setTranslationZ(0.0f);
                post(new androidx.activity.e_2(this, 3));
            }
        }
    }

    /**
     * delta is in pixels and is positive when the held edge moves inward, because onTouchEvent
     * flips the sign for the right handle. Each early return below rejects a move that breaks a
     * limit.
     */
    public void drag(int delta, MotionEvent event, int currentMode) {
        double trackEnd = getTrackWidth() + (getStartX() + this.handleWidth);
        // Except for WaveTrackView, the right edge may not move beyond the lane end plus one
        // handle.
        if (!(this instanceof WaveTrackView) && currentMode == 1 && delta < 0 && trackEnd - delta >= getLaneWidth() + this.handleWidth) {
            return;
        }
        if (delta == 0) {
            return;
        }
        // The track may not be shrunk below the width of timeScale
        if (delta > 0 && getTrackWidth() - delta <= ConnectionUtils.multiplyDouble(ConnectionUtils.divideDouble(this.timeScale, AppUtils.getRetryDelay(this.zoomLevel)), this.unitWidth)) {
            return;
        }
        // Growing is stopped once the track would reach the lane width.
        if (delta < 0 && getTrackWidth() - delta >= getLaneWidth()) {
            return;
        }
        // The left edge may not move left past x = 0.
        if (currentMode == 0 && getStartX() < -delta) {
            return;
        }
        boolean offsetIncrement;
        double offset;
        if (currentMode == 0) {
            // offsetIncrement is true when the left edge moves left, which makes the start
            // earlier.
            offsetIncrement = delta < 0;
            this.startOffset += (double) delta;
            // The offset has already been updated. While the edge stays near the held snap point,
            // the layout is not refreshed, so the view appears stuck there.
            if (this.snapX > 0 && Math.abs(getStartX() - this.snapX) < this.snapThreshold) {
                return;
            }
            this.snapX = -1;
            autoScroll(event);
            offset = this.startOffset;
        } else {
            // For the right handle, offsetIncrement is true when the edge moves inward.
            offsetIncrement = delta > 0;
            this.endOffset += (double) delta;
            if (this.snapX > 0 && Math.abs(getTrackWidth() + getStartX() - this.snapX) < this.snapThreshold) {
                return;
            }
            this.snapX = -1;
            autoScroll(event);
            offset = this.endOffset;
        }
        // Converts the pixel offset back to time. With an offset of 60px, unitWidth 120 and
        // getRetryDelay returning 1000, the result is 500.
        this.pendingTime = (long) ConnectionUtils.multiplyDouble(AppUtils.getRetryDelay(this.zoomLevel), ConnectionUtils.divideDouble(offset, this.unitWidth));
        adjustTrim(offsetIncrement, currentMode);
        updateLayoutWidth();
        post(new b(this, 3));
    }

    /**
     * Snaps the dragged edge to the position of minDuration when it comes within snapThreshold.
     */
    public final void adjustTrim(boolean offsetIncrement, int dragMode2) {
        // Each branch first checks that the edited time lies on the side of minDuration it
        // approaches from. It then snaps only when the edge is within (0, snapThreshold) pixels of
        // getMinWidth.
        if (offsetIncrement) {
            if (dragMode2 == 0) {
                if (this.startTime + this.pendingTime < this.minDuration) {
                    return;
                }
                double d = getStartX() - getMinWidth();
                if (d > 0.0d && d < ((double) this.snapThreshold)) {
                    // Moves startX exactly onto getMinWidth, then fixes pendingTime to the
                    // matching time.
                    this.startOffset -= d;
                    this.pendingTime = this.minDuration - this.startTime;
                    this.snapX = getStartX();
                    vibrate();
                }
            }
            // A left-handle drag ends here, whether it snapped or not.
            if (dragMode2 != 1) {
                return;
            }
            if (getAssetDuration() - this.pendingTime < this.minDuration) {
                return;
            }
            double d2 = getTrackWidth() + getStartX() - getMinWidth();
            if (!(d2 > 0.0d) || !(d2 < ((double) this.snapThreshold))) {
                return;
            }
            // Moves the right edge to the snap x. The shared tail below then sets pendingTime and
            // snapX.
            this.endOffset += d2;
        } else {
            if (dragMode2 == 0) {
                if (this.startTime + this.pendingTime > this.minDuration) {
                    return;
                }
                double d3 = getMinWidth() - getStartX();
                if (d3 > 0.0d && d3 < ((double) this.snapThreshold)) {
                    this.startOffset += d3;
                    this.pendingTime = this.minDuration - this.startTime;
                    this.snapX = getStartX();
                    vibrate();
                }
            }
            if (dragMode2 != 1) {
                return;
            }
            if (getAssetDuration() - this.pendingTime > this.minDuration) {
                return;
            }
            double d4 = getMinWidth() - getStartX() - getTrackWidth();
            if (!(d4 > 0.0d) || !(d4 < ((double) this.snapThreshold))) {
                return;
            }
            // Same as above, but approaching from the other side.
            this.endOffset -= d4;
        }
        // Reached only by the right handle after a snap, so the end trim equals asset duration
        // minus minDuration.
        this.pendingTime = getAssetDuration() - this.minDuration;
        this.snapX = (int) (getTrackWidth() + getStartX());
        vibrate();
    }

    public final void measureSize(int measuredHeight) {
        TimelineViewModel timelineViewModel = this.viewModel;
        if (timelineViewModel != null) {
            LaneContainer laneContainer = timelineViewModel.laneContainer;
            if (laneContainer != null) {
                // Width covers the lane container's time span plus
                // ConnectionUtils.getPaddingUnits, in unitWidth units. The caller supplies the
                // height.
                setMeasuredDimension((int) ConnectionUtils.multiplyDouble(ConnectionUtils.divideDouble(laneContainer.endTime - laneContainer.startTime, AppUtils.getRetryDelay(this.zoomLevel)) + ConnectionUtils.getPaddingUnits(this.activity), this.unitWidth), measuredHeight);
            }
        }
    }

    /**
     * offset is the trimmed time. dragMode2 is 1 for the left handle and -1 for the right, as
     * passed from onTouchEvent.
     */
    public abstract void onDragCommit(long offset, int dragMode2);

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Handles and outline are drawn only while this track is the view model's selected asset.
        if (this.trackId.equals(this.viewModel.selectedAssetId.getValue())) {
            double startX = (double) getStartX();
            double trackWidth = getTrackWidth();
            double d = startX + trackWidth;
            double d2 = (double) (this.handleWidth * 2);
            // Right end of the drawing: track end plus both handles plus 2dp.
            float dpToPx = (float) (d + d2 + ((double) ConnectionUtils.dpToPx(2.0f)));
            int startX2 = getStartX() - ConnectionUtils.dpToPx(1.0f);
            float measuredHeight = (float) getMeasuredHeight();
            float dpToPx2 = (float) ConnectionUtils.dpToPx(1.0f);
            float startX3 = (float) (getStartX() + ConnectionUtils.dpToPx(10.0f));
            float dpToPx3 = (float) ConnectionUtils.dpToPx(10.0f);
            canvas.drawRoundRect(new RectF((float) startX2, 0.0f, (float) (this.handleWidth + startX2), measuredHeight), 20.0f, 20.0f, this.whitePaint);
            canvas.drawRoundRect(new RectF(dpToPx - ((float) this.handleWidth), 0.0f, dpToPx, measuredHeight), 20.0f, 20.0f, this.whitePaint);
            // These plain rectangles cover the inner half of each rounded handle, from handleInset
            // to handleWidth, so the side facing the track is square.
            canvas.drawRect(new Rect(this.handleInset + startX2, 0, this.handleWidth + startX2, (int) measuredHeight), this.whitePaint);
            canvas.drawRect(new Rect((int) (dpToPx - ((float) this.handleWidth)), 0, (int) (dpToPx - ((float) this.handleInset)), (int) measuredHeight), this.whitePaint);
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth((float) ConnectionUtils.dpToPx(2.0f));
            paint.setColor(this.strokeColor);
            // Outline between the two handles, inset by 1dp at the top and bottom.
            canvas.drawRect(new Rect(this.handleWidth + startX2, -1 + ConnectionUtils.dpToPx(1.0f), (int) (dpToPx - ((float) this.handleWidth)), ((int) measuredHeight) - ConnectionUtils.dpToPx(1.0f) + 1), paint);
            // Grip lines are lineLength tall and centred vertically, one inside each handle.
            canvas.drawRoundRect(new RectF(startX3, (measuredHeight - ((float) this.lineLength)) / 2.0f, startX3 + this.lineWidth, (measuredHeight + ((float) this.lineLength)) / 2.0f), this.lineWidth / 2.0f, this.lineWidth / 2.0f, this.blackPaint);
            canvas.drawRoundRect(new RectF((dpToPx - dpToPx3 - this.lineWidth) - dpToPx2, (measuredHeight - ((float) this.lineLength)) / 2.0f, (dpToPx - dpToPx3) - dpToPx2, (measuredHeight + ((float) this.lineLength)) / 2.0f), this.lineWidth / 2.0f, this.lineWidth / 2.0f, this.blackPaint);
        }
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        int actionMasked = event.getActionMasked();
        int i = this.handleWidth;
        // ACTION_MOVE. A touch within the first handleWidth pixels of the view is consumed without
        // dragging.
        if (actionMasked == 2) {
            if (event.getX() <= ((float) i)) {
                return true;
            }
            float touchX;
            float delta;
            if (this.dragMode == 0) {
                touchX = getTouchX(event);
                delta = touchX - this.lastTouchX;
            } else if (this.dragMode == 1) {
                touchX = getTouchX(event);
                // For the right handle the sign is flipped so that inward movement is positive, as
                // drag expects.
                delta = this.lastTouchX - touchX;
            } else {
                return super.onTouchEvent(event);
            }
            drag((int) delta, event, this.dragMode);
            this.lastTouchX = touchX;
            return true;
        }
        // ACTION_UP or ACTION_POINTER_UP. The drag commits only when a single pointer remains.
        if (actionMasked == 1 || actionMasked == 6) {
            if (event.getPointerCount() == 1) {
                int i3 = this.dragMode;
                if (i3 != -1) {
                    onDragCommit(this.pendingTime, i3 != 0 ? -1 : 1);
                    this.endOffset = 0.0d;
                    this.startOffset = 0.0d;
                    this.pendingTime = 0;
                    this.snapX = -1;
                }
                this.dragMode = -1;
                this.lastTouchX = 0.0f;
            }
            // Playback is switched off on every release.
            this.viewModel.playing.postValue(Boolean.FALSE);
            return super.onTouchEvent(event);
        }
        // Only ACTION_DOWN and ACTION_POINTER_DOWN reach the hit test below. Everything else goes
        // to the default handling.
        if (actionMasked != 0 && actionMasked != 5) {
            return super.onTouchEvent(event);
        }
        if (this.selected && event.getPointerCount() == 1) {
            float x = event.getX(0);
            boolean onHandle;
            // Left handle hit area lies between startX and startX + handleWidth.
            if (x < getStartX() + i && x > getStartX()) {
                LogUtil.c("checkActionLocation isTrue ");
                this.dragMode = 0;
                onHandle = true;
            } else if (x > getTrackWidth() + getStartX() + i && x < getTrackWidth() + getStartX() + i * 2) {
                this.dragMode = 1;
                onHandle = true;
            } else {
                onHandle = false;
            }
            if (onHandle) {
                this.touchStartX = event.getRawX();
                // Stops the parent from intercepting, so the scroll view does not take over the
                // handle drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                this.lastTouchX = getTouchX(event);
            } else {
                getParent().requestDisallowInterceptTouchEvent(false);
                this.lastTouchX = 0.0f;
            }
        }
        return super.onTouchEvent(event);
    }

    public void setMinDuration(long minDuration2) {
        this.minDuration = minDuration2;
    }

    public void setScrollOffset(double scrollOffset2) {
        // postInvalidate redraws the view, so onDraw picks up the new offset through getStartX.
        this.scrollOffset = ConnectionUtils.divideDoubleScale(scrollOffset2, 0);
        postInvalidate();
    }

    public void setZoomLevel(int zoomLevel2) {
        this.zoomLevel = zoomLevel2;
    }

    @SuppressLint("MissingPermission")
    public final void vibrate() {
        String[] strArr = {"android.permission.VIBRATE"};
        // Vibrates for 80 ms as snap feedback, only when the VIBRATE permission is granted.
        if (ConnectionUtils.hasPermissions(this.activity, strArr)) {
            Vibrator vibrator = (Vibrator) this.activity.getSystemService("vibrator");
            if (vibrator != null) {
                vibrator.vibrate(80L);
            }
        }
    }
}
