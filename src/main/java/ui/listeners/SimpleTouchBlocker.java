package ui.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class SimpleTouchBlocker implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true consumes every touch, so it does not pass through to views beneath.
        return true;
    }
}
