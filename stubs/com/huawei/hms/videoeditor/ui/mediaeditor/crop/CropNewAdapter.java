// Stands in for the HMS video editor kit's crop ratio rows (com.huawei.hms.videoeditor.ui.mediaeditor.crop.CropNewAdapter,
// not in this repository): the ratios o, the selected row q (redrawn when it changes) and the listener r told of each tap.
package com.huawei.hms.videoeditor.ui.mediaeditor.crop;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CropNewAdapter extends RecyclerView.Adapter<CropNewAdapter.a_2> {
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public List<String> o = new ArrayList<>();
    public int q;
    public OnItemClickListener r;

    /** A row; this$0 is its adapter, as the kit's inner view holder keeps it. */
    public static class a_2 extends RecyclerView.ViewHolder {
        /** The kit's shrunk static the click reads (unused). */
        public static int q;
        public final CropNewAdapter this$0;
        public final TextView name;

        public a_2(CropNewAdapter adapter, TextView view) {
            super(view);
            this$0 = adapter;
            name = view;
            view.setOnClickListener(new app.ui.ActionClickListener(this, 4));
        }
    }

    @Override
    public a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return new a_2(this, new TextView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(a_2 holder, int position) {
        holder.name.setText(o.get(position));
        holder.name.setSelected(position == q);
    }

    @Override
    public int getItemCount() {
        return o.size();
    }
}
