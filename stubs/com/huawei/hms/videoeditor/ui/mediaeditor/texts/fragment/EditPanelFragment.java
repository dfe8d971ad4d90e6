// Stands in for the video editor kit's text edit panel (not in this repository): K(...) makes the panel with its
// three opening flags (new text, from a template, from the trailer).
package com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment;

import android.os.Bundle;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;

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
    public java.util.Map<Integer, com.huawei.hms.videoeditor.sdk.effect.HVEEffect> P = new java.util.HashMap<>();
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
    /** The last clip removed for its empty text (index, lane). */
    public int removedIndex = -1;
    public int removedLane = -1;

    /** Removes the text clip at index of lane. */
    public void L(int index, int lane) {
        removedIndex = index;
        removedLane = lane;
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
}
