// Stands in for the video editor kit's material row adapters (not in this repository): rows shown with the selected one marked.
// Each screen's adapter adds the fields that screen reads. With a tap listener set, each row shows its material's name.
package com.huawei.hms.videoeditor.ui.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import java.util.ArrayList;
import java.util.List;

import material.MaterialItem;

public class KitRowsAdapter extends com.huawei.hms.videoeditor.ui.common.adapter.comment.d_2<RViewHolder> {
    public List<Object> rows = new ArrayList<>();
    public int selected = -1;
    /** Told of a tapped row's position; the ids of a named row's download progress and download mark. */
    public java.util.function.IntConsumer tapped;
    public int progressId;
    public int downloadId;

    /** A row showing a material's name (its first child), with its download progress and download mark hidden. */
    public static LinearLayout wordRow(Context context, int progressId, int downloadId) {
        LinearLayout row = new LinearLayout(context);
        TextView word = new TextView(context);
        word.setPadding(16, 16, 16, 16);
        row.addView(word);
        ProgressBar progress = new ProgressBar(context);
        progress.setId(progressId);
        ImageView download = new ImageView(context);
        download.setId(downloadId);
        for (View view : new View[] {progress, download}) {
            view.setVisibility(View.GONE);
            row.addView(view);
        }
        return row;
    }

    /** Shows row's material name; a tap hands the row's position to tapped. */
    public static void bindWord(RecyclerView.ViewHolder holder, Object row, java.util.function.IntConsumer tapped) {
        ((TextView) ((ViewGroup) holder.itemView).getChildAt(0)).setText(((MaterialItem) row).name);
        holder.itemView.setOnClickListener(view -> tapped.accept(holder.getBindingAdapterPosition()));
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RViewHolder(tapped == null ? new FrameLayout(parent.getContext())
                : wordRow(parent.getContext(), progressId, downloadId));
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        holder.itemView.setSelected(position == selected);
        if (tapped != null) {
            bindWord(holder, rows.get(position), tapped);
        }
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
