// Stands in for the video editor kit's filter row adapter (R8 name b, not in this repository): the row listener x, the
// downloading ids w and the chosen row v.
package com.huawei.hms.videoeditor.ui.mediaeditor.filter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import java.util.HashMap;
import java.util.Map;

import app.ui.listener.ItemClickDispatcher;
import material.MaterialItem;

public class b extends KitRowsAdapter {
    /** Told when a row is chosen whose material is not on the device yet. */
    public interface a_2 {
        void a(int position, int index);
    }

    public a_2 x;
    public final Map<String, Object> w = new HashMap<>();
    /** The chosen row (-1: none). */
    public int v = -1;

    /** A row: the filter's name, with its download progress and download mark. */
    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RViewHolder(wordRow(parent.getContext(), com.huawei.hms.videoeditor.ui.R.id.item_progress,
                com.huawei.hms.videoeditor.ui.R.id.item_download_view));
    }

    /** Each row reports its click through app.ui.listener.ItemClickDispatcher (kind 1: the filter list). */
    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ViewGroup row = (ViewGroup) holder.itemView;
        ((TextView) row.getChildAt(0)).setText(((MaterialItem) rows.get(position)).name);
        row.setOnClickListener(new ItemClickDispatcher(this, (MaterialItem) rows.get(position), position, position,
                (ImageView) row.getChildAt(2), (ProgressBar) row.getChildAt(1), 1));
    }
}
