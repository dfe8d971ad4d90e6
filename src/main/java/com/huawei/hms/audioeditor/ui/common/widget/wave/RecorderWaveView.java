package com.huawei.hms.audioeditor.ui.common.widget.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** The recorder's waveform: one bar per reported peak, the newest at the right edge. */
public class RecorderWaveView extends View {
    /** Whether new peaks are drawn; playback clears it. */
    public boolean w = true;
    public final List<Integer> peaks = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecorderWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2f);
    }

    /** Clears the waveform. */
    public void b() {
        synchronized (peaks) {
            peaks.clear();
        }
        w = true;
        postInvalidate();
    }

    /** Adds one 16-bit peak (0..32768). */
    public void a(int peak) {
        synchronized (peaks) {
            peaks.add(peak);
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float mid = getHeight() / 2f;
        float x = getWidth();
        synchronized (peaks) {
            for (int i = peaks.size() - 1; i >= 0 && x > 0; i--, x -= 4f) {
                float half = mid * Math.min(1f, peaks.get(i) / 32768f);
                canvas.drawLine(x, mid - half, x, mid + half, paint);
            }
        }
    }
}
