// Stands in for the video editor kit's MaterialItemAdapter (not in this repository): the material rows with the selected row u,
// the downloading ids r and the flag A.
package com.huawei.hms.videoeditor.ui.mediapick.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialItemAdapter extends RecyclerView.Adapter<MaterialItemAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public final List<Object> rows = new ArrayList<>();
    public final Map<String, Object> r = new HashMap<>();
    public int u = -1;
    public boolean A;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setSelected(position == u);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
