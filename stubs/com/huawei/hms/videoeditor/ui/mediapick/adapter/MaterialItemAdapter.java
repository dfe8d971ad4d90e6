// Stands in for the video editor kit's MaterialItemAdapter (not in this repository): the material rows with the selected row u,
// the downloading ids r, the select mode A, the row listener v and the picked items (a); a row tap goes to
// talrolia.MaterialItemSelectListener in select mode, else to talrolia.MaterialItemClickListener. A row shows the
// material's name, its download icon (r) or progress (s, item_progress); a picked material also goes to pick.
package com.huawei.hms.videoeditor.ui.mediapick.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.ui.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialItemAdapter extends RecyclerView.Adapter<MaterialItemAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /** The download icon r and the progress view s. */
        public final View r;
        public final View s;

        public ViewHolder(@NonNull LinearLayout itemView) {
            super(itemView);
            r = itemView.getChildAt(1);
            s = itemView.getChildAt(2);
        }
    }

    public List<Object> rows = new ArrayList<>();
    public final Map<String, Object> r = new HashMap<>();
    public int u = -1;
    public boolean A;
    public Object v;
    public final List<Object> picked = new ArrayList<>();
    /** Each row's media item, filled from the material on its first pick. */
    public final Map<Object, app.media.MediaInfo> media = new HashMap<>();
    /** Told of each picked material. */
    public java.util.function.Consumer<app.media.MediaInfo> pick;

    /** Hands a picked material on to the picker. */
    public void a(app.media.MediaInfo item) {
        picked.add(item);
        if (pick != null) {
            pick.accept(item);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setPadding(16, 16, 16, 16);
        row.addView(new TextView(parent.getContext()));
        ImageView download = new ImageView(parent.getContext());
        download.setImageResource(R.drawable.sound_effect_download);
        row.addView(download, new LinearLayout.LayoutParams(48, 48));
        ProgressBar progress = new ProgressBar(parent.getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progress.setId(R.id.item_progress);
        progress.setVisibility(View.GONE);
        row.addView(progress, new LinearLayout.LayoutParams(120, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.itemView.setSelected(position == u);
        holder.itemView.setBackgroundColor(position == u ? 0xFFB2DFDB : 0);
        material.MaterialItem row = (material.MaterialItem) rows.get(position);
        ((TextView) ((LinearLayout) holder.itemView).getChildAt(0)).setText(row.name);
        boolean fetched = !app.utils2.CommonUtils.isBlank(row.sourceUrl);
        holder.r.setVisibility(fetched || r.containsKey(row.id) ? View.INVISIBLE : View.VISIBLE);
        holder.s.setVisibility(r.containsKey(row.id) ? View.VISIBLE : View.GONE);
        app.media.MediaInfo item = media.computeIfAbsent(row, k -> new app.media.MediaInfo());
        holder.itemView.setOnClickListener(A ? new talrolia.MaterialItemSelectListener(this, row, position, item, holder)
                : new talrolia.MaterialItemClickListener(this, item, row, position));
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }
}
