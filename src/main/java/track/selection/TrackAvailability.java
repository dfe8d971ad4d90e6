/*
 * Counts how many tracks of a selection are excluded at the current elapsed-realtime instant and
 * packs that count into load-error fallback options.
 */
package track.selection;

import android.os.SystemClock;

import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

public final class TrackAvailability {
    public static LoadErrorHandlingPolicy.FallbackOptions countTracks(final ExoTrackSelection trackSelection) {
        final long elapsedRealtime = SystemClock.elapsedRealtime();
        int i = 0;
        final int length = trackSelection.length();
        int n = 0;
        while (i < length) {
            int n2 = n;
            if (trackSelection.isTrackExcluded(i, elapsedRealtime)) {
                n2 = n + 1;
            }
            ++i;
            n = n2;
        }
        // Reports one location with none excluded, then the track totals; for example, four tracks
        // with one excluded gives (1, 0, 4, 1).
        return new LoadErrorHandlingPolicy.FallbackOptions(1, 0, length, n);
    }
}
