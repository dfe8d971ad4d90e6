// Stands in for the video editor kit's sound effect row adapter (R8 name d_2, not in this repository): the downloading ids v
// and the selected row w. A row shows the effect's name, its download progress or download icon, and Use.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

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

    /** A row as wide as the list: the effect's name, the download progress, the download button and the use button, side
     *  by side. */
    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(16, 16, 16, 16);
        row.addView(new TextView(parent.getContext()),
                new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        FrameLayout progress = new FrameLayout(parent.getContext());
        progress.addView(new android.widget.ProgressBar(parent.getContext()), new FrameLayout.LayoutParams(48, 48));
        progress.setVisibility(android.view.View.GONE);
        row.addView(progress, new LinearLayout.LayoutParams(48, 48));
        ImageView download = new ImageView(parent.getContext());
        download.setImageResource(com.huawei.hms.videoeditor.ui.R.drawable.sound_effect_download);
        row.addView(download, new LinearLayout.LayoutParams(48, 48));
        TextView use = new TextView(parent.getContext());
        use.setText("Use");
        use.setPadding(16, 16, 16, 16);
        row.addView(use);
        return new RViewHolder(row);
    }

    /** The row plays or fetches its effect, the download button fetches it and the use button applies it. */
    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        LinearLayout row = (LinearLayout) holder.itemView;
        MaterialItem item = (MaterialItem) rows.get(position);
        row.setBackgroundColor(position == w ? 0xFFB2DFDB : 0);
        FrameLayout progress = (FrameLayout) row.getChildAt(1);
        ImageView download = (ImageView) row.getChildAt(2);
        progress.setVisibility(v.containsKey(item.id) ? android.view.View.VISIBLE : android.view.View.GONE);
        download.setVisibility(v.containsKey(item.id) || !app.utils2.CommonUtils.isBlank(item.localPath)
                ? android.view.View.INVISIBLE : android.view.View.VISIBLE);
        ((TextView) row.getChildAt(0)).setText(item.name);
        row.setOnClickListener(new SoundEffectClickListener(this, item, position, position, progress, download));
        download.setOnClickListener(new SoundEffectSelectClickListener(this, item, position, position, progress, download));
        row.getChildAt(3).setOnClickListener(new SoundEffectPlayClickListener(this, position, position));
    }
}
