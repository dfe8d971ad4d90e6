// Stands in for the video editor kit's sound effect row adapter (R8 name d_2, not in this repository): the downloading ids v
// and the selected row w.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.Map;

public class d_2 extends KitRowsAdapter {
    public final Map<String, Object> v = downloading;
    public int w = -1;
}
