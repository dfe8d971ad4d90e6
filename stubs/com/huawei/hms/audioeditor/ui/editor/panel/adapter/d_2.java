// Stands in for the audio editor kit's sound effect row adapter (R8 name d_2, not in this
// repository): the rows, the downloading ones s, the selected row t, the playing row and the
// row actions v (a: use the row, b: preview it, a(select, position): download it), bound to the
// row's use button, the row itself and its download button.
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class d_2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface a_2 {
        void a(int position);

        void b(int selectPosition, int position);

        void a(int selectPosition, int position);
    }

    public final Context context;
    public final int layoutId;
    public final List<?> items;
    public final Map<String, Object> s = new HashMap<>();
    public int t = -1;
    public int playing = -1;
    public a_2 v;

    public d_2(Context context, int layoutId, List<?> items) {
        this.context = context;
        this.layoutId = layoutId;
        this.items = items;
    }

    /** The rows loaded so far. */
    public int a() {
        return items.size();
    }

    public void c(int position) {
        playing = position;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new com.huawei.hms.audioeditor.ui.common.adapter.comment.RViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setSelected(position == t);
        // The row's name; a row not yet downloaded offers download, a downloaded one offers use.
        app.materials.model.IxleZaContent item = (app.materials.model.IxleZaContent) items.get(position);
        boolean local = item.localPath != null && !item.localPath.isEmpty();
        ((android.widget.TextView) holder.itemView.findViewById(com.huawei.hms.audioeditor.ui.R.id.tv_name)).setText(item.materialName);
        View download = holder.itemView.findViewById(com.huawei.hms.audioeditor.ui.R.id.iv_download);
        View use = holder.itemView.findViewById(com.huawei.hms.audioeditor.ui.R.id.tv_use);
        download.setVisibility(local || s.containsKey(item.materialId) ? View.GONE : View.VISIBLE);
        use.setVisibility(local ? View.VISIBLE : View.GONE);
        download.setOnClickListener(view -> {
            if (v != null) {
                v.a(holder.getAdapterPosition(), holder.getAdapterPosition());
            }
        });
        use.setOnClickListener(view -> {
            if (v != null) {
                v.a(holder.getAdapterPosition());
            }
        });
        holder.itemView.setOnClickListener(view -> {
            if (v != null) {
                v.b(holder.getAdapterPosition(), holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
