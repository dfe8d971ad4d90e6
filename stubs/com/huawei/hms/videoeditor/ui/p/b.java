// Stands in for the video editor kit's track menu state (com.huawei.hms.videoeditor.ui.p.b, not in this
// repository): the menu page c the track preview shows.
package com.huawei.hms.videoeditor.ui.p;

public class b {
    public int c;
}
