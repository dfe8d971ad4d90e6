// Stands in for the video editor kit's audio extract video list (not in this repository): its activity n, the row
// listener r, whether a tap selects (t), the selected row s and the chosen video p.d. A row shows the video's file
// name; a tap goes to the app's AudioExtractItemClickListener.
package com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.huawei.hms.videoeditor.ui.common.KitRowsAdapter;
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder;
import com.huawei.hms.videoeditor.ui.mediapick.adapter.MediaPickSelectAdapter;

import java.io.File;
import java.lang.ref.WeakReference;

import app.media.MediaInfo;

public class AudioExtractAdapter extends KitRowsAdapter {
    public final WeakReference<Activity> n;
    public Object r;
    public boolean t;
    public int s = -1;
    public final MediaPickSelectAdapter.Selection p = new MediaPickSelectAdapter.Selection();

    public AudioExtractAdapter(Activity activity) {
        this.n = new WeakReference<>(activity);
    }

    @NonNull
    @Override
    public RViewHolder onCreateViewHolder(@NonNull android.view.ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setPadding(16, 24, 16, 24);
        name.setTextColor(0xFFFFFFFF);
        return new RViewHolder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull RViewHolder holder, int position) {
        MediaInfo item = (MediaInfo) rows.get(position);
        holder.itemView.setSelected(position == s);
        holder.itemView.setBackgroundColor(position == s ? 0xFF283593 : 0xFF37474F);
        ((TextView) holder.itemView).setText(new File(item.path).getName());
        holder.itemView.setOnClickListener(new app.ui.adapter.AudioExtractItemClickListener(this, position, item));
    }
}
