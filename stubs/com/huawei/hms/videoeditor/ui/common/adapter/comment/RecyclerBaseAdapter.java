// Stands in for the video editor kit's list adapter over one row layout (not in this repository): each item of the list
// is a row inflated from the layout and bound by the subclass's convert(holder, item, item position, row position).
package com.huawei.hms.videoeditor.ui.common.adapter.comment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerBaseAdapter<T> extends RecyclerView.Adapter<RViewHolder> {
    /** The same context under both names the adapters use; without one, the list's the adapter is shown in. */
    protected Context context;
    protected Context mContext;
    protected final int layoutId;
    protected final List<T> list;

    public RecyclerBaseAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.mContext = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    public abstract void convert(RViewHolder holder, T item, int itemPosition, int position);

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        if (context == null) {
            context = mContext = recyclerView.getContext();
        }
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        convert(holder, list.get(position), position, position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
