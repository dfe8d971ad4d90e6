// Stands in for the HMS video editor UI kit's local music list adapter (the kit is not served):
// the song rows and the item click callback its rows report to.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

public class LocalMusicAdapter extends androidx.recyclerview.widget.ListAdapter<app.media.LocalMusicInfo,
        com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder> {
    public LocalMusicAdapter() {
        super(new app.ui.adapter.LocalMusicDiffCallback());
    }

    @Override
    public com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder onCreateViewHolder(
            android.view.ViewGroup parent, int viewType) {
        return new com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder(
                new android.widget.FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder holder, int position) {
        holder.itemView.setSelected(getItem(position).playing);
        holder.itemView.setOnClickListener(new app.ui.adapter.LocalMusicClickListener(this, position, getItem(position)));
    }

    public interface a_2 {
    }

    public a_2 n;
}
