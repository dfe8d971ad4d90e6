// Stands in for the video editor kit's music library banner (not in this repository): one word per music column; a tap goes
// to the app's MusicLibraryBannerClickListener, which tells q (an androidx.camera.view.c_2 holding the page).
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import material.MaterialItem;

public class MusicLibraryBannerAdapter extends KitRowsAdapter {
    public Object q;

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        TextView word = new TextView(parent.getContext());
        word.setPadding(24, 16, 24, 16);
        word.setTextColor(0xFFFFFFFF);
        word.setBackgroundColor(0xFF6A1B9A);
        return new RViewHolder(word);
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        MaterialItem column = (MaterialItem) rows.get(position);
        ((TextView) holder.itemView).setText(column.name);
        holder.itemView.setOnClickListener(new app.ui.adapter.MusicLibraryBannerClickListener(this, column));
    }
}
