/*
 * Keeps the sound effect panel's panel.x in step with its tabs: a tab action moves x to that tab's
 * index without animation, and only when x is not already there.
 */
package ui.callbacks;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment;
import app.materials.model.IxleZaContent;
import app.tabs.TabItem;
import app.tabs.TabListener;

public final class PageSelectListener implements TabListener {
    public final SoundEffectPanelFragment panel;


    public PageSelectListener(SoundEffectPanelFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onTabAction(int index, TabItem tabItem, Object object) {

        TabItem<IxleZaContent> tabItem1 = (TabItem<IxleZaContent>) object;
        if (panel.x.getCurrentItem() != index) {
            panel.x.setCurrentItem(index, false);
        }
    }
}
