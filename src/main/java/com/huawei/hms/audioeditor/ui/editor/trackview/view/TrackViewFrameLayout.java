/*
 * A full-size frame layout inspects every touch before passing it on to its track children,
 * turning gestures into long-press highlights and tap selection. ACTION_DOWN records the point and
 * time. A later MOVE that stays close and comes after 500 ms triggers a long press: it finds the
 * child track under the finger, posts its id to viewModel.assetPath and highlights it. An UP that
 * is short and close toggles the selected asset id in the view model. Any other UP clears all
 * highlights. Children are scanned in order up to the first ImageView, so track views must come
 * first.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;

import com.welsalia.base.arch.ViewObserver;
import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;

import e.ConnectionUtils;

import java.util.List;

public class TrackViewFrameLayout extends FrameLayout {
    public final Context context;
    public final BraveVelViewModel viewModel;
    public int selectedIndex = -1;
    /**
     * Coordinates of the last ACTION_DOWN, truncated to int. MOVE and UP compare against them with
     * a 20 px window on each axis to tell a tap or long press from a drag.
     */
    public final Point downPoint = new Point();
    /**
     * Wall-clock time of the last ACTION_DOWN. A press held longer than 500 ms counts as a long
     * press and one shorter than 500 ms as a tap, so exactly 500 ms is neither.
     */
    public long downTime;

    public int trackMode;
    /**
     * Reset on every ACTION_DOWN, so a long press fires at most once per gesture even though every
     * qualifying MOVE re-checks it.
     */
    public boolean longPressTriggered = false;

    /**
     * Computed once when the class loads. It is added to a child's getStartX() in both hit tests,
     * so a child is hit only for startX + slop < x < startX + slop + width, with both bounds
     * exclusive.
     */
    public static final int TOUCH_SLOP = ConnectionUtils.dpToPx(18);


    public TrackViewFrameLayout(Activity context, BraveVelViewModel viewModel) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        this.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        // The context is cast to LifecycleOwner, so the Activity passed in must implement it or
        // construction throws ClassCastException.
        viewModel.assetPath.observe((LifecycleOwner) context, new ViewObserver(this, 3));
    }


    /**
     * The height depends on type: 0 gives 30 dp and any other value gives 48 dp, while the width
     * always matches the parent.
     */
    public TrackViewFrameLayout(Activity context, int trackMode, BraveVelViewModel viewModel, int type) {
        super(context);
        this.context = context;
        this.viewModel = viewModel;
        this.trackMode = trackMode;
        this.setLayoutParams(new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ConnectionUtils.dpToPx(type == 0 ? 30 : 48)));
        viewModel.assetPath.observe((LifecycleOwner) context, new ViewObserver(this, 3));
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        // getActionMasked ignores the pointer-index bits, so secondary-pointer events reach the
        // default branch and change no state.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downPoint.x = (int) ev.getX();
                downPoint.y = (int) ev.getY();
                downTime = System.currentTimeMillis();
                longPressTriggered = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Long press: not yet fired in this press, within 20 px of the down point on both axes, and more
                // than 500 ms held. It is checked only when a MOVE arrives.
                if (!longPressTriggered
                    && (Math.abs(downPoint.x - ev.getX()) < 20)
                    && (Math.abs(downPoint.y - ev.getY()) < 20)
                    && ((System.currentTimeMillis() - downTime) > 500)) {
                    BaseTrackView baseTrackView = null;
                    // Every child before the first ImageView is cast to BaseTrackView, so any
                    // other view type placed earlier throws ClassCastException. For example, if
                    // the slop were 54 px, a child with startX 100 and width 300 is hit for 154 <
                    // x < 454.
                    for (int i = 0; i < getChildCount(); i++) {
                        if (getChildAt(i) instanceof ImageView) {
                            break;
                        }
                        baseTrackView = (BaseTrackView) getChildAt(i);
                        if (baseTrackView.getStartX() + TOUCH_SLOP < ev.getX()
                            && baseTrackView.getStartX() + TOUCH_SLOP + baseTrackView.getTrackWidth() > ev.getX()) {
                            break;
                        }
                        // Cleared after each miss so that if no child matches, the check below
                        // sees null and nothing happens.
                        baseTrackView = null;
                    }
                    if (baseTrackView instanceof WaveTrackView && baseTrackView.dragMode == -1) {
                        WaveTrackView waveTrackView = (WaveTrackView) baseTrackView;
                        longPressTriggered = true;
                        // The 80 ms vibration runs only when the VIBRATE permission is held. The
                        // highlight and id posting below happen either way.
                        if (ConnectionUtils.hasPermissions(context, new String[]{Manifest.permission.VIBRATE})) {
                            Vibrator vibrator = ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE));
                            if (vibrator != null) {
                                vibrator.vibrate(80);
                            }
                        }
                        String id = baseTrackView.trackId;
                        // postValue delivers on the main thread later, not synchronously, to
                        // observers such as the ones registered in the constructors.
                        viewModel.assetPath.postValue(id);
                        // Stops ancestors from intercepting the rest of this gesture, so following
                        // MOVE events keep reaching the children.
                        getParent().requestDisallowInterceptTouchEvent(true);
                        waveTrackView.setHighlighted(true);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                if ((Math.abs(downPoint.x - ev.getX()) < 20)
                    && (Math.abs(downPoint.y - ev.getY()) < 20)
                    && ((System.currentTimeMillis() - downTime) < 500)) {
                    for (int i = 0; i < getChildCount(); i++) {
                        // The tap scan also stops at the first LinearLayout. It clears the
                        // highlight of each WaveTrackView it passes, including ones that are not
                        // under the finger.
                        if (getChildAt(i) instanceof LinearLayout || getChildAt(i) instanceof ImageView) {
                            break;
                        }
                        BaseTrackView baseTrackView = (BaseTrackView) getChildAt(i);
                        if (baseTrackView instanceof WaveTrackView) {
                            ((WaveTrackView) baseTrackView).setHighlighted(false);
                        }
                        // The scan ends here, so a WaveMasterTrackView, and any child after it, is
                        // never selected by a tap.
                        if (baseTrackView instanceof WaveMasterTrackView) {
                            break;
                        }
                        if (baseTrackView.getStartX() + TOUCH_SLOP < ev.getX()
                            && baseTrackView.getStartX() + TOUCH_SLOP + baseTrackView.getTrackWidth() > ev.getX()) {
                            String trackId = baseTrackView.trackId;
                            // A tap on the already-selected track clears the selection to ""
                            // unless it lands strictly inside one of the viewModel.trackViews
                            // bounds, in which case the selection is kept. A tap on any other
                            // track selects it. In every case the scan ends at the first hit.
                            if (trackId != null && trackId.equals(viewModel.selectedAssetId.getValue())) {
                                float x = ev.getX();
                                float y = ev.getY();
                                boolean normalContainer = true;
                                List<WaveTrackView.WaveItem> boundsList = viewModel.trackViews;
                                if (boundsList != null && boundsList.size() > 0) {
                                    for (int j = 0; j < boundsList.size(); j++) {
                                        if (x < boundsList.get(j).right && x > boundsList.get(j).left
                                            && y > boundsList.get(j).top && y < boundsList.get(j).bottom) {
                                            normalContainer = false;
                                        }
                                    }
                                }
                                if (normalContainer) {
                                    viewModel.setSelectedAssetId("");
                                    break;
                                } else {
                                    break;
                                }
                            } else {
                                viewModel.setSelectedAssetId(trackId);
                                break;
                            }
                        }
                    }
                } else {
                    // The gesture was not a tap because it moved or was held, so highlights on all
                    // wave tracks before the first ImageView are cleared, including one set by a
                    // long press.
                    for (int i = 0; i < getChildCount(); i++) {
                        if (getChildAt(i) instanceof ImageView) {
                            break;
                        }
                        BaseTrackView baseTrackView = (BaseTrackView) getChildAt(i);
                        if (baseTrackView instanceof WaveTrackView) {
                            ((WaveTrackView) baseTrackView).setHighlighted(false);
                        }
                    }
                }
                break;
            default:
                break;
        }
        // Every event still reaches super.dispatchTouchEvent, so children get it too and its
        // return value is what the caller sees.
        return super.dispatchTouchEvent(ev);
    }
}
