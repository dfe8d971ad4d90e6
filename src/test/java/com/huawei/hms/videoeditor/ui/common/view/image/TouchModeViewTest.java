package com.huawei.hms.videoeditor.ui.common.view.image;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.camera.core.impl.h_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** A one-finger drag is reported as down (1), moves (3) with deltas since the last move, and the end (0). */
@RunWith(RobolectricTestRunner.class)
public class TouchModeViewTest {

    private static MotionEvent event(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void reportsADrag() {
        TouchModeView view = new TouchModeView(RuntimeEnvironment.getApplication());
        List<String> told = new ArrayList<>();
        view.setListener((h_2) (mode, deltaX, deltaY, scale) -> told.add(mode + ":" + deltaX + "," + deltaY));

        view.onTouchEvent(event(MotionEvent.ACTION_DOWN, 10F, 10F));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 25F, 14F));
        view.onTouchEvent(event(MotionEvent.ACTION_MOVE, 30F, 24F));
        view.onTouchEvent(event(MotionEvent.ACTION_UP, 30F, 24F));
        assertEquals("[1:0,0, 3:15,4, 3:5,10, 0:5,10]", told.toString());
    }
}
