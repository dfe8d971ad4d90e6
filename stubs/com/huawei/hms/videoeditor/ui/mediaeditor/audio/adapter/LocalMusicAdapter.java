// Stands in for the HMS video editor UI kit's local music list adapter (the kit is not served):
// the song rows and the item click callback its rows report to. A row shows the song's title; a tap on it
// plays or pauses the song (the app's LocalMusicClickListener), its Use button picks it (the app's
// ActionClickListener, whose default mode hands the song to the audio picker).
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;

import app.media.LocalMusicInfo;
import app.media.MediaInfo;

public class LocalMusicAdapter extends androidx.recyclerview.widget.ListAdapter<LocalMusicInfo, RViewHolder> {
    public LocalMusicAdapter() {
        super(new app.ui.adapter.LocalMusicDiffCallback());
    }

    @Override
    public RViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView[] words = {new TextView(parent.getContext()), new TextView(parent.getContext())};
        for (TextView word : words) {
            word.setPadding(16, 24, 16, 24);
            word.setTextColor(0xFFFFFFFF);
        }
        return new RViewHolder(BaseFragment.row(parent.getContext(), 0, words));
    }

    @Override
    public void onBindViewHolder(RViewHolder holder, int position) {
        LocalMusicInfo song = getItem(position);
        LinearLayout row = (LinearLayout) holder.itemView;
        row.setSelected(song.playing);
        row.setBackgroundColor(song.playing ? 0xFF00695C : 0xFF37474F);
        ((TextView) row.getChildAt(0)).setText(song.title);
        TextView use = (TextView) row.getChildAt(1);
        use.setText("Use");
        MediaInfo picked = new MediaInfo();
        picked.path = song.path;
        picked.title = song.title;
        use.setOnClickListener(new app.dialog.ActionClickListener(1, this, picked));
        row.setOnClickListener(new app.ui.adapter.LocalMusicClickListener(this, position, song));
    }

    public interface a_2 {
    }

    public a_2 n;
}
