// Stands in for ExoPlayer UI's control-view layout manager under the name the app's merged dispatcher uses (exoplayer-ui
// 2.19.1 keeps it package-private): the overflow show and hide animations and the user-interaction timer.
package player;

import android.animation.ValueAnimator;

public class OverflowMenuController {
    public final ValueAnimator showAnimator = ValueAnimator.ofFloat(0F, 1F);
    public final ValueAnimator hideAnimator = ValueAnimator.ofFloat(1F, 0F);
    public int interactions;

    public void onUserInteraction() {
        interactions++;
    }
}
