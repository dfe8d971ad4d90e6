// Stands in for the HMS video editor UI kit's canvas material list (the kit is not served): one
// row (an image and a progress bar) per background material, the selected row, and the materials
// being fetched or drawn.
package com.huawei.hms.videoeditor.ui.mediaeditor.canvas;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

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
        row.addView(new ImageView(parent.getContext()));
        row.addView(new ProgressBar(parent.getContext()));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    /** The screen sets each row's click listener (app.ui.listener.CanvasItemClickListener). */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
