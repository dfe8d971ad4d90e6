// Stands in for the video editor kit's media grid of the picker (not in this repository): pages of device media compared by
// talrolia.MediaItemDiffCallback; a tap goes to talrolia.TalroLiaClickListener. n is the picker, s the multi-pick mode,
// r the shortest clip taken (0: any) and o the selection. Each row shows the item's name (with its number once picked);
// shown, when set, is a plain list shown in place of the pages.
package com.huawei.hms.videoeditor.ui.mediapick.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.media.MediaInfo;

@SuppressWarnings("unchecked")
public class MediaPickAdapter extends PagedListAdapter<MediaInfo, MediaPickAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        /** The check mark. */
        public final View o;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            o = new View(itemView.getContext());
        }
    }

    public final Context n;
    public boolean s;
    public long r;
    public final MediaPickSelectAdapter.Selection o;
    public java.util.List<?> shown;

    public MediaPickAdapter(Context n, MediaPickSelectAdapter.Selection o) {
        super(new talrolia.MediaItemDiffCallback());
        this.n = n;
        this.o = o;
    }

    @Override
    public MediaInfo getItem(int position) {
        return shown != null ? (MediaInfo) shown.get(position) : super.getItem(position);
    }

    @Override
    public int getItemCount() {
        return shown != null ? shown.size() : super.getItemCount();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        android.widget.TextView name = new android.widget.TextView(parent.getContext());
        name.setSingleLine();
        name.setTextColor(0xFFFFFFFF);
        name.setPadding(8, 24, 8, 24);
        row.addView(name);
        row.setPadding(2, 2, 2, 2);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaInfo item = getItem(position);
        android.widget.TextView name = (android.widget.TextView) ((FrameLayout) holder.itemView).getChildAt(0);
        name.setText((item.codecType > 0 ? item.codecType + " " : "") + new java.io.File(String.valueOf(item.path)).getName());
        name.setBackgroundColor(item.codecType > 0 ? 0xFFE65100 : item.duration > 0 ? 0xFF283593 : 0xFF00695C);
        holder.itemView.setOnClickListener(new talrolia.TalroLiaClickListener(this, position, item, holder));
    }
}
