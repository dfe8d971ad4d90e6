/*
 * Base for track selectors. Subclasses supply selectTracks, which turns renderer capabilities and
 * track groups into a TrackSelectorResult, and setInfo. getParameters returns DEFAULT unless
 * overridden, and the audio-attribute and parameter hooks do nothing here.
 */
package track.selection;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public abstract class TrackSelector {
    @Nullable
    public InvalidationListener listener;
    @Nullable
    public BandwidthMeter bandwidthMeter;

    public TrackSelectionParameters getParameters() {
        return TrackSelectionParameters.DEFAULT;
    }

    public abstract TrackSelectorResult selectTracks(final RendererCapabilities[] rendererCapabilities, final TrackGroupArray trackGroups) throws ExoPlaybackException;

    public abstract void setInfo(@Nullable final Object info);

    /**
     * Subclasses that override reset must call super so that both shared fields are cleared.
     */
    @CallSuper
    public void reset() {
        this.listener = null;
        this.bandwidthMeter = null;
    }

    public void onAudioAttributesChanged(final AudioAttributes audioAttributes) {
    }

    public void onParametersChanged(final TrackSelectionParameters trackSelectionParameters) {
    }

    public interface InvalidationListener {
    }
}
