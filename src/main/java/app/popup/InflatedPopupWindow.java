/*
 * Builds a focusable popup from a layout resource. The layout is inflated without a parent and set
 * as the content with full width and wrapped height, then passed to the listener before the
 * constructor returns.
 */
package app.popup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;

public final class InflatedPopupWindow extends android.widget.PopupWindow
{
    public InflatedPopupWindow(FragmentActivity context, int layoutId, OnViewInflatedListener listener)
    {
        final View decorView = LayoutInflater.from(context).inflate(layoutId, null, false);
        decorView.measure(0, 0);

        setOutsideTouchable(true);
        setFocusable(true);
        setContentView(decorView);
        // -2 and -1 are the Android layout constants for wrap-content height and match-parent
        // width.
        setHeight(-2);
        setWidth(-1);
        decorView.setFocusableInTouchMode(true);

        listener.onViewInflated(decorView);
    }

    public interface OnViewInflatedListener
    {
        void onViewInflated(View decorView);
    }
}
