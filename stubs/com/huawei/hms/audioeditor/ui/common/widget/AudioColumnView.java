// Stand-in for the HMS audio editor kit's AudioColumnView (the moving bars shown while text is spoken):
// plain bars in one colour while speaking is set.
package com.huawei.hms.audioeditor.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class AudioColumnView extends View {
    public boolean speaking;
    private final Paint paint = new Paint();

    public AudioColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!speaking) {
            return;
        }
        float bar = getWidth() / 9f;
        for (int i = 0; i < 5; i++) {
            float height = getHeight() * (i % 2 == 0 ? 0.8f : 0.4f);
            canvas.drawRect(i * 2 * bar, (getHeight() - height) / 2, (i * 2 + 1) * bar, (getHeight() + height) / 2, paint);
        }
    }
}
