// Stands in for the audio editor kit's TabTopLayout (not in this repository): a row of tabs, one view a tab (tabView)
// whose tap chooses it (TabClickListener); select marks the chosen tab's view and tells each listener the index of the
// chosen tab, the tab chosen before and the chosen one.
package com.huawei.hms.audioeditor.ui.common.widget.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.tabs.TabClickListener;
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

    @SuppressWarnings("unchecked")
    public void setItems(List<?> tabs) {
        items.clear();
        items.addAll(tabs);
        removeAllViews();
        for (Object tab : tabs) {
            View view = tabView((TabItem<Integer>) tab);
            view.setOnClickListener(new TabClickListener(this, (TabItem) tab));
            addView(view);
        }
    }

    /** A tab's view: its title, in its selected colour while chosen, else its normal one. */
    protected View tabView(TabItem<Integer> tab) {
        TextView view = new TextView(getContext());
        view.setText(tab.title);
        view.setTextColor(new ColorStateList(new int[][] {{android.R.attr.state_selected}, {}},
                new int[] {tab.selectedColor, tab.normalColor}));
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return view;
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
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        for (TabListener listener : new ArrayList<>(tabListeners)) {
            listener.onTabAction(index, previous, tab);
        }
    }
}
