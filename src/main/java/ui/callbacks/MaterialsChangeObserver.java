/*
 * Turns a delivered content list into the tab rows of the audio material panel. The first
 * element's sub-materials become the primary tabs and, when a second element exists, its
 * sub-materials become the secondary tabs; each row starts with an "all" entry that carries the
 * parent's ids. Once the rows are filled, it creates the sound effect fragment and the pager
 * adapter, selects the first tab of each row, and attaches one SubTabListener and one
 * MainTabListener, which reload the column when a tab changes.
 */
package ui.callbacks;

import android.view.View;

import androidx.lifecycle.Observer;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment;

import app.materials.model.IxleZaContent;
import app.tabs.TabItem;
import app.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public final class MaterialsChangeObserver implements Observer {
    public final AudioMaterialPanelFragment panel;
    public final int width, height, tabIndex;
    /**
     * The fourth argument is kept as tabIndex and is passed for both of the last two TabItem
     * parameters.
     */
    public MaterialsChangeObserver(AudioMaterialPanelFragment fragment, int wid, int hei, int isVertical) {
        this.panel = fragment;
        this.width = wid;
        this.height = hei;
        this.tabIndex = isVertical;
    }

    @Override
    public void onChanged(Object ixleZaContentList) {
        List<IxleZaContent> ixleZaContent = (List<IxleZaContent>) ixleZaContentList;
        // The loading view is hidden for every delivery, including null or empty lists, which
        // change nothing else.
        panel.loadingLayout.setVisibility(View.GONE);
        panel.loadingIndicator.reset();
        if (ixleZaContent != null && ixleZaContent.size() > 0) {
            // All four lists are cleared as soon as the list is non-empty. If the first element
            // has no sub-materials, they stay empty and no tabs, fragment or adapter are rebuilt.
            panel.primaryItems.clear();
            panel.secondaryItems.clear();
            panel.primaryItemsCache.clear();
            panel.secondaryItemsCache.clear();
            if (ixleZaContent.get(0).subMaterials != null) {
                // The ArrayList copy shares its element objects, so setting menuId below also
                // changes the entries inside ixleZaContent.get(0).subMaterials.
                List<IxleZaContent> subMaterials = new ArrayList<>(ixleZaContent.get(0).subMaterials);
                IxleZaContent ixleZaContent1 = new IxleZaContent();
                ixleZaContent1.materialName = panel.getString(R.string.text_all);
                ixleZaContent1.materialId = ixleZaContent.get(0).materialId;
                ixleZaContent1.menuId = ixleZaContent.get(0).menuId;
                // An "all" entry carrying the parent's ids is inserted at index 0 of a copy of the
                // delivered list. The loop below then overwrites its menuId along with every other
                // menuId.
                subMaterials.add(0, ixleZaContent1);
                for (IxleZaContent subMaterial : subMaterials) {
                    LogUtil.debug(subMaterial.toString());
                    subMaterial.menuId = "sound_section";
                    TabItem menuTab = new TabItem(subMaterial.materialName, width, height, tabIndex, tabIndex);
                    // primaryItemsCache and primaryItems are filled in the same order, so tab i
                    // names content i, with the "all" entry at 0.
                    panel.primaryItemsCache.add(menuTab);
                }
                panel.primaryItems.addAll(subMaterials);
                if (ixleZaContent.size() > 1) {
                    // Unlike the first element, a second element with null sub-materials still
                    // gets a row, holding only its "all" entry.
                    List<IxleZaContent> subMaterials1 = ixleZaContent.get(1).subMaterials == null
                            ? new ArrayList<>() : new ArrayList<>(ixleZaContent.get(1).subMaterials);
                    IxleZaContent ixleZaContent2 = new IxleZaContent();
                    ixleZaContent2.materialName = panel.getString(R.string.text_all);
                    ixleZaContent2.materialId = ixleZaContent.get(1).materialId;
                    ixleZaContent2.menuId = ixleZaContent.get(1).menuId;
                    subMaterials1.add(0, ixleZaContent2);
                    for (IxleZaContent item : subMaterials1) {
                        item.menuId = "sound_section";
                        TabItem menuTab = new TabItem(item.materialName, width, height, tabIndex, tabIndex);
                        panel.secondaryItemsCache.add(menuTab);
                    }
                    panel.secondaryItems.addAll(subMaterials1);
                    panel.secondaryTabLayout.setItems(panel.secondaryItemsCache);
                    panel.secondaryTabLayout.setVisibility(View.VISIBLE);
                    panel.secondaryTabLayout.select((TabItem) panel.secondaryItemsCache.get(0));

                    // The check by class stops repeated deliveries from stacking listeners on the
                    // same tab layout, which would reload the column once for each listener.
                    if (!hasListener(panel.secondaryTabLayout.tabListeners, MainTabListener.class)) {
                        panel.secondaryTabLayout.tabListeners.add(new MainTabListener(panel));
                    }
                }
                panel.soundEffectFragment = SoundEffectItemFragment.newInstance(panel.buildSelectedItem());
                AudioMaterialPagerAdapter adapter = new AudioMaterialPagerAdapter(panel, panel.getChildFragmentManager(), panel.getLifecycle());
                panel.viewPager.setAdapter(adapter);
                panel.primaryTabLayout.setItems(panel.primaryItemsCache);
                panel.primaryTabLayout.select((TabItem) panel.primaryItemsCache.get(0));

                if (!hasListener(panel.primaryTabLayout.tabListeners, SubTabListener.class)) {
                    panel.primaryTabLayout.tabListeners.add(new SubTabListener(panel));
                }
            }
        }
    }

    /**
     * Returns true at the first element that is an instance of type, and false for an empty
     * iterable or one with no match.
     */
    private static boolean hasListener(Iterable<?> listeners, Class<?> type) {
        for (Object listener : listeners) {
            if (type.isInstance(listener)) {
                return true;
            }
        }
        return false;
    }
}
