// Stand-in for the HMS audio editor kit's AiTypeNameRecycleViewAdapter: the text-to-speech panel's list
// of voices, one text row each with the selected one marked; a tap reports the position.
package com.huawei.hms.audioeditor.ui.editor.trackview.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import speaker.SpeakerItem;

public class AiTypeNameRecycleViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnPick {
        void onPick(int position);
    }

    public final List<SpeakerItem> items;
    private final OnPick onPick;

    public AiTypeNameRecycleViewAdapter(List<SpeakerItem> items, OnPick onPick) {
        this.items = items;
        this.onPick = onPick;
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
        SpeakerItem item = items.get(position);
        view.setText(item.speaker.speakerDesc);
        view.setSelected(item.selected);
        view.setOnClickListener(v -> onPick.onPick(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
