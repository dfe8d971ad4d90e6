// Stand-in for the HMS audio editor kit's noise reduction style adapter (not served): one row per style (icon and
// name); a tapped row goes to the listener, and a(on) marks "reduce noise" (row 1) or "none" (row 0) as chosen.
package com.huawei.hms.audioeditor.ui.editor.panel.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import listener.OnItemClickListener;
import style.StyleItem;

public class ReduceNoiseAdapter extends RecyclerView.Adapter<ReduceNoiseAdapter.Holder> {
    public final Context context;
    public final List<StyleItem> items = new ArrayList<>();
    public final OnItemClickListener listener;
    /** The chosen row. */
    public int selected;

    public ReduceNoiseAdapter(Context context, List<StyleItem> items, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
        setData(items);
    }

    public void setData(List<StyleItem> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    /** Marks "reduce noise" (true) or "none" (false) as chosen. */
    public void a(boolean reduceNoise) {
        selected = reduceNoise ? 1 : 0;
        notifyDataSetChanged();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        StyleItem item = items.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(item.name);
        view.setCompoundDrawablesWithIntrinsicBounds(0, item.iconRes, 0, 0);
        view.setSelected(position == selected);
        view.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION && listener != null) {
                listener.onItemClick(at, items.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
