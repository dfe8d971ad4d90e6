/*
 * Listener that MaterialsChangeObserver adds to the primary tab layout. A tab action stores its
 * index as the primary selection and reloads the sound effect column from
 * panel.buildSelectedItem().
 */
package ui.callbacks;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment;

import app.tabs.TabItem;
import app.tabs.TabListener;

public final class SubTabListener implements TabListener {
    public final AudioMaterialPanelFragment panel;

    public SubTabListener(final AudioMaterialPanelFragment panel) {
        this.panel = panel;
    }

    @Override
    public void onTabAction(final int index, TabItem param, Object tabItem) {
        final TabItem pointItem = (TabItem) tabItem;
        panel.selectedPrimaryIndex = index;
        panel.soundEffectFragment.reloadColumn(panel.buildSelectedItem());
    }
}
