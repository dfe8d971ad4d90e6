// Stands in for the HMS audio editor UI kit's play control listener (not in the repository): the
// controller it hands the bar's clicks to.
package com.huawei.hms.audioeditor.ui.editor.clip;

public class a_2 {
    public final b a;
    /** Whether whole-timeline playback loops. */
    public boolean loop;

    public a_2(b a) {
        this.a = a;
    }

    public void b(boolean loop) {
        this.loop = loop;
    }
}
