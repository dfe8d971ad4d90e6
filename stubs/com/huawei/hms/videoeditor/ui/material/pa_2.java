// Stands in for the video editor kit's text template row adapter (R8 name pa_2, not in this repository): the downloading
// ids v and the selected row A.
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.Map;

public class pa_2 extends KitRowsAdapter {
    public final Map<String, Object> v = downloading;
    public int A = -1;
    /** The row listener B, the ids whose pictures are still loading w and the materials shown x. */
    public Object B;
    public final Map<String, Object> w = new java.util.HashMap<>();
    public int x;
}
