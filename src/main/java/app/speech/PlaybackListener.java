package app.speech;

import android.media.AudioTrack;

/** Marker and period updates of the player's track; the head position is kept on the player. */
public final class PlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    public final AudioPlayer player;

    public PlaybackListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        player.pausePosition = track.getPlaybackHeadPosition();
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
        player.pausePosition = track.getPlaybackHeadPosition();
    }
}
