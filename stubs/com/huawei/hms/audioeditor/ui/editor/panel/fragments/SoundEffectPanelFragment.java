// Stands in for the HMS audio editor UI kit's tabbed sound effect panel (not in this repository):
// the column tabs (w over A), the pages (x over z) and the loading views (H, y) its column observer
// and tab listener drive.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout;

import java.util.ArrayList;
import java.util.List;

import app.materials.model.IxleZaContent;
import app.tabs.TabItem;

public class SoundEffectPanelFragment extends BaseFragment {
    /** The tab row: d sets the tabs, f chooses one. */
    public static class Tabs extends TabTopLayout {
        public Tabs(Context context) {
            super(context);
        }

        public void d(List<?> tabs) {
            setItems(tabs);
        }

        public void f(TabItem tab) {
            select(tab);
        }
    }

    public View H;
    /** The error view, and the column model its retry reloads (c). */
    public View G;
    /** The error text; I: the kit's static the column observer reads. */
    public android.widget.TextView F;
    public static int I;
    public com.huawei.hms.audioeditor.ui.viewmodel.MaterialsViewModel B;
    public LoadingIndicatorView y;
    public final List<IxleZaContent> z = new ArrayList<>();
    public final List<Object> A = new ArrayList<>();
    public ViewPager2 x;
    public Tabs w;
}
