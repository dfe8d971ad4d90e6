// Stands in for the video editor kit's tab view (not in this repository): one tab's icon, name and
// indicator, as TabTopLayout.f hands it out.
package com.huawei.hms.videoeditor.ui.common.view.tab;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

public class TabTop extends FrameLayout {
    private final ImageView ivTabIcon;
    private final TextView tabNameView;
    private final View indicatorView;

    public TabTop(Context context) {
        super(context);
        ivTabIcon = new ImageView(context);
        tabNameView = new TextView(context);
        indicatorView = new View(context);
        addView(ivTabIcon);
        addView(tabNameView);
        addView(indicatorView);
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
