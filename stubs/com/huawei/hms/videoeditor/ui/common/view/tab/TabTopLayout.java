// Stands in for the video editor kit's tab row (not in this repository): the audio kit's row (e sets the
// tabs, g chooses one) whose f hands out the view of a shown tab.
package com.huawei.hms.videoeditor.ui.common.view.tab;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.tabs.TabItem;

public class TabTopLayout extends com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout {
    public final Map<Object, TabTop> tabViews = new HashMap<>();

    public TabTopLayout(Context context) {
        super(context);
    }

    /** The view of a shown tab (one per tab), null for a tab not shown. */
    public TabTop f(TabItem tab) {
        if (!items.contains(tab)) {
            return null;
        }
        TabTop view = tabViews.get(tab);
        if (view == null) {
            view = new TabTop(getContext());
            tabViews.put(tab, view);
            addView(view);
        }
        return view;
    }
}
