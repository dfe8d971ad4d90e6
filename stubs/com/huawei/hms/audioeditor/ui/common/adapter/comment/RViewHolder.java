// Stands in for the HMS audio editor UI kit's row holder (not in the repository): a plain holder of
// one row view.
package com.huawei.hms.audioeditor.ui.common.adapter.comment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RViewHolder extends RecyclerView.ViewHolder {
    public RViewHolder(View itemView) {
        super(itemView);
    }
}
