/*
 * Writes one PCM chunk to the player's AudioTrack on the write executor, skipping the write unless
 * the track is initialized. It holds trackLock so release cannot stop or free the track mid-write.
 */
package audio;

import android.media.AudioTrack;

import app.log.LogUtil;

public final class AudioWriteTask implements Runnable {
    public final AudioPlayer player;
    public final byte[] data;
    public AudioWriteTask(AudioPlayer player, byte[] data) {
        this.player = player;
        this.data = data;
    }
    @Override
    public final void run() {
        if (this.player.track.getState() == AudioTrack.STATE_INITIALIZED) {
            long currentTime = System.currentTimeMillis();
            synchronized (this.player.trackLock) {
                this.player.track.write(this.data, 0, data.length);
            }
            LogUtil.logInfo(" mAudioTrack.write'time is " + (System.currentTimeMillis() - currentTime));
        }
    }
}
