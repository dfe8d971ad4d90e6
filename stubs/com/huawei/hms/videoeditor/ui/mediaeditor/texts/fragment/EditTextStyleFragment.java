// Stand-in for the HMS video editor UI's text style panel (com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment),
// the style page of the text edit panel: rows of colours, strokes and shadows, each choice kept in the kit's preferences
// and put on the text's style through the SDK's word edit; Reset puts the default style and font on the text, one step
// (StepsTask), then runs the app's TextStyleResetClickListener (the choices' preferences cleared, the panel closed); the fonts,
// listed from the materials server through the kit's page model and its list, download, more-pages and error observers,
// a tapped font fetched first when not on the device and put on the text; the text no longer picked asks the panel to
// close when another clip is picked (UiChangeObserver 9). Also the shadow page's seek bar o, pager v and the fragment's value holder y.
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.widget.SeekBar;

import androidx.fragment.app.Fragment;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment;

public class EditTextStyleFragment extends Fragment {
    public static final int R_2 = 0;
    /** Whether a back press stays on the panel, and the host activity. */
    public boolean L;
    /** Whether more fonts may load. */
    public Boolean I;

    public androidx.fragment.app.FragmentActivity n;

    @Override
    public void onAttach(@androidx.annotation.NonNull android.content.Context context) {
        super.onAttach(context);
        n = requireActivity();
    }

    /** The context, under the letter the kit's observers use. */
    public android.content.Context getV() {
        return getContext();
    }

    /** The fonts listed: when their load started (O), whether they load (N), the page (H), the loading view (u, also
     *  loadingView) over the list (contentView), the fonts (B, also materials) and their adapter (C, also adapter) with the
     *  ids downloading and the selected row; whether one downloads, and the helper that puts a font on the text. */
    public long O;
    public boolean N;
    public int H;
    public com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView u;
    public final java.util.List<material.MaterialItem> materials = new java.util.ArrayList<>();
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final java.util.List<Object> B = (java.util.List) materials;
    public final StyleAdapter adapter = new StyleAdapter();
    public final androidx.recyclerview.widget.RecyclerView.Adapter<?> C = adapter;

    public FadeInAndOutFragment.ValueHolder y = new FadeInAndOutFragment.ValueHolder();

    public boolean downloading;
    public android.view.View loadingView;
    public android.view.View contentView;
    public final StyleHelper helper = new StyleHelper();

    /** The font rows, with the ids downloading and the selected row. */
    public static class StyleAdapter extends com.huawei.hms.videoeditor.ui.common.KitRowsAdapter {
        public final java.util.Set<String> selectedItems = new java.util.HashSet<>();
        public int selectedPosition = -1;
    }

    /** The font at position was tapped: it goes on the text, fetched first when not on the device. */
    private void pickFont(int position) {
        material.MaterialItem item = materials.get(position);
        adapter.selectedPosition = position;
        if (!app.utils2.CommonUtils.isBlank(TextPages.path(item))) {
            helper.bind(item.id, item.name);
        } else if (adapter.selectedItems.add(item.id)) {
            downloading = true;
            pages.downloadMaterial(position, position, position, item);
        }
    }

    /** The font put on the text: its material id and name. */
    public class StyleHelper {
        public String id;
        public String name;

        public void bind(String id, String name) {
            this.id = id;
            this.name = name;
            EditPanelFragment panel = TextPages.panel(EditTextStyleFragment.this);
            for (material.MaterialItem item : materials) {
                if (panel != null && id.equals(item.id)) {
                    panel.font(TextPages.path(item));
                }
            }
        }
    }

    /** The colours, strokes and shadows offered (ARGB, stroke width, shadow distance), and the preferences a choice is kept in. */
    private static final int[] COLOURS = {0xFFFFFFFF, 0xFFE53935, 0xFFFDD835, 0xFF1E88E5};
    private static final int[] STROKES = {0, 4};
    private static final float[] SHADOWS = {0F, 0.05F};

    /** The page model the fonts are listed and fetched through. */
    public com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel pages;

    @Override
    public android.view.View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container,
            android.os.Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        android.widget.LinearLayout root = new android.widget.LinearLayout(context);
        root.setOrientation(android.widget.LinearLayout.VERTICAL);
        root.addView(choices(context, "TEXT_COLOR_INDEX", new String[] {"White", "Red", "Yellow", "Blue"},
                (style, choice) -> style.n = COLOURS[choice]));
        root.addView(choices(context, "TEXT_STROKE_INDEX", new String[] {"No stroke", "Stroke"}, (style, choice) -> {
            style.p = 0xFF000000;
            style.q = STROKES[choice];
        }));
        root.addView(choices(context, "COLOR_SHAWADEr_INDEX", new String[] {"No shadow", "Shadow"}, (style, choice) -> {
            style.r = 0x80000000;
            style.s = SHADOWS[choice];
            style.t = 45F;
        }));
        android.view.View.OnClickListener reset =
                new app.aldatro.listeners.TextStyleResetClickListener((com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) n);
        root.addView(com.huawei.hms.videoeditor.ui.common.BaseFragment.word(context, "Reset", view -> {
            EditPanelFragment panel = TextPages.panel(this);
            com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity host = (com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) n;
            if (panel != null) {
                host.run(new com.huawei.hms.videoeditor.sdk.command.StepsTask(host.editorRef(), () -> {
                    panel.edit(text -> text.style = new com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle());
                    panel.font("");
                }));
            }
            reset.onClick(view);
        }));
        u = new com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView(context);
        loadingView = u;
        adapter.rows = B;
        adapter.tapped = this::pickFont;
        contentView = com.huawei.hms.videoeditor.ui.common.BaseFragment.list(context, adapter);
        android.widget.FrameLayout fonts = new android.widget.FrameLayout(context);
        fonts.addView(contentView);
        fonts.addView(u);
        root.addView(fonts);
        return root;
    }

    /** Registers the kit's font list, download, more-pages and error observers and the back request, and lists the fonts. */
    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        pages = new androidx.lifecycle.ViewModelProvider(this).get(com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel.class);
        pages.downloadedItems.observe(owner, new com.welsalia.stop.watch.vm.LiveDataForwarder(this, 15));
        pages.downloadSuccess.observe(owner, new listeners.UiLiveDataObserver(this, 6));
        pages.hasMorePages.observe(owner, new app.listeners.ChangeHandler(this, 9));
        pages.errorMessage.observe(owner, new com.welsalia.stop.watch.vm.DispatchingObserver(this, 13));
        // another clip picked on the preview asks the panel to close
        app.listeners.UiChangeObserver close = new app.listeners.UiChangeObserver(this, 9);
        EditPanelFragment panel = TextPages.panel(this);
        ((com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity) n).menu.A.picked.observe(owner,
                picked -> close.onChanged(picked == null || panel == null || picked.a != panel.B.e()));
        O = System.currentTimeMillis();
        N = true;
        pages.loadPage(TextPages.column(FONTS), H);
    }

    /** The materials server's font column. */
    public static final String FONTS = "fonts";

    /** A row of choices named words: a tap makes its choice on the text's style and keeps it under key. */
    private android.view.View choices(android.content.Context context, String key, String[] words,
            java.util.function.BiConsumer<com.huawei.hms.videoeditor.sdk.bean.HVEWordStyle, Integer> change) {
        android.view.View.OnClickListener[] taps = new android.view.View.OnClickListener[words.length];
        for (int index = 0; index < words.length; index++) {
            int choice = index;
            taps[index] = view -> {
                ui.PreferenceHelper.putInt(requireContext(), key, choice);
                EditPanelFragment panel = TextPages.panel(this);
                if (panel != null) {
                    panel.edit(text -> change.accept(text.style, choice));
                }
            };
        }
        return com.huawei.hms.videoeditor.ui.common.BaseFragment.buttons(context, words, taps);
    }

    /** A pager whose swiping can be turned off. */
    public interface ScrollSwitch {
        void setScrollEnabled(boolean enabled);
    }

    public static class ViewPagerAdapter {
        public EditTextStyleFragment fragment;

        public static class ShadowColorHolder {
            public ViewPagerAdapter adapter;
            public SeekBar o;
            public ScrollSwitch v;
        }

        public static class SetTypeHolder {
            public ScrollSwitch n;
        }
    }
}
