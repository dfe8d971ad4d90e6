/*
 * Holds the outcome of one selection pass: per-renderer configurations and selections that share
 * indexes, the resulting Tracks, and the mapped track info stored as info.
 */
package track.selection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.RendererConfiguration;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.util.Util;

public final class TrackSelectorResult {
    public final int rendererCount;
    public final RendererConfiguration[] renderers;
    public final TrackSelection[] selections;

    public final Tracks tracks;

    @Nullable
    public final Object info;

    public TrackSelectorResult(final RendererConfiguration[] renderers, final TrackSelection[] array, final Tracks tracks, @Nullable final MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        this.renderers = renderers;
        // selections is cloned so later writes to the caller's array do not change this result.
        // renderers is kept by reference.
        this.selections = array.clone();
        this.tracks = tracks;
        this.info = mappedTrackInfo;
        this.rendererCount = renderers.length;
    }

    /**
     * Compares only index n of both results, and Util.areEqual treats two nulls as equal. n must
     * be a valid index in both arrays.
     */
    public final boolean isEquivalentTo(@Nullable final TrackSelectorResult trackSelectorResult, final int n) {
        return trackSelectorResult != null && Util.areEqual(this.renderers[n], trackSelectorResult.renderers[n]) && Util.areEqual(this.selections[n], trackSelectorResult.selections[n]);
    }

    /**
     * A null configuration at this index marks the renderer as disabled.
     */
    public final boolean isRendererEnabled(final int index) {
        return this.renderers[index] != null;
    }

}
