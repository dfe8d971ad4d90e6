// Stands in for the video editor kit's flower-text row adapter (R8 name ma_2, not in this repository): rows with the downloading ids v.
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.Map;

public class ma_2 extends KitRowsAdapter {
    public final Map<String, Object> v = downloading;
    /** The selected row (-1: none). */
    public int z = -1;
    /** The ids whose pictures are still loading w and the materials shown x. */
    public final Map<String, Object> w = new java.util.HashMap<>();
    public int x;
}
