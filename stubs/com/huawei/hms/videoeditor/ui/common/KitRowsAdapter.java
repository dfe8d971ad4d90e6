// Stands in for the video editor kit's material row adapters (not in this repository): rows shown with the selected one marked.
// Each screen's adapter adds the fields that screen reads.
package com.huawei.hms.videoeditor.ui.common;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import java.util.ArrayList;
import java.util.List;

public class KitRowsAdapter extends com.huawei.hms.videoeditor.ui.common.adapter.comment.d_2<RViewHolder> {
    public List<Object> rows = new ArrayList<>();
    public int selected = -1;

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        holder.itemView.setSelected(position == selected);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
