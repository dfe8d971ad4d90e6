// Stands in for the HMS video editor UI kit's play-progress source (the kit is not served).
package playback;

public final class PlaybackProgress {
    private PlaybackProgress() {
    }

    /** Told of play progress (the play control's time texts). */
    public interface Listener {
    }
}
