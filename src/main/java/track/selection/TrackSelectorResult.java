package track.selection;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.p1_2;
import com.google.android.exoplayer2.x1_2;

import util.Util;

public final class TrackSelectorResult {
    public final int rendererCount;
    public final p1_2[] renderers;
    public final TrackSelection[] selections;

    public final x1_2 tracks;

    @Nullable
    public final Object info;

    /**
     * The selections array is cloned, so later writes to the caller's array do not change this
     * result. The renderers array is kept as given.
     */
    public TrackSelectorResult(final p1_2[] renderers, final TrackSelection[] array, final x1_2 tracks, @Nullable final MappingTrackSelector.MappedTrackInfo mappedTrackInfo) {
        this.renderers = renderers;
        this.selections = array.clone();
        this.tracks = tracks;
        this.info = mappedTrackInfo;
        this.rendererCount = renderers.length;
    }

    /**
     * A null other result is never equivalent. The index must be valid in both results' arrays.
     */
    public final boolean isEquivalentTo(@Nullable final TrackSelectorResult trackSelectorResult, final int n) {
        return trackSelectorResult != null && Util.areEqual(this.renderers[n], trackSelectorResult.renderers[n]) && Util.areEqual(this.selections[n], trackSelectorResult.selections[n]);
    }

    /**
     * A null renderer entry marks that renderer as disabled.
     */
    public final boolean isRendererEnabled(final int index) {
        return this.renderers[index] != null;
    }

}
