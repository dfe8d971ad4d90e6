// Stands in for the video editor kit's effect row adapter (R8 name H, not in this repository): the row listener B, the
// downloading ids v, the ids whose pictures are still loading w, the materials shown x and the selected row A.
package com.huawei.hms.videoeditor.ui.material;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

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

    /** Each row reports its click through app.ui.adapter.ItemClickListener. */
    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.itemView.setOnClickListener(new ItemClickListener(this, (MaterialItem) rows.get(position), position));
    }
}
