/*
 * Draws a red track bar for one asset and leaves the rest to BaseTrackView. The bar starts at
 * getStartX plus handleWidth, spans getTrackWidth pixels and runs from 1 dp to 30 dp, matching the
 * fixed 30 dp height passed to measureSize. Its corners are square while this track's trackId
 * equals the view model's selected asset id and 4 dp otherwise. A committed drag is only logged.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.huawei.hms.audioeditor.ui.viewmodel.BraveVelViewModel;

import e.ConnectionUtils;

import app.log.LogUtil;

public class SpecialTrackView extends BaseTrackView {

    public SpecialTrackView(Activity activity, BraveVelViewModel viewModel) {
        super(activity, viewModel);
    }

    @Override
    @SuppressLint("DrawAllocation")
    public final void onDraw(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(0xFFFF0000);
        paint.setAntiAlias(true);

        RectF rect = new RectF(
            this.getStartX() + handleWidth, ConnectionUtils.dpToPx(1.0F),
            (float) (getTrackWidth() + (getStartX() + handleWidth)),
            ConnectionUtils.dpToPx(30.0F)
        );

        // selected tracks are drawn without rounded corners
        canvas.drawRoundRect(rect,
            trackId.equals(viewModel.selectedAssetId.getValue()) ? 0.0F : ConnectionUtils.dpToPx(4.0F),
            !trackId.equals(viewModel.selectedAssetId.getValue()) ? ConnectionUtils.dpToPx(4.0F) : 0.0F,
            paint);
        // The base class draws after the bar, so its output lies on top.
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Overrides the measured height with a fixed 30 dp through the base class's measureSize.
        measureSize(ConnectionUtils.dpToPx(30.0F));
    }

    @Override
    public final void onDragCommit(long durationTime, int index) {
        // Only logs the duration; the index is ignored.
        LogUtil.debug("" + durationTime);
    }

}
