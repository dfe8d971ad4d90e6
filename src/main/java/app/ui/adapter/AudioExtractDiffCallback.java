package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.media.MediaInfo;

public final class AudioExtractDiffCallback extends DiffUtil.ItemCallback<MediaInfo> {

    /**
     * Rows with the same sourcePath count as the same item. sourcePath must be non-null on the old
     * item.
     */
    @Override
    public boolean areItemsTheSame(@NonNull MediaInfo oldItem, @NonNull MediaInfo newItem) {
        return oldItem.sourcePath.equals(newItem.sourcePath);
    }

    /**
     * equals decides whether a matched row is rebound.
     */
    @Override
    public boolean areContentsTheSame(@NonNull MediaInfo oldItem, @NonNull MediaInfo newItem) {
        return oldItem.equals(newItem);
    }
}
