// Stands in for the video editor kit's MaterialItemAdapter (not in this repository): the material rows with the selected row u,
// the downloading ids r, the select mode A, the row listener v and the picked items (a); a row tap goes to
// talrolia.MaterialItemSelectListener in select mode, else to talrolia.MaterialItemClickListener.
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
        /** The download icon r and the progress view s. */
        public final View r;
        public final View s;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            r = new View(itemView.getContext());
            s = new View(itemView.getContext());
        }
    }

    public final List<Object> rows = new ArrayList<>();
    public final Map<String, Object> r = new HashMap<>();
    public int u = -1;
    public boolean A;
    public Object v;
    public final List<Object> picked = new ArrayList<>();
    /** Each row's media item, filled from the material on its first pick. */
    public final Map<Object, app.media.MediaInfo> media = new HashMap<>();

    /** Hands a picked material on to the picker. */
    public void a(app.media.MediaInfo item) {
        picked.add(item);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setSelected(position == u);
        material.MaterialItem row = (material.MaterialItem) rows.get(position);
        app.media.MediaInfo item = media.computeIfAbsent(row, k -> new app.media.MediaInfo());
        holder.itemView.setOnClickListener(A ? new talrolia.MaterialItemSelectListener(this, row, position, item, holder)
                : new talrolia.MaterialItemClickListener(this, item, row, position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
