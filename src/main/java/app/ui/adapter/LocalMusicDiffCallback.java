/*
 * Tells DiffUtil that two LocalMusicInfo rows are the same item when their path strings are equal,
 * and that their contents match when equals holds. path must be non-null on the old item.
 */
package app.ui.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.media.LocalMusicInfo;

public final class LocalMusicDiffCallback extends DiffUtil.ItemCallback<LocalMusicInfo> {

    @Override
    public boolean areItemsTheSame(@NonNull LocalMusicInfo oldItem, @NonNull LocalMusicInfo newItem) {
        return oldItem.path.equals(newItem.path);
    }

    @Override
    public boolean areContentsTheSame(@NonNull LocalMusicInfo oldItem, @NonNull LocalMusicInfo newItem) {
        return oldItem.equals(newItem);
    }
}
