// Stands in for the video editor kit's base list adapter (R8 name d_2, not in this repository): the kit's row adapters
// (the canvas list i_2, the filter list, the material rows) extend it, so a row's click listener can hold any of them.
package com.huawei.hms.videoeditor.ui.common.adapter.comment;

import androidx.recyclerview.widget.RecyclerView;

public abstract class d_2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
}
