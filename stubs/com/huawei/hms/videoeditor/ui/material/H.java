// Stands in for the video editor kit's effect row adapter (R8 name H, not in this repository): the row listener B, the
// downloading ids v, the ids whose pictures are still loading w, the materials shown x and the selected row A.
package com.huawei.hms.videoeditor.ui.material;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.HashMap;
import java.util.Map;

import app.ui.adapter.ItemClickListener;
import material.MaterialItem;

public class H extends KitRowsAdapter {
    public Object B;
    public final Map<String, Object> v = new HashMap<>();
    public final Map<String, Object> w = new HashMap<>();
    public int x;
    public int A = -1;

    /** Each row (the effect's name) reports its tap through app.ui.adapter.ItemClickListener. */
    public H() {
        tapped = position -> new ItemClickListener(this, (MaterialItem) rows.get(position), position).onClick(null);
    }
}
