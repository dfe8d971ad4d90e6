// Stands in for the HMS audio editor UI kit's tabbed sound effect panel (not in this repository):
// the close button, the column tabs (w over A), the pages (x over z), the loading (H, y) and error (G, F) views
// that its column observer, tab listener, page callback, chosen-effect observer and close and retry listeners
// drive. It asks the materials server for the "sound_effect" columns; a chosen effect is added to the timeline (t_2).
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.BaseFragment;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout;
import com.huawei.hms.audioeditor.ui.viewmodel.MaterialsViewModel;
import com.huawei.hms.audioeditor.ui.viewmodel.t_2;
import com.welsalia.common.module.mine.shortcut.FragmentClickListener;
import com.welsalia.common.module.mine.shortcut.PanelClickListener;
import com.welsalia.stop.watch.service.ViewUpdateObserver;

import java.util.ArrayList;
import java.util.List;

import app.materials.model.IxleZaContent;
import app.tabs.TabItem;
import app.ui.observer.FragmentChangeObserver;
import display.ScreenUtils;
import ui.callbacks.PageSelectListener;
import ui.callbacks.SoundEffectListObserver;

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
    public MaterialsViewModel B;
    public LoadingIndicatorView y;
    public final List<IxleZaContent> z = new ArrayList<>();
    public final List<Object> A = new ArrayList<>();
    public ViewPager2 x;
    public Tabs w;
    /** The close button (back to the edit menu) and the timeline a chosen effect is added to. */
    public TextView close;
    public t_2 timeline;

    /** Builds the panel into the base's empty page: close, tabs, then the pages under the error and loading views. */
    @Override
    public void j(View view) {
        Context context = view.getContext();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        close = new TextView(context);
        close.setText(R.string.common_close);
        w = new Tabs(context);
        FrameLayout pages = new FrameLayout(context);
        x = new ViewPager2(context);
        F = new TextView(context);
        FrameLayout error = new FrameLayout(context);
        error.addView(F);
        G = error;
        y = new LoadingIndicatorView(context);
        FrameLayout loading = new FrameLayout(context);
        loading.addView(y);
        H = loading;
        G.setVisibility(View.GONE);
        H.setVisibility(View.GONE);
        pages.addView(x);
        pages.addView(G);
        pages.addView(H);
        panel.addView(close);
        panel.addView(w);
        panel.addView(pages, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        ((ViewGroup) view).addView(panel);
    }

    @Override
    public void A() {
        B = new ViewModelProvider(this, p).get(MaterialsViewModel.class);
        B.activity = requireActivity();
        timeline = new ViewModelProvider(requireActivity(), p).get(t_2.class);
    }

    @Override
    public void x() {
        H.setVisibility(View.VISIBLE);
        y.play();
        B.searchMaterials("sound_effect");
        B.materialList.observe(getViewLifecycleOwner(), new SoundEffectListObserver(this,
                ContextCompat.getColor(requireContext(), R.color.text_color_main),
                ContextCompat.getColor(requireContext(), R.color.color_fff_86), ScreenUtils.dp2Px(requireContext(), 8)));
        B.selectedMaterial.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 2));
        B.errorMessage.observe(getViewLifecycleOwner(), new ViewUpdateObserver(this, ViewUpdateObserver.EFFECT));
    }

    @Override
    public void y() {
        w.tabListeners.add(new PageSelectListener(this));
        // A page turned by a swipe chooses its tab (a tab's tap has chosen it already).
        x.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (w.selected != A.get(position)) {
                    w.select((TabItem) A.get(position));
                }
            }
        });
        close.setOnClickListener(new PanelClickListener(this, 2));
        G.setOnClickListener(new FragmentClickListener(this, 6));
    }
}
