/*
 * Forwards a click on a tab view to its layout, which selects the tab item this listener was built
 * with.
 */
package app.tabs;

import android.view.View;

import com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout;

public final class TabClickListener implements View.OnClickListener {
    public final TabTopLayout tabLayout;
    public final TabItem tabItem;

    public TabClickListener(TabTopLayout tabLayout, TabItem tabItem) {
        this.tabLayout = tabLayout;
        this.tabItem = tabItem;
    }

    @Override
    public final void onClick(View v) {
        tabLayout.select(tabItem);
    }
}
