/*
 * Runnable that animates layout changes of a MagicalView over a 250 ms transition covering bounds,
 * transforms and image matrices. It picks the registry entry for the preview fragment's position
 * and resizes the current photo to that entry's size with center-crop. It then clears the
 * translation and applies stored width, height, top and left margin through a ViewLayoutHelper
 * before calling b(true).
 */
package app.ui.preview;

import android.transition.ChangeBounds;
import android.transition.ChangeImageTransform;
import android.transition.ChangeTransform;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.luck.picture.lib.PictureSelectorPreviewFragment;
import com.luck.picture.lib.adapter.holder.BasePreviewHolder;
import com.luck.picture.lib.magical.MagicalView;
import com.luck.picture.lib.photoview.PhotoView;

import app.ui.selector.PreviewFragmentWrapper;

public final class ApplyPreviewLayout implements Runnable
{
  public final MagicalView view;

  public ApplyPreviewLayout(MagicalView view)
  {
    this.view = view;
  }

    @Override
    public final void run() {
        MagicalView view = this.view;
        // The transition must begin before the size and margin changes below so that they are
        // animated rather than applied instantly.
        TransitionManager.beginDelayedTransition(
                (ViewGroup)view.C.getParent(),
                new TransitionSet().setDuration(250).addTransition(new ChangeBounds()).addTransition(new ChangeTransform()).addTransition(new ChangeImageTransform()));

        PreviewCallbackHolder previewCallbackHolder = this.view.I;

        PictureSelectorPreviewFragment pictureSelectorPreviewFragment = ((PreviewFragmentWrapper)previewCallbackHolder).fragment;
        // The index shifts by one when K is set; for example, G = 3 reads entry 4, otherwise entry
        // 3.
        int n = pictureSelectorPreviewFragment.K ? pictureSelectorPreviewFragment.G + 1 : pictureSelectorPreviewFragment.G;
        PreviewItemInfo itemInfo = PreviewHolderRegistry.getItem(n);

        // An index past the registry's end yields null, and the photo then keeps its current size.
        if (itemInfo != null)
        {
          BasePreviewHolder basePreviewHolder = pictureSelectorPreviewFragment.C.b(pictureSelectorPreviewFragment.B.getCurrentItem());

          if (basePreviewHolder != null)
          {
            PhotoView photoView = basePreviewHolder.s;
            photoView.getLayoutParams().width = itemInfo.p;
            photoView.getLayoutParams().height = itemInfo.q;
            photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
          }
        }
        View view1 = this.view.C;
        view1.setTranslationX(0.0F);
        view1.setTranslationY(0.0F);
        view = this.view;
        float f = view.r;
        ViewLayoutHelper viewLayoutHelper = view.E;
        viewLayoutHelper.setWidth(f);
        viewLayoutHelper.setHeight(this.view.q);
        viewLayoutHelper.setTopMargin(this.view.p);
        viewLayoutHelper.params.leftMargin = this.view.o;
        // The left margin is written straight onto the params, so this extra setLayoutParams call
        // is what applies it.
        viewLayoutHelper.view.setLayoutParams(viewLayoutHelper.params);

      this.view.b(true);
    }
}
