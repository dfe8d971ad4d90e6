/*
 * Draws a strip for each asset in clipData, with dots for its volume-envelope points, and measures
 * itself as 5 dp tall when any lane holds assets and 0 otherwise. Positions use the same
 * time-to-pixel rule as the track views: time / AppUtils.getRetryDelay(zoomLevel) * pixelsPerStep.
 * clipData, zoomLevel, pixelsPerStep and mode are public fields that this class only reads. The
 * constructor subscribes to the view model's volume and trackIndex data with the activity as
 * lifecycle owner, and onDraw casts every asset to AudioAsset.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.welsalia.common.module.mine.vip.service.complaint.ComplaintObserver;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.ui.viewmodel.LaneData;
import com.huawei.hms.audioeditor.ui.viewmodel.TimelineViewModel;

import ui.callbacks.LiveDataDispatcher;

import app.utils.AppUtils;

import e.ConnectionUtils;

import java.util.Iterator;
import java.util.List;

public class NormalLineView extends View {

    public static final int DEFAULT_MODE = 0;

    /**
     * Set to true by the only constructor, so the isInteractive check in onDraw never stops
     * drawing.
     */
    public final boolean isInteractive;

    public int zoomLevel;

    public double pixelsPerStep;

    public LaneData.LaneGroup clipData;
    /**
     * A value of 1 skips drawing entirely.
     */
    public int mode;
    /**
     * Y of the strip row; each onDraw resets it to 6 and then moves it down 5 dp after drawing.
     */
    public int drawY = 0;

    public NormalLineView(Activity context, TimelineViewModel viewModel) {
        super(context);
        isInteractive = true;
        viewModel.volume.observe((LifecycleOwner) context, new LiveDataDispatcher(this, 2));
        viewModel.trackIndex.observe((LifecycleOwner) context, new ComplaintObserver(this, 3));
    }

    @Override
    public final void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
        // Margins are reapplied on every draw; the layout params must be MarginLayoutParams or the
        // cast fails.
        layoutParams.setMargins(ConnectionUtils.dpToPx(18.0F), 0, 0, 0);

        post(new androidx.core.widget.a_2(this, 1));

        drawY = 6;

        if (!isInteractive || mode == 1) {
            return;
        }

        // Nothing is drawn when clipData is null or has no lane items.
        if (clipData == null || clipData.items.size() == 0) {
            return;
        }
        Paint backPaint = new Paint();
        backPaint.setColor(Color.parseColor("#FF4ABEA1"));
        final Paint pointPaint = new Paint();
        pointPaint.setStrokeCap(Paint.Cap.ROUND);
        pointPaint.setColor(Color.parseColor("#FFD1A738"));

        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setStrokeWidth(ConnectionUtils.dpToPx(4.0F));

        List<LaneData.LaneItem> list = clipData.items;
        Iterator<LaneData.LaneItem> iterator = list.iterator();

        while (iterator.hasNext()) {
            List<HAEAsset> hashMap = iterator.next().assets;
            Iterator<HAEAsset> iterator1 = hashMap.iterator();
            while (iterator1.hasNext()) {
                HAEAsset currentEntity = iterator1.next();

                // Example: startTime 2000 with getRetryDelay 1000 and pixelsPerStep 240 gives X
                // 480, and an asset lasting 1500 gives a width of 360.
                int newStartX = (int) (currentEntity.startTime / AppUtils.getRetryDelay(zoomLevel) * pixelsPerStep);
                int newAssetDuration = (int) ((currentEntity.endTime - currentEntity.startTime)
                        / AppUtils.getRetryDelay(zoomLevel) * pixelsPerStep);
                canvas.drawRoundRect(new RectF(newStartX, drawY, newStartX + newAssetDuration,
                                ConnectionUtils.dpToPx(1.0F) + drawY),
                        ConnectionUtils.dpToPx(1.0F), ConnectionUtils.dpToPx(1.0F), backPaint);
                // 音量包络的点
                AudioAsset asset = (AudioAsset) currentEntity;
                List<Float> volumeList = asset.volumeEnvelope;
                if (volumeList != null) {
                    Iterator<Float> volumeIterator = volumeList.iterator();
                    while (volumeIterator.hasNext()) {
                        float volume = volumeIterator.next();
                        // Each envelope value is divided by the asset speed, reduced by trimIn and
                        // then converted to pixels; for example, 4000 at speed 2 with trimIn 1000
                        // gives 1000, which is 240 px with the numbers above.
                        double volumeEnvelopeX =
                                ((volume / asset.speed - currentEntity.trimIn) / (AppUtils.getRetryDelay(zoomLevel))
                                        * pixelsPerStep);

                        // Only points that fall within the asset's strip, from 0 to its width, are
                        // drawn.
                        if (0.0 <= volumeEnvelopeX && newAssetDuration >= volumeEnvelopeX) {
                            canvas.drawPoint((float) volumeEnvelopeX + newStartX, drawY, pointPaint);
                        }
                    }
                }
            }
        }
        drawY += ConnectionUtils.dpToPx(5.0F);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        if (clipData == null) {
            return;
        }
        int width = getMeasuredWidth();
        int height = 0;
        List<LaneData.LaneItem> list = clipData.items;
        Iterator<LaneData.LaneItem> iterator = list.iterator();
        while (iterator.hasNext()) {
            List<HAEAsset> hashMap = iterator.next().assets;
            // A height of 5 dp is used as soon as any lane has at least one asset; the measured
            // width is kept.
            if (hashMap.size() > 0) {
                height = ConnectionUtils.dpToPx(5.0F);

                break;

            }
        }

        setMeasuredDimension(width, height);
    }

}
