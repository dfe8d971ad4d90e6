/*
 * Decides how the preview fragment closes when an exit animation ends. If L is set, the activity
 * is a PictureSelectorSupporterActivity or PictureSelectorTransparentActivity, and d0() returns
 * true, it calls L() and stops. Every other case, including L being false, calls G(). Nothing
 * happens when the view has no callback holder.
 */
package app.ui.preview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.fragment.app.FragmentActivity;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.basic.PictureSelectorTransparentActivity;
import com.luck.picture.lib.magical.MagicalView;

import app.ui.selector.PreviewFragmentWrapper;

public final class PreviewExitListener extends AnimatorListenerAdapter
{
  public final MagicalView view;

  public PreviewExitListener(MagicalView view)
  {
    this.view = view;
  }

    @Override
    public final void onAnimationEnd(final Animator animator) {
        final PreviewCallbackHolder previewCallbackHolder = this.view.I;
        if (previewCallbackHolder != null) {
            // The holder must be a PreviewFragmentWrapper; any other implementation fails this
            // cast.
            final PictureSelectorPreviewFragment fragment = ((PreviewFragmentWrapper) previewCallbackHolder).fragment;
            boolean fromSelectorActivity = true;
            if (fragment.L) {
                final FragmentActivity activity = fragment.getActivity();
                if (!(activity instanceof PictureSelectorSupporterActivity) && !(activity instanceof PictureSelectorTransparentActivity)) {
                    fromSelectorActivity = false;
                }
                if (fromSelectorActivity && fragment.d0()) {
                    fragment.L();
                    return;
                }
            }
            fragment.G();
        }
    }
}
