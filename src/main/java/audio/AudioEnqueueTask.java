/*
 * Hands one decoded package to the player by appending its frames to the shared frame queue and
 * clearing paused. It then sets dataReady under the player's lock, which wakes the AudioFeedTask
 * waiting there.
 */
package audio;

import app.log.LogUtil;

import java.util.List;

public final class AudioEnqueueTask implements Runnable {
    public final AudioPlayer player;
    public final AudioPackage audioPackage;
    public AudioEnqueueTask(AudioPlayer player, AudioPackage audioPackage) {
        this.player = player;
        this.audioPackage = audioPackage;
    }

    @Override
    public final void run() {
        long timeMillis = System.currentTimeMillis();
        AudioPackage audioPackage = this.audioPackage;
        if (audioPackage == null) {
            LogUtil.logInfo("playPcmData audioPackage == null");
        } else {
            List<AudioFrame> audioFrameList = audioPackage.frames;
            audioFrameList.size();
            this.player.frameQueue.addAll(audioFrameList);
            audioFrameList.size();
            System.currentTimeMillis();
            this.player.paused = false;
            // dataReady is set and notifyAll called inside the same monitor the feed task waits
            // on, so its check-then-wait loop sees the flag.
            synchronized(this.player.lock) {
                this.player.dataReady = true;
                this.player.lock.notifyAll();
            }
        }
    }
}
