// Stand-in for the HMS audio editor kit's LanguageAdapter: the text-to-speech panel's list of languages,
// one text row each, the chosen one selected; a tap reports the position.
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class LanguageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnPick {
        void onPick(int position);
    }

    /** The kit's callback with no arguments. */
    public interface b {
        void a();
    }

    public final List<String> names = new ArrayList<>();
    public int selected;
    private final OnPick onPick;

    public LanguageAdapter(List<String> names, int selected, OnPick onPick) {
        this.names.addAll(names);
        this.selected = selected;
        this.onPick = onPick;
    }

    public void update(List<String> newNames) {
        names.clear();
        names.addAll(newNames);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView view = (TextView) holder.itemView;
        view.setText(names.get(position));
        view.setSelected(position == selected);
        view.setOnClickListener(v -> {
            selected = holder.getAdapterPosition();
            notifyDataSetChanged();
            onPick.onPick(selected);
        });
    }

    @Override
    public int getItemCount() {
        return names.size();
    }
}
