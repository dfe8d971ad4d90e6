// Stands in for the HMS video editor UI kit's canvas material list (the kit is not served): one
// row (a plain square with the material's name, and a progress bar) per background material, the selected row, and the materials
// being fetched or drawn.
package com.huawei.hms.videoeditor.ui.mediaeditor.canvas;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import material.MaterialItem;

public class i_2 extends com.huawei.hms.videoeditor.ui.common.adapter.comment.d_2<RecyclerView.ViewHolder> {
    /** Told when a row is chosen whose material is not on the device yet. */
    public interface a_2 {
        void a(int position, int index);
    }

    public a_2 A;
    /** Materials being downloaded, by id. */
    public final Map<String, Integer> w = new HashMap<>();
    /** Materials whose pictures are still loading, by id. */
    public final Map<String, MaterialItem> x = new HashMap<>();
    /** The selected row, -1 for none. */
    public int v = -1;
    public final List<MaterialItem> items;

    public i_2(List<MaterialItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        ImageView image = new ImageView(parent.getContext());
        image.setBackgroundColor(0xFF546E7A);
        row.addView(image, new FrameLayout.LayoutParams(120, 120));
        row.addView(new ProgressBar(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /** A tap on a row goes to app.ui.listener.CanvasItemClickListener. */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout row = (FrameLayout) holder.itemView;
        boolean fetching = w.containsKey(items.get(position).id);
        row.getChildAt(0).setVisibility(fetching ? android.view.View.GONE : android.view.View.VISIBLE);
        row.getChildAt(1).setVisibility(fetching ? android.view.View.VISIBLE : android.view.View.GONE);
        ((TextView) row.getChildAt(2)).setText(items.get(position).name);
        row.setOnClickListener(new app.ui.listener.CanvasItemClickListener(this, items.get(position), position, position,
                (ImageView) row.getChildAt(0), (ProgressBar) row.getChildAt(1)));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
