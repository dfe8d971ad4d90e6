// Stands in for the HMS video editor UI kit's edit menu (not served): the menu bar with its entries,
// the preview overlay where text stickers appear, and the models the menu's listeners read; it
// registers the app's menu listeners. A tapped entry's menu id goes to the menu router (k_2).
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.o_2;

import java.util.ArrayList;
import java.util.List;

import ui.listeners.EditMenuBean;
import ui.listeners.EditStateObserver;
import ui.listeners.FirstMenuIndexObserver;
import ui.listeners.FragmentTouchBlocker;
import ui.listeners.GraffitiClearObserver;
import ui.listeners.MenuActionObserver;
import ui.listeners.MenuItemSelectListener;
import ui.listeners.MenuVisibilityObserver;
import ui.listeners.TemplateTextObserver;
import ui.listeners.WordStickerTransitionListener;

public class MenuFragment extends Fragment {
    /**
     * The entries' menu ids (the sticker and effect modules open 103201 and 106201, as UiChangeObserver's menu handler does;
     * the others are this stand-in's own) and the words on them.
     */
    public static final int SPLIT = 201101;
    public static final int DELETE = 201102;
    public static final int SPEED = 201103;
    public static final int VOLUME = 201104;
    public static final int REVERSE = 201105;
    public static final int FILTER = 107201;
    public static final int TEXT = 104201;
    public static final int STICKER = 103201;
    public static final int CANVAS = 101201;
    public static final int RATIO = 101202;
    public static final int COPY = 201106;
    public static final int FREEZE = 201107;
    public static final int LANE_SWITCH = 201108;
    public static final int LANE_VOLUME = 201109;
    public static final int EFFECT = 106201;
    public static final int TRANSITION = 201130;
    public static final int CROP = 201131;
    public static final int RECORD = 201132;
    public static final int ANIMATION = 201150;
    public static final int MASK = 201151;
    public static final int CHROMA_KEY = 201152;
    public static final int COVER = 201133;
    public static final int BEAT = 201160;
    public static final int TRANSPARENCY = 201161;
    public static final int OBJECT = 201162;
    public static final int GRAFFITI = 201163;
    public static final int MOVE = 201164;
    public static final int TEMPLATE = 104202;
    public static final int STICKER_ANIMATION = 103202;
    public static final int MUSIC = 102201;
    public static final int SOUNDS = 102202;
    public static final int LOCAL_AUDIO = 102203;
    public static final int EXTRACT = 102204;
    public static final int[] ENTRY_IDS = {SPLIT, DELETE, SPEED, VOLUME, REVERSE, FILTER, TEXT, STICKER, CANVAS, RATIO,
            COPY, FREEZE, LANE_SWITCH, LANE_VOLUME, EFFECT, TRANSITION, CROP, RECORD, ANIMATION, MASK, CHROMA_KEY, COVER,
            BEAT, TRANSPARENCY, OBJECT, GRAFFITI, MOVE, TEMPLATE, MUSIC, SOUNDS, LOCAL_AUDIO, EXTRACT};
    public static final String[] ENTRY_NAMES = {"Split", "Delete", "Speed", "Volume", "Reverse", "Filter", "Text",
            "Sticker", "Canvas", "Ratio", "Copy", "Freeze", "Lane", "Lane volume", "Effect", "Transition", "Crop",
            "Record", "Animation", "Mask", "Chroma key", "Cover", "Beat", "Transparency", "Object", "Graffiti", "Move",
            "Template", "Music", "Sounds", "Local", "Extract"};
    /**
     * The entries shown in place of those with a sticker or a text (STICKER_*) or an audio clip (AUDIO_*) selected on
     * the timeline: they work on that clip.
     */
    public static final int PICKED_SPLIT = 204101;
    public static final int PICKED_COPY = 204102;
    public static final int PICKED_DELETE = 204103;
    public static final int PICKED_VOLUME = 202101;
    public static final int[] STICKER_IDS = {PICKED_SPLIT, PICKED_COPY, PICKED_DELETE, STICKER_ANIMATION};
    public static final String[] STICKER_NAMES = {"Split", "Copy", "Delete", "Sticker animation"};
    public static final int[] AUDIO_IDS = {PICKED_VOLUME, PICKED_COPY, PICKED_DELETE};
    public static final String[] AUDIO_NAMES = {"Volume", "Copy", "Delete"};

    /** What is being edited: cover mode (n0), a text asked for (i0), the picked clip. */
    public static final class Editing extends com.huawei.hms.videoeditor.ui.material.Oa {
        /** The keyboard's height, 0 while hidden. */
        public int w0;
        public boolean n0;
        public boolean i0;
        public boolean z0;
        /** Whether a cover, a trailer or a template is being edited (r0, s0, u0), and the text of the word asset picked (v0). */
        public boolean r0;
        public boolean s0;
        public boolean u0;
        public final MutableLiveData<String> v0 = new MutableLiveData<>();
        /** The effect picked on the timeline, if any. */
        public com.huawei.hms.videoeditor.sdk.effect.HVEEffect pickedEffect;

        public com.huawei.hms.videoeditor.sdk.effect.HVEEffect i() {
            return pickedEffect;
        }
        /** Index of the template text being edited, -1 for none. */
        public int t0 = -1;
        public HVEAsset picked;
        public int refreshes;

        public HVEAsset h() {
            return picked;
        }

        /** p0: the edit started on a new text; d() drops the picked clip; M(text) sets the search text. */
        public boolean p0;
        public String searchText = "";

        public void d() {
            picked = null;
        }

        public void M(String text) {
            searchText = text;
        }

        /** Redraws the picked clip. */
        public void X() {
            refreshes++;
        }
    }

    /** The menu's inputs. */
    public static final class Menus {
        /** The menu item chosen, and the sticker menu open (null when closed). */
        public final MutableLiveData<EditMenuBean> n = new MutableLiveData<>();
        /** Whether the first menu shows. */
        public final MutableLiveData<Boolean> p = new MutableLiveData<>();
        public final MutableLiveData<Object> o = new MutableLiveData<>();
        public final MutableLiveData<String> templateText = new MutableLiveData<>();
        public final MutableLiveData<Boolean> graffitiClear = new MutableLiveData<>();
        public final MutableLiveData<Boolean> menuVisible = new MutableLiveData<>();
        public final MutableLiveData<Integer> firstMenuClick = new MutableLiveData<>();
        public final MutableLiveData<Integer> menuAction = new MutableLiveData<>();
    }

    /** The drawing layer. */
    public static final class Graffiti {
        public int clears;

        public void c() {
            clears++;
        }
    }

    /** The track view and its picked track. */
    public static final class Tracks {
        public Object r;
        public int picks;

        public void c(Object track) {
            r = track;
            picks++;
        }
    }

    public final Editing z = new Editing();
    /** The clip the preview shows picked (p). */
    public static final class Picked {
        public final MutableLiveData<HVEAsset> p = new MutableLiveData<>();
    }

    public final Picked x = new Picked();
    /** The panels opened over the menu, latest last. */
    public static final java.util.Stack<m_2.a_2> panels = new java.util.Stack<>();

    public static java.util.Stack<m_2.a_2> j() {
        return panels;
    }
    public final P B = new P();
    public final o_2 A = new o_2();
    public final Menus y = new Menus();
    public final Graffiti v = new Graffiti();
    public final Tracks w = new Tracks();
    /** The overlay where stickers appear, the menu bar, the screen and the menu id open. */
    public ViewGroup t;
    public View u;
    public VideoClipsActivity o;
    public int p;
    /** The second-level menu; when the last menu click was accepted. */
    public EditMenuContentLayout q;
    public long C;
    /** How often the menus were redrawn. */
    public static int menuRefreshes;

    /** Redraws the menus. */
    public static void k() {
        menuRefreshes++;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        o = (VideoClipsActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout overlay = new FrameLayout(context);
        LayoutTransition transition = new LayoutTransition();
        transition.addTransitionListener(new WordStickerTransitionListener(this));
        overlay.setLayoutTransition(transition);
        t = overlay;
        List<EditMenuBean> items = new ArrayList<>();
        for (int index = 0; index < ENTRY_IDS.length; index++) {
            EditMenuBean bean = new EditMenuBean();
            bean.enable = 1;
            items.add(bean);
        }
        l_2 adapter = new l_2(items);
        adapter.names = java.util.Arrays.asList(ENTRY_NAMES);
        adapter.y = position -> y.menuAction.setValue(ENTRY_IDS[position]);
        // one row, each entry as wide as its word; the entry cut at the screen's edge shows the row scrolls on
        RecyclerView bar = com.huawei.hms.videoeditor.ui.common.BaseFragment.list(context, adapter);
        u = bar;
        q = new EditMenuContentLayout(context);
        q.n = bar;
        q.setItems(items);
        q.y = new n_2(this);
        q.selectListener = new MenuItemSelectListener(q);
        root.addView(q);
        root.addView(overlay, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.setOnTouchListener(new FragmentTouchBlocker());
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        A.picked.observe(getViewLifecycleOwner(), new EditStateObserver(this));
        y.graffitiClear.observe(getViewLifecycleOwner(), new GraffitiClearObserver(this));
        y.menuVisible.observe(getViewLifecycleOwner(), new MenuVisibilityObserver(this));
        y.templateText.observe(getViewLifecycleOwner(), new TemplateTextObserver(this));
        y.firstMenuClick.observe(getViewLifecycleOwner(), new FirstMenuIndexObserver());
        y.menuAction.observe(getViewLifecycleOwner(), new MenuActionObserver());
        selection.observe(getViewLifecycleOwner(), new app.listeners.UiChangeObserver(this, 8));
        x.p.observe(getViewLifecycleOwner(), new com.welsalia.stop.watch.fragment.SwitchObserver(this, 8));
        y.p.observe(getViewLifecycleOwner(), first -> showEntries(first ? null : z.h()));
    }

    /** The uuid of the clip selected on the timeline ("" for none), whose clip z holds. */
    public final MutableLiveData<String> selection = new MutableLiveData<>();

    /** Selects clip (null for none) for the menu. */
    public void select(HVEAsset clip) {
        z.picked = clip;
        selection.setValue(clip == null ? "" : clip.assetId);
    }

    /** Shows the entries for clip's kind in the second menu (q), or the first menu for others and none. */
    private void showEntries(HVEAsset clip) {
        HVEAsset.HVEAssetType type = clip == null ? null : clip.getType();
        if (type != HVEAsset.HVEAssetType.STICKER && type != HVEAsset.HVEAssetType.WORD
                && type != HVEAsset.HVEAssetType.AUDIO) {
            q.a();
            return;
        }
        int[] ids = type == HVEAsset.HVEAssetType.AUDIO ? AUDIO_IDS : STICKER_IDS;
        q.r.clear();
        for (int id : ids) {
            EditMenuBean bean = new EditMenuBean();
            bean.enable = 1;
            q.r.add(bean);
        }
        q.u.names = java.util.Arrays.asList(type == HVEAsset.HVEAssetType.AUDIO ? AUDIO_NAMES : STICKER_NAMES);
        q.u.y = position -> y.menuAction.setValue(ids[position]);
        q.u.notifyDataSetChanged();
        q.n.setVisibility(View.GONE);
        q.p.setVisibility(View.VISIBLE);
    }

    /** Asks for a text sticker (or cover text in cover mode): its button appears on the overlay. */
    public void addTextSticker() {
        z.i0 = true;
        View button = new View(requireContext());
        button.setTag("addTextSticker");
        t.addView(button);
    }
}
