// Stands in for the video editor kit's AnimationItemAdapter: the animation rows (each with the material's name and its
// download progress) with the selected row q, the loading flag s and the downloading ids; a tapped row's position goes to
// click.
package com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnimationItemAdapter extends RecyclerView.Adapter<AnimationItemAdapter.ViewHolder> {
    public final List<Object> items = new ArrayList<>();
    public final Set<String> downloaded = new HashSet<>();
    public int q;
    public boolean s;
    public java.util.function.IntConsumer click;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    public void a(String contentId) {
        downloaded.add(contentId);
    }

    public void b(List<?> list) {
        if (list != items) {
            items.clear();
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        android.widget.LinearLayout row = new android.widget.LinearLayout(parent.getContext());
        row.setOrientation(android.widget.LinearLayout.VERTICAL);
        row.addView(new android.widget.TextView(parent.getContext()));
        android.widget.ProgressBar progress = new android.widget.ProgressBar(parent.getContext(), null,
                android.R.attr.progressBarStyleHorizontal);
        progress.setId(com.huawei.hms.videoeditor.ui.R.id.item_progress);
        row.addView(progress);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setSelected(position == q);
        Object item = items.get(position);
        ((android.widget.TextView) ((ViewGroup) holder.itemView).getChildAt(0))
                .setText(item instanceof material.MaterialItem ? ((material.MaterialItem) item).name : String.valueOf(item));
        holder.itemView.setOnClickListener(view -> {
            if (click != null) {
                click.accept(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
