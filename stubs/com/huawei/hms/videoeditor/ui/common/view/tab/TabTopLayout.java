// Stands in for the video editor kit's tab row (not in this repository): the audio kit's row (e sets the
// tabs, g chooses one) of TabTop views, whose f hands out the view of a shown tab.
package com.huawei.hms.videoeditor.ui.common.view.tab;

import android.content.Context;
import android.view.View;

import app.tabs.TabItem;

public class TabTopLayout extends com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout {
    public TabTopLayout(Context context) {
        super(context);
    }

    /** A tab's view, 48 dp high: its name (8 dp either side), the icon left to the panel. */
    @Override
    protected View tabView(TabItem<Integer> tab) {
        TabTop view = new TabTop(getContext());
        view.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, util.DimenUtil.dpToPx(getContext(), 48f)));
        view.getTabNameView().setText(tab.title);
        view.getTabNameView().setPadding(util.DimenUtil.dpToPx(getContext(), 8f), 0, util.DimenUtil.dpToPx(getContext(), 8f), 0);
        return view;
    }

    /** The view of a shown tab, null for a tab not shown. */
    public TabTop f(TabItem tab) {
        int index = items.indexOf(tab);
        return index < 0 ? null : (TabTop) getChildAt(index);
    }
}
