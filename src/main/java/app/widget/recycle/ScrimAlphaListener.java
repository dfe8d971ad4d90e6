/*
 * Applies each animation frame's value as the layout's scrim alpha; the animator must produce
 * Integer values, as from ValueAnimator.ofInt, or the cast throws ClassCastException.
 */
package app.widget.recycle;

import android.animation.ValueAnimator;

import com.qmuiteam.qmui.widget.CollapsingScrim;
import com.qmuiteam.qmui.widget.QMUICollapsingTopBarLayout;

public final class ScrimAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final QMUICollapsingTopBarLayout layout;

    public ScrimAlphaListener(QMUICollapsingTopBarLayout qMUICollapsingTopBarLayout) {
        this.layout = qMUICollapsingTopBarLayout;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        CollapsingScrim.setScrimAlpha(this.layout, ((Integer) valueAnimator.getAnimatedValue()).intValue());
    }
}
