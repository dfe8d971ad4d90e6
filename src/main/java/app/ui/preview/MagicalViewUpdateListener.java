/*
 * Animator update listener that passes each animated float, with false as the first argument and
 * eight of the view's stored fields, to the view's i method. The animated value is cast to Float,
 * so the animator must produce floats.
 */
package app.ui.preview;

import android.animation.ValueAnimator;

import com.luck.picture.lib.magical.MagicalView;

public final class MagicalViewUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
  public final MagicalView view;

  public MagicalViewUpdateListener(MagicalView view)
  {
    this.view = view;
  }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        view.i(
                false,
                floatValue,
                view.p,
                view.v,
                view.o,
                view.y,
                view.r,
                view.w,
                view.q,
                view.x);
    }
}
