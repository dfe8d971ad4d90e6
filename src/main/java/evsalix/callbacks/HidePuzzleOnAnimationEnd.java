/*
 * Animation listener that, once the animation ends, sets PuzzleSelectorActivity's view q to GONE,
 * so it disappears and stops taking layout space.
 */
package evsalix.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.huantansheng.easyphotos.ui.PuzzleSelectorActivity;

/**
 * 动画结束后的清理
 */
public final class HidePuzzleOnAnimationEnd extends AnimatorListenerAdapter {

    public final PuzzleSelectorActivity activity;

    public HidePuzzleOnAnimationEnd(PuzzleSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.q.setVisibility(View.GONE);
    }
}
