/*
 * Touch listener whose behaviour depends on the type given at construction. Type 0 consumes every
 * touch. Any other type lets touches through, and for the curve speed view it also stops the
 * parent from intercepting them until the finger lifts.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.speed.CustomCurveSpeedFragment;

public final class TouchInterceptListener implements View.OnTouchListener {
    public final int type;

    public TouchInterceptListener(int i) {
        this.type = i;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (type) {
            case 0:
                int i = AudioClipsActivity.S;
                // Returning true consumes the event, so the view's own touch handling never sees
                // it.
                return true;
            default:
                int speedFlag = CustomCurveSpeedFragment.S;
                // Keep the parent from stealing touches while the curve view is dragged
                if (view.getId() == R.id.curveSpeedView) {
                    // This runs on every event for the curve view, so interception stays blocked
                    // for the whole gesture.
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    // Action 1 is ACTION_UP. On release the parent may intercept again.
                    if (motionEvent.getAction() == 1) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false lets the view process the event itself.
                return false;
        }
    }
}
