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
    /** The same context under both names the adapters use. */
    protected final Context context;
    protected final Context mContext;
    protected final int layoutId;
    protected final List<T> list;

    public RecyclerBaseAdapter(Context context, int layoutId, List<T> list) {
        this.context = context;
        this.mContext = context;
        this.layoutId = layoutId;
        this.list = list;
    }

    public abstract void convert(RViewHolder holder, T item, int itemPosition, int position);

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false));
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
