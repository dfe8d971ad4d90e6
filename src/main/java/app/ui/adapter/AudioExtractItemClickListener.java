/*
 * Opens MediaPreviewActivity for the tapped media item, started for a result with request code
 * 1000. When the adapter's t is true, the tap first moves the adapter's s to this position and
 * redraws the old and new rows. In that case an AudioExtractActivity host also stores the position
 * in w and restyles its v view. The item is handed over both as the mediainfo extra and through
 * adapter.p.d.
 */
package app.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioExtractActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.AudioExtractAdapter;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity;

import app.media.MediaInfo;

public final class AudioExtractItemClickListener implements View.OnClickListener {

    public final AudioExtractAdapter adapter;

    public final int position;

    public final MediaInfo item;

    public AudioExtractItemClickListener(AudioExtractAdapter adapter, int position, MediaInfo item) {
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Activity activity = adapter.n.get();
        // A null activity ends the tap before any state changes.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, MediaPreviewActivity.class);
        if (adapter.t) {
            int lastPosition = adapter.s;
            adapter.s = position;
            // Both the previous s row and the new row are notified; if they are equal, the same
            // row is notified twice.
            adapter.notifyItemChanged(lastPosition);
            adapter.notifyItemChanged(position);
            if (activity instanceof AudioExtractActivity) {
                ((AudioExtractActivity) activity).w = position;
                ((AudioExtractActivity) activity).v.setBackgroundResource(R.drawable.background_card_selector);
                ((AudioExtractActivity) activity).v.setTextColor(((AudioExtractActivity) activity).getResources().getColor(R.color.white));
            }
        }
        intent.putExtra("mediainfo", item);
        intent.putExtra("bus_type", 2);
        // isAudioExtract carries the same flag t that decided whether the selection moved.
        intent.putExtra("isAudioExtract", adapter.t);
        adapter.p.d = item;
        activity.startActivityForResult(intent, 1000);
    }
}
