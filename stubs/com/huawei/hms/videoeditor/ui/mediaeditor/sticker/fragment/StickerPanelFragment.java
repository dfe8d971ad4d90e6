// Stands in for the HMS video editor UI kit's sticker panel (the kit is not served): the column
// tabs, the pager and the loading views its column observer fills.
package com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.tabs.TabItem;
import material.MaterialItem;

public class StickerPanelFragment extends BaseFragment {
    /** One tab's views. */
    public static class Tab {
        public ImageView icon;
        public View name;
        public View indicator;

        public ImageView getIvTabIcon() {
            return icon;
        }

        public View getTabNameView() {
            return name;
        }

        public View getIndicatorView() {
            return indicator;
        }
    }

    /** The tab row: its tabs (e), a tab's views (f) and the chosen tab (g). */
    public static class TabBar {
        public final List<TabItem<Integer>> items = new ArrayList<>();
        public TabItem<Integer> selected;

        public void e(List<TabItem<Integer>> tabs) {
            items.clear();
            items.addAll(tabs);
        }

        public Tab f(TabItem<Integer> tab) {
            return items.contains(tab) ? new Tab() : null;
        }

        public void g(TabItem<Integer> tab) {
            selected = tab;
        }
    }

    /** When the column load started. */
    public long P;
    public final List<MaterialItem> L = new ArrayList<>();
    public final List<TabItem<Integer>> M = new ArrayList<>();
    public View G;
    public View I;
    public LoadingIndicatorView J;
    public ViewPager2 D;
    public final TabBar F = new TabBar();
    /** Tab text colours: normal (R_2), selected (S) and the icon's (T). */
    public Integer R_2 = 0;
    public Integer S = 0;
    public Integer T = 0;
    /** The timeline (y), the play position (K), the sticker chosen (O) and put on the timeline (Q), replace mode (C). */
    public com.huawei.hms.videoeditor.ui.material.Oa y = new com.huawei.hms.videoeditor.ui.material.Oa();
    public long K;
    public MaterialItem O;
    public com.huawei.hms.videoeditor.sdk.asset.HVEAsset Q;
    public boolean C;
    /** The stickers loaded, when their load started, the empty text and views, the loading views and the context. */
    public final ArrayList<MaterialItem> materials = new ArrayList<>();
    public long loadStartTime;
    public android.widget.TextView emptyText;
    public View emptyView;
    public View loadingView;
    public androidx.core.widget.ContentLoadingProgressBar progressView;
    public android.content.Context context;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        this.context = context;
    }
}
