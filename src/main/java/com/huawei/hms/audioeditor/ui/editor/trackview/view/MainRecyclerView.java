/*
 * Shows the timeline lanes as a RecyclerView and lets the user drag an asset along a lane or
 * between lanes. While dragging, the asset snaps to other assets' edges, and the move is committed
 * to the lane manager on release. ACTION_DOWN records the touch origin. ACTION_MOVE moves dragView
 * by the finger X minus touchOffsetX, turns its start X into dragTime, reparents it to the lane
 * under the finger, appends one empty lane when dragged below, and asks the enclosing
 * MainHorizontalScrollView to scroll near screen edges. dragMode records the snap state, with
 * lastAssetX holding the snapped X. observeViewModel must run before any touch, since the touch
 * paths use viewModel; dragView, isDragging and assetLocations are public and are only read or
 * cleared here.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ChangeHandler;

import app.utils.AppUtils;

import com.welsalia.base.arch.list.ObserverAdapter;
import com.welsalia.stop.watch.service.ViewUpdateObserver;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.lane.HAELane;
import com.huawei.hms.audioeditor.ui.editor.trackview.adapter.MainLineRecyclerViewAdapter;
import com.huawei.hms.audioeditor.ui.viewmodel.LaneData;
import com.huawei.hms.audioeditor.ui.viewmodel.TimelineViewModel;

import app.ui.observer.FragmentChangeObserver;

import display.ScreenUtils;

import app.log.LogUtil;

import e.ConnectionUtils;

import java.util.ArrayList;

public class MainRecyclerView extends RecyclerView {
    public static final int DEFAULT_MODE = 0;

    public MainHorizontalScrollView horizontalScrollView;
    public BaseTrackView dragView;
    public boolean isDragging;
    public float lastX;
    public float startRawX;
    /**
     * Target start time for the dragged asset, derived from its pixel start or taken from a snap
     * target; a negative value at ACTION_UP only refreshes the lanes.
     */
    public long dragTime;
    public final Context context;

    public TrackViewFrameLayout targetLayout;

    public TimelineViewModel viewModel;
    public long startTime = 0L;
    /**
     * Pixel width of one zoom step; a time converts to X as time /
     * AppUtils.getRetryDelay(zoomLevel) * pixelsPerStep, and back by the inverse.
     */
    public double pixelsPerStep = ConnectionUtils.dpToPx(120.0F);
    /**
     * X of the edge the drag is currently snapped to, or -1 when it is not snapped.
     */
    public float lastAssetX = -1.0F;

    /**
     * 0 follows the finger freely, -1 means the dragged left edge is snapped, and 1 means the
     * dragged right edge is snapped.
     */
    public int dragMode = 0;

    /**
     * Ensures at most one empty lane is appended per gesture; it is reset on ACTION_DOWN.
     */
    private boolean emptyLaneAppended;

    /**
     * Pixel spans and time spans of the other assets, used as snap targets in list order; this
     * class only reads the list.
     */
    public final ArrayList<AssetLocation> assetLocations = new ArrayList<>();
    /**
     * Distance between the finger and the drag view's position; the view is placed at the finger X
     * minus this value, so snapping shifts it to move the view onto an edge.
     */
    public float touchOffsetX;
    // 磁吸效果阈值
    public final int snapThreshold = ConnectionUtils.dpToPx(3.0F);

    /**
     * Zoom index passed to AppUtils.getRetryDelay in every time-to-pixel conversion.
     */
    public int zoomLevel = 4;

    /**
     * Immutable snap target: one asset's start and end in pixels and in time.
     */
    public static final class AssetLocation {
        public final int startX;
        public final int endX;
        public final long startTime;
        public final long endTime;

        public AssetLocation(int startX, int endX, long startTime, long endTime) {
            this.startX = startX;
            this.endX = endX;
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

    public MainRecyclerView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MainRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MainRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {

        switch (motionEvent.getAction() & motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    // While a drag is moving, the selection is cleared and index 1 is posted to
                    // the view model.
                    viewModel.setSelectedAssetId("");
                    viewModel.postCurrentIndex(1);
                    if (dragView != null && dragView.getParent() instanceof TrackViewFrameLayout) {

                        int newLeft = (int) (motionEvent.getX() - touchOffsetX);

                        View touchView = MainRecyclerView.this.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
                        TrackViewFrameLayout originalParent = (TrackViewFrameLayout) dragView.getParent();
                        // When the finger is over a different lane and more than one asset exists,
                        // the drag view is moved into that lane with a short vibration;
                        // targetLayout remembers the lane for ACTION_UP.
                        if (touchView instanceof TrackViewFrameLayout) {
                            this.targetLayout = (TrackViewFrameLayout) touchView;
                            if (targetLayout.selectedIndex != originalParent.selectedIndex &&
                                viewModel.getAssetList().size() > 1) {
                                vibrate();
                                originalParent.removeView(dragView);
                                targetLayout.addView(dragView);
                            }
                        } else if (motionEvent.getY() > originalParent.getY() + originalParent.getHeight()) {
                            // Dragged below the original lane: append an empty lane
                            if (originalParent.selectedIndex != -1 && !emptyLaneAppended) {
                                emptyLaneAppended = true;
                                MainLineRecyclerViewAdapter adapter = (MainLineRecyclerViewAdapter) getAdapter();
                                LaneData laneData = adapter.laneData;
                                // A LaneItem with index -1 is added only for lane data of type 1;
                                // that -1 is the selectedIndex which ACTION_UP treats as a request
                                // for a new lane.
                                if (laneData.type == 1) {
                                    laneData.data.items.add(new LaneData.LaneItem(-1, new ArrayList<>()));
                                }
                                adapter.notifyItemInserted(laneData.getLanes().size() - 1);
                            }
                        }

                        // Snapping and position updates only run while the dragged start, given by
                        // xToPosition, is not before the timeline's zero.
                        boolean canCollisionDetection = !(xToPosition(newLeft) < 0.0);
                        if (canCollisionDetection) {
                            LogUtil.debug("x: " + motionEvent.getX() + " oldX: " + lastX);
                            LogUtil.debug("assetLocations: " + assetLocations.toString());
                            LogUtil.debug("dragView.getStartX(): " + dragView.getStartX());

                            if (dragMode == DEFAULT_MODE) {
                                dragView.setScrollOffset(motionEvent.getX() - touchOffsetX);
                                // Example: a start X of 480 with pixelsPerStep 240 is 2 steps, so
                                // dragTime is 2 times getRetryDelay(zoomLevel).
                                dragTime = (long) ((dragView.getStartX()) / pixelsPerStep * AppUtils.getRetryDelay(zoomLevel));
                            }

                            if (motionEvent.getX() < lastX) {
                                // A left-edge snap is released only after the finger has moved
                                // past the snapped X by more than snapThreshold; for example, with
                                // lastAssetX 300, a position of 295 and a threshold of 6, it stays
                                // snapped.
                                if (dragMode == -1) {
                                    if (lastAssetX < 0.0F ||
                                        lastAssetX - xToPosition(motionEvent.getX() - touchOffsetX) > snapThreshold) {
                                        dragMode = DEFAULT_MODE;
                                        lastAssetX = -1.0F;
                                        dragView.setScrollOffset(motionEvent.getX() - touchOffsetX);
                                        dragTime = (long) ((dragView.getStartX()) / pixelsPerStep * AppUtils.getRetryDelay(zoomLevel));
                                    }
                                }
                                // For a right-edge snap, the dragged right edge is the asset
                                // duration in pixels plus the dragged start position, and the snap
                                // is released once that edge is left of the snapped X by more than
                                // the threshold.
                                if (dragMode == 1) {
                                    // The dragged right edge is the asset duration in pixels plus
                                    // the dragged start position.
                                    if (lastAssetX - (dragView.getAssetDuration() / AppUtils.getRetryDelay(zoomLevel)
                                        * pixelsPerStep + xToPosition(motionEvent.getX() - touchOffsetX)) > snapThreshold) {
                                        dragMode = DEFAULT_MODE;
                                        lastAssetX = -1.0F;
                                        dragView.setScrollOffset(motionEvent.getX() - touchOffsetX);
                                        dragTime = (long) ((dragView.getStartX()) / pixelsPerStep * AppUtils.getRetryDelay(zoomLevel));
                                    }
                                }

                                // The first target in list order that matches wins. Each gap must
                                // be strictly between 0 and snapThreshold, so when moving left
                                // only edges just to the left of the dragged edge can catch it.
                                for (AssetLocation loc : assetLocations) {
                                    // 当前拖拽对象左侧与其他对象左侧对齐
                                    int startX = dragView.getStartX() - loc.startX;
                                    long startOffsetTime = loc.startTime;
                                    if (startX > 0 && startX < snapThreshold) {
                                        // Adding the gap to touchOffsetX moves the view left by
                                        // exactly that gap so its left edge lands on loc.startX,
                                        // and the larger offset keeps it aligned on later moves
                                        // until the snap is released.
                                        touchOffsetX += startX;
                                        dragView.setScrollOffset(motionEvent.getX() - touchOffsetX);
                                        lastAssetX = loc.startX;
                                        dragTime = startOffsetTime;
                                        dragMode = -1;
                                        vibrate();
                                        break;
                                    }
                                    // 当前拖拽对象左侧与其他对象右侧对齐
                                    int endX = dragView.getStartX() - loc.endX;
                                    long endOffsetTime = loc.endTime;
                                    if (endX > 0 && endX < snapThreshold) {
                                        touchOffsetX += endX;
                                        dragView.setScrollOffset(motionEvent.getX() - touchOffsetX);
                                        lastAssetX = loc.endX;
                                        dragTime = endOffsetTime;
                                        dragMode = -1;
                                        vibrate();
                                        break;
                                    }
                                    // 当前拖拽对象右侧与其他对象左侧对齐
                                    if ((int) (dragView.getStartX() + dragView.getTrackWidth() - loc.startX) > 0 &&
                                        (int) (dragView.getStartX() + dragView.getTrackWidth() - loc.startX) < snapThreshold) {
                                        touchOffsetX += (int) (dragView.getStartX() + dragView.getTrackWidth() - loc.startX);
                                        snapToAsset(motionEvent, loc.startX, loc.startTime);
                                        break;
                                    }
                                    // 当前拖拽对象右侧与其他对象右侧对齐
                                    if ((int) (dragView.getStartX() + dragView.getTrackWidth() - loc.endX) > 0 &&
                                        (int) (dragView.getStartX() + dragView.getTrackWidth() - loc.endX) < snapThreshold) {
                                        touchOffsetX += (int) (dragView.getStartX() + dragView.getTrackWidth() - loc.endX);
                                        snapToAsset(motionEvent, loc.endX, loc.endTime);
                                        break;
                                    }
                                }
                            } else if (motionEvent.getX() > lastX) {
                                // Moving right mirrors the leftward branch: the gap is measured
                                // toward edges just to the right, and touchOffsetX shrinks to pull
                                // the view onto them.
                                if (dragMode == -1) {
                                    if (lastAssetX < 0.0F ||
                                        xToPosition(motionEvent.getX() - touchOffsetX) - lastAssetX > snapThreshold) {
                                        lastAssetX = -1.0F;
                                        dragMode = DEFAULT_MODE;
                                        dragView.setScrollOffset(motionEvent.getX() - touchOffsetX);
                                        dragTime = (long) ((dragView.getStartX()) / pixelsPerStep * AppUtils.getRetryDelay(zoomLevel));
                                    }
                                }
                                if (dragMode == 1) {
                                    if (dragView.getAssetDuration() / AppUtils.getRetryDelay(zoomLevel) * pixelsPerStep
                                        + xToPosition(motionEvent.getX() - touchOffsetX) - lastAssetX > snapThreshold) {
                                        lastAssetX = -1.0F;
                                        dragMode = DEFAULT_MODE;
                                        dragView.setScrollOffset(motionEvent.getX() - touchOffsetX);
                                        dragTime = (long) ((dragView.getStartX()) / pixelsPerStep * AppUtils.getRetryDelay(zoomLevel));
                                    }
                                }

                                for (AssetLocation loc : assetLocations) {
                                    int startX = loc.startX - dragView.getStartX();
                                    long startOffsetTime = loc.startTime;
                                    // dpToPx(3.0F) here is the same value as snapThreshold.
                                    if (startX > 0 && startX < ConnectionUtils.dpToPx(3.0F)) {
                                        touchOffsetX -= startX;
                                        dragView.setScrollOffset(motionEvent.getX() - touchOffsetX);
                                        lastAssetX = loc.startX;
                                        dragTime = startOffsetTime;
                                        dragMode = -1;
                                        vibrate();
                                        break;
                                    }
                                    int endX = loc.endX - dragView.getStartX();
                                    long endOffsetTime = loc.endTime;
                                    if (endX > 0 && endX < ConnectionUtils.dpToPx(3.0F)) {
                                        touchOffsetX -= endX;
                                        dragView.setScrollOffset(motionEvent.getX() - touchOffsetX);
                                        lastAssetX = loc.endX;
                                        dragTime = endOffsetTime;
                                        dragMode = -1;
                                        vibrate();
                                        break;
                                    }
                                    if ((int) (loc.startX - dragView.getStartX() - dragView.getTrackWidth()) > 0 &&
                                        (int) (loc.startX - dragView.getStartX() - dragView.getTrackWidth()) < ConnectionUtils.dpToPx(3.0F)) {
                                        touchOffsetX -= (int) (loc.startX - dragView.getStartX() - dragView.getTrackWidth());
                                        snapToAsset(motionEvent, loc.startX, loc.startTime);
                                        break;
                                    }
                                    if ((int) (loc.endX - dragView.getStartX() - dragView.getTrackWidth()) > 0 &&
                                        (int) (loc.endX - dragView.getStartX() - dragView.getTrackWidth()) < ConnectionUtils.dpToPx(3.0F)) {
                                        touchOffsetX -= (int) (loc.endX - dragView.getStartX() - dragView.getTrackWidth());
                                        snapToAsset(motionEvent, loc.endX, loc.endTime);
                                        break;
                                    }
                                }
                            }

                            // lastX is only updated when the position check above passed, so the
                            // next move's direction is measured from the last accepted X.
                            lastX = motionEvent.getX();

                            // scroll the timeline when dragging close to the screen edges
                            if (this.getParent().getParent() instanceof MainHorizontalScrollView) {
                                horizontalScrollView = (MainHorizontalScrollView) this.getParent().getParent();
                                // The auto-scroll zones are the outer eighths of the screen: on a
                                // 1080 px screen the left zone ends at 135 and the right zone
                                // starts at 945.
                                double startScrollX = ConnectionUtils.divideFloat(ScreenUtils.getScreenWidth(context), 8.0F);
                                double endScrollX = ScreenUtils.getScreenWidth(context) - startScrollX;
                                // The scroll is triggered only when the finger has moved right of
                                // where it went down and past the right zone; for example, a raw X
                                // of 1000 scrolls by about 55 px.
                                if (ConnectionUtils.isGreaterThan(motionEvent.getRawX(), startRawX) &&
                                    ConnectionUtils.isGreaterThan(motionEvent.getRawX(), endScrollX)) {
                                    double differ = ConnectionUtils
                                        .subtractDouble(motionEvent.getRawX(), endScrollX);
                                    int scroll = (int) ConnectionUtils.divideDoubleScale(differ, 0);
                                    horizontalScrollView.dragScroll(scroll);
                                } else if (ConnectionUtils.isGreaterThan(startRawX, motionEvent.getRawX()) &&
                                    ConnectionUtils.isGreaterThan(startScrollX, motionEvent.getRawX())) {
                                    double differ = ConnectionUtils
                                        .subtractDouble(motionEvent.getRawX(), startScrollX);
                                    int scroll = (int) ConnectionUtils.divideDoubleScale(differ, 0);
                                    horizontalScrollView.dragScroll(scroll);
                                } else {
                                    LogUtil.debug("else: startScrollX:" + startRawX + "event.getRawX():" + motionEvent.getRawX());
                                }
                            }
                        }
                    }
                }
                LogUtil.debug("ACTION_MOVE2：" + motionEvent.getX(0));
                // A move with two or more pointers returns false without dispatching to the
                // children.
                if (motionEvent.getPointerCount() >= 2) {
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    viewModel.assetPath.postValue("");
                    HAEAsset asset = dragView.asset;
                    if (asset != null) {
                        // A negative target time commits nothing; only the lanes are refreshed,
                        // which puts the view back.
                        if (dragTime < 0) {
                            viewModel.refreshLanes();
                        } else {
                            // Only audio assets are moved to a new position; for other types with
                            // a non-negative dragTime nothing is committed or refreshed here.
                            if (asset.getType() == HAEAsset.HAEAssetType.AUDIO) {
                                HAELane.HAELaneType laneType = HAELane.HAELaneType.AUDIO;

                                if (targetLayout != null) {

                                    // Dropping on the appended empty lane (index -1) creates a
                                    // real audio lane and moves the asset into it at dragTime, but
                                    // only when more than one asset exists.
                                    if (targetLayout.selectedIndex == -1) {
                                        if (viewModel.getAssetList().size() > 1) {
                                            HAEAsset dragAsset = dragView.asset;
                                            int laneIndex = dragAsset.laneIndex;
                                            int assetIndex = dragAsset.index;
                                            long time = dragTime;
                                            HAELane lane = viewModel.laneManager.appendAudioLane();
                                            viewModel.laneManager.moveAsset(laneType, laneIndex, assetIndex, lane.d, time);
                                        }
                                    } else {
                                        // Otherwise the asset moves from its current lane and
                                        // index to the target lane's index at dragTime.
                                        HAEAsset dragAsset = dragView.asset;
                                        viewModel.laneManager.moveAsset(laneType, dragAsset.laneIndex, dragAsset.index,
                                            targetLayout.selectedIndex, dragTime); // 调整轨道
                                    }
                                }
                                viewModel.refreshLanes();
                                viewModel.refreshAssetList();
                            }
                        }
                    } else {
                        viewModel.refreshLanes();
                        viewModel.refreshAssetList();
                    }
                    isDragging = false;
                    // isDragging is cleared before the playing state is posted, so later events on
                    // this gesture do nothing.
                    viewModel.playing.postValue(Boolean.FALSE);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A drag the scroller took over is dropped: refreshing the lanes puts the view back.
                if (isDragging) {
                    isDragging = false;
                    viewModel.assetPath.postValue("");
                    viewModel.refreshLanes();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts unsnapped relative to the finger: touchOffsetX equals the
                // down X, so the first move places the view at the finger's distance from the down
                // point.
                emptyLaneAppended = false;
                touchOffsetX = motionEvent.getX();
                lastX = motionEvent.getX();
                startRawX = motionEvent.getRawX();
                motionEvent.getY();
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(motionEvent);
    }

    /**
     * Completes a right-edge snap: mode 1, lastAssetX set to the target edge, dragTime set to the
     * target time minus the drag view's trackOffsetTime, plus a vibration.
     */
    public final void snapToAsset(MotionEvent motionEvent, int assetX, long assetTime) {
        dragView.setScrollOffset(motionEvent.getX() - touchOffsetX);
        lastAssetX = assetX;
        dragTime = assetTime - dragView.trackOffsetTime;
        dragMode = 1;
        vibrate();
    }

    @SuppressLint("MissingPermission")
    public final void vibrate() {
        String[] permissions = {Manifest.permission.VIBRATE};

        if (ConnectionUtils.hasPermissions(context, permissions)) {
            final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(80L);
            }
        }
    }

    /**
     * The context must be a LifecycleOwner; each observer follows that owner's lifecycle, and this
     * call also sets the viewModel that the touch handling uses.
     */
    public final void observeViewModel(TimelineViewModel viewModel) {
        this.viewModel = viewModel;

        viewModel.position.observe((LifecycleOwner) context, new ObserverAdapter(this, 6));
        viewModel.trackIndex.observe((LifecycleOwner) context, new ChangeHandler(this, 2));
        viewModel.volume.observe((LifecycleOwner) context, new FragmentChangeObserver(this, 4));
        viewModel.assetPath.observe((LifecycleOwner) context, new ViewUpdateObserver(this, 4));
    }

    /**
     * Converts a pixel offset relative to the drag view into an absolute timeline X by adding the
     * drag view's start time converted to pixels; dragView must be non-null.
     */
    public final double xToPosition(float x) {
        return dragView.startTime / AppUtils.getRetryDelay(zoomLevel) * pixelsPerStep + x;
    }

    /**
     * Inverse of the pixel-to-time rule used for dragTime, truncated to int.
     */
    public final int timeToX(long time) {
        return (int) (time / AppUtils.getRetryDelay(zoomLevel) * pixelsPerStep);
    }
}
