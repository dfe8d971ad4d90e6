// Stands in for the HMS video editor UI kit's second-level edit menu (not served): a row of tabs,
// each an item of the menu (s); picking a tab goes to the app's OnItemSelectedListener. The second menu (p) shows the
// items r with Back (the app's ClickDispatcher 3), which brings the first menu (n) back.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

import selection.OnItemSelectedListener;
import tagstyle.ColorRange;
import ui.listeners.EditMenuBean;

public class EditMenuContentLayout extends LinearLayout {
    /** Told about picks in the menu. */
    public interface a_2 {
    }

    /** The menu's items and the tab shown for each (enabled as the item is). */
    public final ArrayList<EditMenuBean> s = new ArrayList<>();
    public final ArrayList<ColorRange> tabs = new ArrayList<>();
    /** The items of the sub-menu open, and its adapter. */
    public final ArrayList<EditMenuBean> r = new ArrayList<>();
    /** The back button and the sub-menu row. */
    public final View o;
    public final l_2 u;
    /** The tab picked, -1 for none. */
    public int x = -1;
    public a_2 y;
    /** The first menu (n), the second menu (p) and whether the second shows (w). */
    public View n;
    public View p;
    public boolean w;

    /** Shows the first menu again. */
    public void a() {
        w = false;
        n.setVisibility(VISIBLE);
        p.setVisibility(GONE);
    }
    public OnItemSelectedListener selectListener;

    public EditMenuContentLayout(Context context) {
        super(context);
        o = new View(context);
        addView(o, new LayoutParams(0, 0));
        u = new l_2(r);
        n = new View(context);
        android.widget.TextView back = new android.widget.TextView(context);
        back.setText("Back");
        back.setTextColor(0xFFFFFFFF);
        back.setBackgroundColor(0xFF424242);
        back.setPadding(16, 12, 16, 12);
        back.setOnClickListener(new audio.export.ui.ClickDispatcher(this, 3));
        LinearLayout second = com.huawei.hms.videoeditor.ui.common.BaseFragment.row(context, 1, back,
                com.huawei.hms.videoeditor.ui.common.BaseFragment.list(context, u));
        second.setVisibility(GONE);
        p = second;
        addView(p, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Shows items as the menu's tabs. */
    public void setItems(java.util.List<EditMenuBean> items) {
        s.clear();
        tabs.clear();
        for (EditMenuBean item : items) {
            s.add(item);
            ColorRange tab = new ColorRange(0, 0, 0, 0, 0, false);
            tab.enabled = item.enable == 1;
            tabs.add(tab);
        }
    }

    /** The user picks the tab at position. */
    public void select(int position) {
        if (selectListener != null) {
            Object old = x >= 0 && x < tabs.size() ? tabs.get(x) : null;
            selectListener.onItemSelected(position, old, tabs.get(position));
        }
    }
}
