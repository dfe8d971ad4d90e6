/*
 * Listener that MaterialsChangeObserver adds to the secondary tab layout. A tab action records its
 * index as the secondary selection and reloads the sound effect column for the combined selection.
 */
package ui.callbacks;

import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment;

import app.tabs.TabItem;
import app.tabs.TabListener;

public final class MainTabListener implements TabListener {
    public final AudioMaterialPanelFragment panel;

    @Override
    public void onTabAction(final int index, TabItem tabItem, final Object selectedItem) {
        TabItem pointItem = (TabItem) selectedItem;
        panel.selectedSecondaryIndex = index;
        panel.soundEffectFragment.reloadColumn(panel.buildSelectedItem());
    }

    public MainTabListener(AudioMaterialPanelFragment fragment) {
        this.panel = fragment;
    }
}
