// Stands in for the video editor kit's tab view (not in this repository): one tab's icon, name and
// indicator, as TabTopLayout.f hands it out: icon and name in a frame, the indicator (28x2 dp) along the tab's bottom.
package com.huawei.hms.videoeditor.ui.common.view.tab;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TabTop extends RelativeLayout {
    private final ImageView ivTabIcon;
    private final TextView tabNameView;
    private final View indicatorView;

    public TabTop(Context context) {
        super(context);
        ivTabIcon = new ImageView(context);
        tabNameView = new TextView(context);
        indicatorView = new View(context);
        FrameLayout box = new FrameLayout(context);
        box.addView(ivTabIcon);
        box.addView(tabNameView);
        addView(box);
        LayoutParams bottom = new LayoutParams(util.DimenUtil.dpToPx(context, 28f), util.DimenUtil.dpToPx(context, 2f));
        bottom.addRule(ALIGN_PARENT_BOTTOM);
        addView(indicatorView, bottom);
    }

    public ImageView getIvTabIcon() {
        return ivTabIcon;
    }

    public TextView getTabNameView() {
        return tabNameView;
    }

    public View getIndicatorView() {
        return indicatorView;
    }
}
