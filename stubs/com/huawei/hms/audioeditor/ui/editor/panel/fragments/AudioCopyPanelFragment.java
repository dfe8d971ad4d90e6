// Stand-in for the HMS audio editor kit's copy panel (not in this repository): the kit's static E and
// the navigation controller q of BaseFragment, which its back button uses.
package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import com.huawei.hms.audioeditor.ui.common.BaseFragment;

public class AudioCopyPanelFragment extends BaseFragment {
    public static final int E = 0;

    /** The kit's copy of the selected clip is not here: b(toNewLane) keeps the choice (1 same lane, 2 new lane). */
    public static class Copies {
        public Boolean toNewLane;

        public void b(boolean newLane) {
            toNewLane = newLane;
        }
    }

    /** The copy model (x) and the copy type picked (D: 1 or 2, else none). */
    public final Copies x = new Copies();
    public int D;
}
