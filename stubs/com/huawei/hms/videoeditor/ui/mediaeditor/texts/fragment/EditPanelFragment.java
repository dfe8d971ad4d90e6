// Stands in for the video editor kit's text edit panel (not in this repository): K(...) makes the panel with its
// three opening flags (new text, from a template, from the trailer). Opened over the editor for the text clip picked on
// the preview, its text box is the editor's text field; its tab row holds the keyboard (Text) and the style, word art,
// bubble and animation pages, and Done is the app's ClickDispatcher 5 (an emptied new text is removed, then back). The
// text box's focus is the keyboard shown (UpdateObserver 7 sizes the panel and turns the tabs); the text's animations
// come through the kit's material model (ObserverDispatcher 7) and replay from their start (UiActionRunnable 6). The
// pages' picks change the text clip through the SDK's word edit (WordAssetTask, one undoable step) and its text and
// style edit (the editor screen's editText, for the font).
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.MaterialViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.materialedit.a_2;

import java.util.function.Consumer;

import app.edit.WordAssetTask;
import app.listeners.UpdateObserver;
import app.tab.OnTabSelectedListener;
import app.tabs.TabItem;
import audio.export.ui.ClickDispatcher;
import ui.callbacks.ObserverDispatcher;

public class EditPanelFragment extends BaseFragment {
    /** The picked text clip: e() reads it, c() clears it. */
    public static class Selection {
        public com.huawei.hms.videoeditor.sdk.asset.HVEAsset asset;

        public com.huawei.hms.videoeditor.sdk.asset.HVEAsset e() {
            return asset;
        }

        public void c() {
            asset = null;
        }
    }

    /** The text box (y), the menu's edit state (D), the picked text clip (B), a new text being added (J). */
    public android.widget.EditText y;
    public com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment.Editing D =
            new com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment.Editing();
    public final Selection B = new Selection();
    /** The text's animations by kind (0 in, 1 out, 3 loop): a seek goes to the first one's start. */
    public java.util.Map<Integer, app.media.AnimationData> P = new java.util.HashMap<>();
    public boolean J;
    /**
     * The panel I, sized by keyboard; its tabs M in the row A, the tab S to go back to, K: the keyboard tab is on;
     * O() hides the keyboard.
     */
    public static final int T = 0;
    public android.view.View I;
    public boolean K;
    public com.huawei.hms.videoeditor.ui.common.view.tab.TabTopLayout A;
    public java.util.ArrayList<Object> M = new java.util.ArrayList<>();
    public int S;

    public void O() {
        if (y != null) {
            android.view.inputmethod.InputMethodManager manager = (android.view.inputmethod.InputMethodManager)
                    y.getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
            manager.hideSoftInputFromWindow(y.getWindowToken(), 0);
        }
    }

    /** Removes the text clip at index of sticker lane. */
    public void L(int index, int lane) {
        host().removeClip(host().editor.m().u(lane), index);
        host().tracks.M();
    }

    public static EditPanelFragment K(boolean isNew, boolean isTemplate, boolean isTrailer) {
        EditPanelFragment fragment = new EditPanelFragment();
        Bundle args = new Bundle();
        args.putBoolean("isNew", isNew);
        args.putBoolean("isTemplate", isTemplate);
        args.putBoolean("isTrailer", isTrailer);
        fragment.setArguments(args);
        return fragment;
    }

    /** The keyboard shown (the text box has the focus), and the kit's material model that carries the text's animations. */
    public final MutableLiveData<Boolean> keyboard = new MutableLiveData<>();
    public MaterialViewModel animations;
    /** The pages behind the tabs after the keyboard's: style, word art, bubble, animation. */
    private final View[] pages = new View[4];
    private final Fragment[] pageFragments = {new EditTextStyleFragment(), new EditTextFlowerFragment(),
            new EditTextBubblesFragment(), new EditTextAnimateFragment()};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        android.content.Context context = inflater.getContext();
        FrameLayout root = new FrameLayout(context);
        A = new com.huawei.hms.videoeditor.ui.common.view.tab.TabTopLayout(context);
        for (String name : new String[] {"Text", "Style", "Word art", "Bubble", "Animation"}) {
            M.add(new TabItem<Integer>(name, 0xFF90A4AE, 0xFF263238, 0, 0));
        }
        A.e(M);
        LinearLayout body = stack(context, ViewGroup.LayoutParams.WRAP_CONTENT,
                row(context, 0, A, word(context, "Done", new ClickDispatcher(this, 5))));
        I = body;
        root.addView(body);
        for (int index = 0; index < pages.length; index++) {
            FrameLayout page = new FrameLayout(context);
            page.setId(View.generateViewId());
            page.setFocusableInTouchMode(true);
            page.setVisibility(View.GONE);
            body.addView(page, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            pages[index] = page;
        }
        return root;
    }

    /**
     * Takes the text clip picked on the preview, shows the editor's text field as the text box (with the text's words, empty
     * for a new text), registers the keyboard and animation observers, and opens on the keyboard.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a_2 picked = host().menu.A.picked.getValue();
        B.asset = picked == null ? null : picked.a;
        J = requireArguments().getBoolean("isNew");
        D.p0 = J;
        D.Z = host().editor.m().currentTime;
        keyboard.observe(getViewLifecycleOwner(), new UpdateObserver(this, 7));
        animations = new ViewModelProvider(this).get(MaterialViewModel.class);
        animations.animationMap.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 7));
        A.tabListeners.add((OnTabSelectedListener) (position, current, previous) -> show(position));
        y = host().textField;
        y.setText(J || text() == null ? "" : text().N0());
        host().showTextInput();
        y.setOnFocusChangeListener((field, focused) -> keyboard.setValue(focused));
        A.g((TabItem) M.get(0));
    }

    /** Shows tab position: the keyboard (the text box takes the focus) or a page (which takes it; made when first shown). */
    private void show(int position) {
        K = position == 0;
        for (int index = 0; index < pages.length; index++) {
            pages[index].setVisibility(index + 1 == position ? View.VISIBLE : View.GONE);
        }
        if (K) {
            y.requestFocus();
        } else {
            S = position;
            if (!pageFragments[position - 1].isAdded()) {
                getChildFragmentManager().beginTransaction().add(pages[position - 1].getId(), pageFragments[position - 1]).commitNow();
            }
            pages[position - 1].requestFocus();
        }
    }

    /** Gives the text field back to the editor, closed. */
    @Override
    public void onDestroyView() {
        y.setOnFocusChangeListener(null);
        host().Q();
        super.onDestroyView();
    }

    /** The text clip the panel edits, null once dropped. */
    public HVEWordAsset text() {
        return B.e() instanceof HVEWordAsset ? (HVEWordAsset) B.e() : null;
    }

    /** Changes the text's style, word art, bubble or animations (the word edit's snapshot) as one undoable step. */
    public void edit(Consumer<WordAssetTask.WordSnapshot> change) {
        HVEWordAsset text = text();
        if (text != null) {
            WordAssetTask task = new WordAssetTask(text);
            change.accept(task.initialSnapshot);
            host().run(task);
            host().tracks.M();
        }
    }

    /** Sets the text's font (the material at path) with its text. */
    public void font(String path) {
        HVEWordAsset text = text();
        if (text != null) {
            host().editText(host().editor.m().u(text.laneIndex), text.index, text.N0(), path);
            host().tracks.M();
        }
    }
}
