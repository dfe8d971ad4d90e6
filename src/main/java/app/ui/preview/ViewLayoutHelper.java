/*
 * Wraps a FrameLayout and its margin layout params, so each setter changes one param and reapplies
 * the params to the view. Float sizes are rounded to whole pixels; for example, 120.5 becomes 121.
 */
package app.ui.preview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public final class ViewLayoutHelper
{
  public final ViewGroup.MarginLayoutParams params;
  public final View view;

  public ViewLayoutHelper(FrameLayout view)
  {
    this.view = view;
    params = ((ViewGroup.MarginLayoutParams)view.getLayoutParams());
    // The gravity is set only for LinearLayout params. The cast above requires margin params,
    // otherwise the constructor throws ClassCastException.
    if ((this.params instanceof LinearLayout.LayoutParams)) {
      ((LinearLayout.LayoutParams)this.params).gravity = 8388611;
    }
  }

  public final void setHeight(float height)
  {
    params.height = Math.round(height);
    view.setLayoutParams(params);
  }

  public final void setTopMargin(int topMargin)
  {
    params.topMargin = topMargin;
    view.setLayoutParams(params);
  }

  public final void setWidth(float width)
  {
    params.width = Math.round(width);
    view.setLayoutParams(params);
  }
}
