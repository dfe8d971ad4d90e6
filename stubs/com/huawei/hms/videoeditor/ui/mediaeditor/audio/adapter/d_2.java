// Stands in for the video editor kit's sound effect row adapter (R8 name d_2, not in this repository): the downloading ids v
// and the selected row w.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import java.util.HashMap;
import java.util.Map;

import app.ui.adapter.SoundEffectClickListener;
import app.ui.adapter.SoundEffectPlayClickListener;
import app.ui.adapter.SoundEffectSelectClickListener;
import material.MaterialItem;

public class d_2 extends KitRowsAdapter {
    public final Map<String, Object> v = new HashMap<>();
    public int w = -1;
    /** The row listener (a SoundEffectItemFragment$b). */
    public Object x;

    /** A row: the download progress, the download button and the use button. */
    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.addView(new FrameLayout(parent.getContext()));
        row.addView(new ImageView(parent.getContext()));
        row.addView(new TextView(parent.getContext()));
        return new RViewHolder(row);
    }

    /** The row plays or fetches its effect, the download button fetches it and the use button applies it. */
    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        FrameLayout row = (FrameLayout) holder.itemView;
        MaterialItem item = (MaterialItem) rows.get(position);
        FrameLayout progress = (FrameLayout) row.getChildAt(0);
        ImageView download = (ImageView) row.getChildAt(1);
        row.setOnClickListener(new SoundEffectClickListener(this, item, position, position, progress, download));
        download.setOnClickListener(new SoundEffectSelectClickListener(this, item, position, position, progress, download));
        row.getChildAt(2).setOnClickListener(new SoundEffectPlayClickListener(this, position, position));
    }
}
