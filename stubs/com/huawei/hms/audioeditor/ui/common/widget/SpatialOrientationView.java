// Stand-in for the HMS audio editor kit's spatial orientation pad (not served): a square view whose point (z, A)
// the user drags. Mode u 1 is the front view (right and up), else the top view (right and front); linkedView is
// the other view. B is the side in px, D the distance one px stands for.
package com.huawei.hms.audioeditor.ui.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SpatialOrientationView extends View {
    public float B;
    public float D;
    public float z;
    public float A;
    public int u;
    public SpatialOrientationView linkedView;
    private float azimuth;
    private float elevation;
    private float distance;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SpatialOrientationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        u = getId() == com.huawei.hms.audioeditor.ui.R.id.front ? 1 : 0;
        paint.setColor(Color.RED);
    }

    /** Places the point for azimuth and elevation (degrees) at distance. */
    public void setOrientation(float azimuth, float elevation, float distance) {
        this.azimuth = azimuth;
        this.elevation = elevation;
        this.distance = distance;
        place();
    }

    private void place() {
        float half = B / 2.0f;
        if (D <= 0f) {
            z = half;
            A = half;
            return;
        }
        double az = Math.toRadians(azimuth);
        double el = Math.toRadians(elevation);
        double horizontal = distance * Math.cos(el);
        z = half + (float) (horizontal * Math.sin(az)) / D;
        A = half - (float) (u == 1 ? distance * Math.sin(el) : horizontal * Math.cos(az)) / D;
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        B = Math.min(w, h);
        // The pad's edge is 2 metres from its centre.
        D = B > 0 ? 4.0f / B : 0f;
        place();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        z = Math.max(0f, Math.min(B, event.getX()));
        A = Math.max(0f, Math.min(B, event.getY()));
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(z, A, 12f, paint);
    }
}
