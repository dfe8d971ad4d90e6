/*
 * Tab selection listener that keeps the panel fragment's A in step with the selected tab.
 */
package texttemplate;

import app.tab.OnTabSelectedListener;
import app.tabs.TabItem;

import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplatePanelFragment;

public final class PageSelectListener implements OnTabSelectedListener {
    public final TextTemplatePanelFragment fragment;

    public PageSelectListener(TextTemplatePanelFragment textTemplatePanelFragment) {
        this.fragment = textTemplatePanelFragment;
    }

    @Override
    public final void onTabSelected(int position, Object current, Object previous) {
        // A current or previous value that is not a TabItem throws ClassCastException here.
        TabItem currentTab = (TabItem) current;
        TabItem previousTab = (TabItem) previous;
        TextTemplatePanelFragment textTemplatePanelFragment = this.fragment;
        // A is moved only when it is not already at the tab's position, which avoids a redundant
        // setCurrentItem. The move passes false as the second argument.
        if (textTemplatePanelFragment.A.getCurrentItem() != position) {
            textTemplatePanelFragment.A.setCurrentItem(position, false);
        }
    }
}
