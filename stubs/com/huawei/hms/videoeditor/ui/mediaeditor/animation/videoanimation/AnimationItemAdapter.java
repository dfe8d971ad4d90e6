// Stands in for the video editor kit's AnimationItemAdapter: the animation rows with the selected row q, the loading flag s and the
// downloading ids; each row shows its animation's name and hands its position to tapped.
package com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AnimationItemAdapter extends RecyclerView.Adapter<AnimationItemAdapter.ViewHolder> {
    public final List<Object> items = new ArrayList<>();
    public final Set<String> downloaded = new HashSet<>();
    public int q;
    public boolean s;
    public java.util.function.IntConsumer tapped;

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
        return new ViewHolder(KitRowsAdapter.wordRow(parent.getContext(), R.id.item_progress, View.NO_ID));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setSelected(position == q);
        KitRowsAdapter.bindWord(holder, items.get(position), tapped);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
