// Stands in for the audio editor kit's TabTopLayout (not in this repository): a row of tabs; select
// tells each listener the index of the chosen tab, the tab chosen before and the chosen one.
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.tabs.TabItem;
import app.tabs.TabListener;

public class TabTopLayout extends LinearLayout {
    public final List<TabListener> tabListeners = new ArrayList<>();
    public final List<Object> items = new ArrayList<>();
    public TabItem selected;

    public TabTopLayout(Context context) {
        super(context);
    }

    public TabTopLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<?> tabs) {
        items.clear();
        items.addAll(tabs);
    }

    /** setItems and select under the names the video editor's panels call. */
    public void e(List<?> tabs) {
        setItems(tabs);
    }

    public void g(TabItem tab) {
        select(tab);
    }

    @SuppressWarnings("unchecked")
    public void select(TabItem tab) {
        TabItem previous = selected;
        selected = tab;
        int index = items.indexOf(tab);
        for (TabListener listener : new ArrayList<>(tabListeners)) {
            listener.onTabAction(index, previous, tab);
        }
    }
}
