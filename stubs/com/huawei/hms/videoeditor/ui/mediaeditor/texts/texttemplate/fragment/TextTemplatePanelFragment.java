// Stands in for the video editor kit's TextTemplatePanelFragment (not in this repository): the tab bar H with the chosen tab M
// and the pager L, both shown again when a chosen template is let go (the app's UiEventObserver 13); the timeline view
// model K. Opened over the editor, it loads the template column's sub-columns from the materials server through the kit's
// material model: the app's TemplateListObserver makes a tab and a page (TextTemplateItemFragment) of each, and its
// PageSelectListener turns the pager. A template chosen on a page adds its text at the playhead (a template text clip,
// put on a sticker lane as the menu's text is); Done is the app's ActionClickListener 9.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.videoeditor.sdk.HVETimeLine;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.a_2;

import material.MaterialItem;

public class TextTemplatePanelFragment extends BaseFragment {
    /** The tab bar: c selects a tab. */
    public static class Tabs {
        public int selected = -1;

        public void c(int tab) {
            selected = tab;
        }
    }

    /** The pager: c shows its pages. */
    public static class Pages {
        public boolean shown;

        public void c() {
            shown = true;
        }
    }

    public final Tabs H = new Tabs();
    public final Pages L = new Pages();
    public int M;
    /** The timeline view model. */
    public com.huawei.hms.videoeditor.ui.material.Oa K;
    /** The template columns: pager A with one page per column, tab row z with their tabs G, the columns F,
     *  the loading view E over B, the empty view D, and S when loading started. */
    public static int V;
    public androidx.viewpager2.widget.ViewPager2 A;
    public com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout z;
    public final java.util.ArrayList<Object> F = new java.util.ArrayList<>();
    public final java.util.ArrayList<Object> G = new java.util.ArrayList<>();
    public android.view.View B;
    public android.view.View D;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView E;
    public long S;

    /** The template chosen on the pages (q) and let go (r). */
    public final com.huawei.hms.videoeditor.ui.common.e_2 templates = new com.huawei.hms.videoeditor.ui.common.e_2();
    /** The materials server's text template column. */
    public static final String TEMPLATES = "text_templates";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        z = new com.huawei.hms.audioeditor.ui.common.widget.tab.TabTopLayout(context);
        LinearLayout root = stack(context, ViewGroup.LayoutParams.WRAP_CONTENT,
                row(context, 0, z, word(context, "Done", new com.welsalia.stop.watch.dialog.ActionClickListener(this, 9))));
        A = new androidx.viewpager2.widget.ViewPager2(context);
        B = D = E = new com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView(context);
        root.addView(A, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
        root.addView(E);
        return root;
    }

    /** Registers the kit's column observer, the tab turns and the template chosen, and loads the template column. */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        K = new com.huawei.hms.videoeditor.ui.material.Oa();
        z.tabListeners.add(new texttemplate.PageSelectListener(this));
        MaterialViewModel columns = new ViewModelProvider(this).get(MaterialViewModel.class);
        columns.materials.observe(getViewLifecycleOwner(), new texttemplate.TemplateListObserver(this, 0xFF90A4AE, 0xFF263238, 0));
        templates.q.observe(getViewLifecycleOwner(), this::add);
        templates.r.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.fragment.UiEventObserver(this, 13));
        S = System.currentTimeMillis();
        columns.loadMaterialsFor(TEMPLATES);
    }

    /** Adds the template's text at the playhead for 3 s, picked on the preview. */
    private void add(MaterialItem template) {
        VideoClipsActivity host = host();
        HVETimeLine timeLine = host.editor.m();
        long time = timeLine.currentTime;
        com.huawei.hms.videoeditor.sdk.lane.b lane = app.log.LaneHelper.findStickerLane(host.editor, time, time + 3000L);
        HVEWordAsset text = lane == null ? null : lane.w(time, 3000L, template.name);
        if (text != null) {
            text.g0 = HVEWordAsset.HVEWordAssetType.NORMAL_TEMPLATE;
            text.f0 = new java.util.ArrayList<>(java.util.Collections.singletonList(template.name));
            host.menu.A.d(new a_2(text, a_2.a_3.WORD_TEMPLATE));
            host.tracks.M();
        }
    }

    /** Takes the host's back key while shown (through texttemplate.BackPressListener). */
    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        if (s instanceof VideoClipsActivity) {
            host().backListener = new texttemplate.BackPressListener(this);
        }
    }

    /** Closes the panel: gives the back key back to the host and leaves it (the host's panel area when shown there). */
    public void D() {
        if (s instanceof VideoClipsActivity) {
            host().backListener = null;
            if (host().panel == this) {
                host().closePanel();
                return;
            }
        }
        getParentFragmentManager().beginTransaction().remove(this).commitNowAllowingStateLoss();
    }
}
