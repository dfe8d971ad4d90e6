/*
 * Draws a full-width translucent rounded bar from 10 dp to 40 dp and always measures itself as 40
 * dp tall, keeping the measured width, with an 18 dp left margin reapplied on each draw.
 */
package com.huawei.hms.audioeditor.ui.editor.trackview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.r_2;

import e.ConnectionUtils;

public class NormalTrackView extends View {
    public NormalTrackView(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
        // Requires MarginLayoutParams; the margin is set during drawing, not at layout time.
        layoutParams.setMargins(ConnectionUtils.dpToPx(18.0F), 0, 0, 0);

        post(new r_2(this, 3));
        super.onDraw(canvas);
        Paint mPaint = new Paint();
        mPaint.setColor(Color.parseColor("#1AFFFFFF"));
        mPaint.setAntiAlias(true); // 消除锯齿
        RectF backRectF =
                new RectF(0, ConnectionUtils.dpToPx(10.0F), getWidth(), ConnectionUtils.dpToPx(40.0F));
        // The corner radius is 4 dp; the bar's bottom equals the fixed 40 dp height set in
        // onMeasure.
        canvas.drawRoundRect(backRectF, ConnectionUtils.dpToPx(4.0F), ConnectionUtils.dpToPx(4.0F), mPaint);

    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = ConnectionUtils.dpToPx(40.0F);
        setMeasuredDimension(width, height);
    }
}
