/*
 * Animator listener that calls the view's g method when an animation ends. The value read from
 * MagicalView.J is not used.
 */
package app.ui.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.luck.picture.lib.magical.MagicalView;

public final class ResetAnimationListener extends AnimatorListenerAdapter
{
  public final MagicalView view;

  public ResetAnimationListener(MagicalView view)
  {
    this.view = view;
  }

    @Override
    public final void onAnimationEnd(Animator animator) {
        int ignored = MagicalView.J;
        view.g();
    }
}
