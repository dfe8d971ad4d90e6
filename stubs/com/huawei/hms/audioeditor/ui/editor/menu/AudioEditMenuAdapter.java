// Stands in for the HMS audio editor kit's edit menu rows (com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuAdapter,
// not in this repository): the entries o, one row each, whose clicks go to the listener p (the menu fragment).
package com.huawei.hms.audioeditor.ui.editor.menu;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AudioEditMenuAdapter extends RecyclerView.Adapter<AudioEditMenuAdapter.AudioEditMenuViewHolder> {
    /** One entry: its menu id (a) and its name. */
    public static class MenuItem {
        public final int id;
        public final String name;

        public MenuItem(int id, String name) {
            this.id = id;
            this.name = name;
        }

        public int a() {
            return id;
        }
    }

    public List<MenuItem> o = new ArrayList<>();
    public Object p;

    /** A row; this$0 is its adapter, as the kit's inner view holder keeps it. */
    public static class AudioEditMenuViewHolder extends RecyclerView.ViewHolder {
        public final AudioEditMenuAdapter this$0;
        public final TextView name;

        public AudioEditMenuViewHolder(AudioEditMenuAdapter adapter, TextView view) {
            super(view);
            this$0 = adapter;
            name = view;
            view.setOnClickListener(new app.ui.ActionClickListener(this, 2));
        }
    }

    @Override
    public AudioEditMenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setPadding(24, 24, 24, 24);
        return new AudioEditMenuViewHolder(this, row);
    }

    @Override
    public void onBindViewHolder(AudioEditMenuViewHolder holder, int position) {
        holder.name.setText(o.get(position).name);
    }

    @Override
    public int getItemCount() {
        return o.size();
    }
}
