/*
 * Animation listener that, when the animation finishes, sets EasyPhotosActivity's view w to GONE,
 * removing it from the layout.
 */
package evsalix.callbacks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

/**
 * 动画结束后的清理
 */
public final class HideViewOnAnimationEnd extends AnimatorListenerAdapter {

    public final EasyPhotosActivity activity;

    public HideViewOnAnimationEnd(EasyPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.w.setVisibility(View.GONE);
    }
}
