// Stands in for the HMS video editor UI kit's preview-edit model (not served): the clip picked on
// the preview, edit mode, and the text a new text sticker starts with.
package com.huawei.hms.videoeditor.ui.mediaeditor.materialedit;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

public class o_2 {
    /** Text of a new text sticker or cover text. */
    public static String D = "Text";

    /** Clips shown on the preview for editing. */
    public final List<a_2> n = new ArrayList<>();
    /** Whether the play menu shows. */
    public final MutableLiveData<Boolean> p = new MutableLiveData<>();
    /** The clip picked on the preview. */
    public final MutableLiveData<a_2> picked = new MutableLiveData<>();
    /** In edit mode; the edited item. */
    public boolean B;
    public int C;

    /** Drops the clips shown; picked keeps the last (its observers take a clip, never none). */
    public void c() {
        n.clear();
    }

    /** Shows item on the preview as the picked clip. */
    public void d(a_2 item) {
        n.clear();
        n.add(item);
        picked.setValue(item);
    }
}
