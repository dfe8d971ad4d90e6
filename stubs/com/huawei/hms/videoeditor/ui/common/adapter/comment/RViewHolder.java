// Stands in for the HMS video editor UI kit's list row holder (the kit is not served).
package com.huawei.hms.videoeditor.ui.common.adapter.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RViewHolder extends RecyclerView.ViewHolder {
    public RViewHolder(View itemView) {
        super(itemView);
    }
}
