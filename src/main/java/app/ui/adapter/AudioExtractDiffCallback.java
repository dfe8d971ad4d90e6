package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.media.MediaInfo;

public final class AudioExtractDiffCallback extends DiffUtil.ItemCallback<MediaInfo> {

    /**
     * Rows with the same sourceUrl count as the same item. sourceUrl must be non-null on the old
     * item.
     */
    @Override
    public boolean areItemsTheSame(@NonNull MediaInfo oldItem, @NonNull MediaInfo newItem) {
        return oldItem.sourceUrl.equals(newItem.sourceUrl);
    }

    /**
     * equals decides whether a matched row is rebound.
     */
    @Override
    public boolean areContentsTheSame(@NonNull MediaInfo oldItem, @NonNull MediaInfo newItem) {
        return oldItem.equals(newItem);
    }
}
