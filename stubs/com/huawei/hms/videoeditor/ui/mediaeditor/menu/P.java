// Stands in for the HMS video editor UI kit's menu presenter (not served): the text just added and the
// edit panel it opened.
package com.huawei.hms.videoeditor.ui.mediaeditor.menu;

import com.huawei.hms.videoeditor.ui.material.Oa;

public class P {
    public final Oa n = new Oa();
    /** uuid of the text just added, until its panel opens; the edit panel open ("text", "sticker", "special" or null). */
    public String picked;
    public String panel;
    public int trackRefreshes;

    /** Redraws the track view. */
    public void w() {
        trackRefreshes++;
    }

    /** Takes the uuid of the text just added, whose panel o() opens as on a new text. */
    public void j(String uuid) {
        picked = uuid;
    }

    /** Opens the text edit panel (menu 206) on the text picked, as a new text when j() picked it as added. */
    public void o() {
        panel = "text";
        k_2.b.a.a(206, com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment.K(picked != null, false, false));
        picked = null;
    }

    /** Opens the sticker edit panel. */
    public void n() {
        panel = "sticker";
    }

    /** Opens the special-effect edit panel. */
    public void p() {
        panel = "special";
    }
}
