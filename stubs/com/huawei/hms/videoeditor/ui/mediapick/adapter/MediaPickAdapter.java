// Stands in for the video editor kit's media grid of the picker (not in this repository): pages of device media compared by
// talrolia.MediaItemDiffCallback; a tap goes to talrolia.TalroLiaClickListener. n is the picker, s the multi-pick mode,
// r the shortest clip taken (0: any) and o the selection.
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

    public MediaPickAdapter(Context n, MediaPickSelectAdapter.Selection o) {
        super(new talrolia.MediaItemDiffCallback());
        this.n = n;
        this.o = o;
    }

    @Override
    public MediaInfo getItem(int position) {
        return super.getItem(position);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MediaInfo item = getItem(position);
        holder.itemView.setOnClickListener(new talrolia.TalroLiaClickListener(this, position, item, holder));
    }
}
