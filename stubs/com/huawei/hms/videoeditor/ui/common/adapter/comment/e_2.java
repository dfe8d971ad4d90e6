// Stands in for the HMS video editor UI kit's list adapter with header rows (the kit is not
// served): the header rows come first, then one plain row per item; rows tell the screen of
// touches, clicks and long presses through u, by item position.
package com.huawei.hms.videoeditor.ui.common.adapter.comment;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class e_2<T> extends RecyclerView.Adapter<RViewHolder> {
    /** Told of a row: a(item position, adapter position) on touch, b(item position) on click, c() on long press. */
    public interface a_2 {
        void a(int position, int adapterPosition);

        void b(int position);

        void c();
    }

    /** The header rows' views. */
    public final List<View> n = new ArrayList<>();
    public final List<T> items = new ArrayList<>();
    public a_2 u;

    @Override
    public int getItemViewType(int position) {
        return position < n.size() ? position : -1;
    }

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RViewHolder(viewType >= 0 ? n.get(viewType) : new View(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(RViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return n.size() + items.size();
    }
}
