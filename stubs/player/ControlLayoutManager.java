// Stands in for ExoPlayer UI's control layout manager (the ui module is not served): the hide timer and the
// overflow menu's show and hide animations.
package player;

import android.animation.ValueAnimator;

public final class ControlLayoutManager {
    public final ValueAnimator showAnimator = ValueAnimator.ofFloat(0f, 1f);
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1f, 0f);
    public int timerResets;

    public void resetHideTimer() {
        timerResets++;
    }
}
