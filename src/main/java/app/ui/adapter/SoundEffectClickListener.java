/*
 * Handles a tap on a sound effect row of the d_2 adapter, whose x must be a
 * SoundEffectItemFragment$b. For an item with a local file, tapping a new row sets J.w to it,
 * redraws the old and new rows and calls the fragment's K with the entry at subIndex. Tapping the
 * row already in J.w instead toggles the fragment's player F and passes the new state to L. For an
 * item without a local file whose id is not in v, the listener's a(position, subIndex) runs and
 * the container replaces the icon.
 */
package app.ui.adapter;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.videoeditor.ui.mediaeditor.audio.adapter.d_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment$b;

import material.MaterialItem;

import app.utils2.CommonUtils;

public final class SoundEffectClickListener implements View.OnClickListener {

    public final d_2 adapter;

    public final MaterialItem item;

    public final int position;

    public final int subIndex;

    public final FrameLayout container;

    public final ImageView icon;

    public SoundEffectClickListener(d_2 adapter, MaterialItem item, int position, int subIndex, FrameLayout container, ImageView icon) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.subIndex = subIndex;
        this.container = container;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        if (adapter.x == null) {
            return;
        }
        final boolean isDownloaded = !CommonUtils.isBlank(item.localPath);
        if (isDownloaded) {
            SoundEffectItemFragment$b clickListener = (SoundEffectItemFragment$b) adapter.x;
            int lastPosition = clickListener.this$0.J.w;
            if (lastPosition != position) {
                clickListener.this$0.J.w = position;
                // An old value of -1 is not redrawn; only the new row is.
                if (lastPosition != -1) {
                    clickListener.this$0.J.notifyItemChanged(lastPosition);
                }
                clickListener.this$0.J.notifyItemChanged(position);
                SoundEffectItemFragment fragment = clickListener.this$0;
                // The item passed on comes from the fragment's K list at subIndex, not from this
                // listener's item or position.
                fragment.K(subIndex, (MaterialItem) fragment.K.get(subIndex));
            } else {
                // Same item: toggle playback
                MediaPlayer player = clickListener.this$0.F;
                // A null F skips the toggle entirely, and no row is redrawn.
                if (player != null) {
                    boolean playing = false;
                    SoundEffectItemFragment fragment;
                    if (player.isPlaying()) {
                        clickListener.this$0.F.pause();
                        fragment = clickListener.this$0;
                    } else {
                        clickListener.this$0.F.start();
                        fragment = clickListener.this$0;
                        playing = true;
                    }
                    // playing is true only when the player was paused and has just been started.
                    // E.g. tapping while it plays pauses it and calls L(position, false).
                    fragment.L(position, playing);
                }
            }
        } else if (!adapter.v.containsKey(item.id)) {
            ((SoundEffectItemFragment$b) adapter.x).a(position, subIndex);
            container.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the icon's space in the layout, unlike the GONE used in
            // AudioAdapterClickListener.
            icon.setVisibility(View.INVISIBLE);
        }
    }
}
