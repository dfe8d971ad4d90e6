package talrolia;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import app.media.MediaInfo;

public final class MediaItemDiffCallback extends DiffUtil.ItemCallback {

    @Override
    public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        MediaInfo oldMediaInfo = (MediaInfo) oldItem;
        MediaInfo newMediaInfo = (MediaInfo) newItem;
        // Identity is path plus sourcePath. Both must be non-null on the old item, or this throws.
        return oldMediaInfo.path.equals(newMediaInfo.path) && oldMediaInfo.sourcePath.equals(newMediaInfo.sourcePath);
    }

    @Override
    public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
        // Content equality depends entirely on MediaInfo.equals.
        return ((MediaInfo) oldItem).equals((MediaInfo) newItem);
    }
}
