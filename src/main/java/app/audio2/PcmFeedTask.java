/*
 * Runs the loop that moves queued PCM frames from an AudioPlayer into its AudioTrack. Each pass
 * blocks on frameLock until frameReady is set, clears that flag, then drains frameQueue through
 * writePcm until the queue is empty or too few frames are buffered. Frames longer than 7056 bytes
 * are written in pieces of that size. The loop ends once released is set.
 */
package app.audio2;

import java.util.ArrayList;
import java.util.List;

import app.utils.AppUtils;
import app.log.LogUtil;

public final class PcmFeedTask implements Runnable {
    public final AudioPlayer  player;

    @Override
    public void run() {
        while (!player.released) {
            if (player.released) {
                break;
            }

            synchronized (player.frameLock) {
                // InterruptedException is only logged, so the thread keeps waiting until
                // frameReady turns true; an interrupt alone does not end the loop.
                while (!player.frameReady) {
                    try {
                        player.frameLock.wait();
                    } catch (InterruptedException e) {
                        LogUtil.log("" + e.getMessage());
                    }
                }
            }
            player.frameReady = false;
            while (player.frameQueue.peek() != null) {
                // wait until enough frames are buffered
                if ((player.drainReady && player.frameQueue.size() < 5)
                        || (player.hasPendingFrame && player.frameQueue.size() < 5)) {
                    // Leaves the remaining frames queued until the next frameReady signal.
                    int sequence = LogUtil.sequence;
                    break;
                }
                // Clearing both flags here means the 5-frame threshold is checked in earnest only
                // for the first frame of a drain; later frames in the same pass are written
                // however short the queue gets.
                player.hasPendingFrame = false;
                player.drainReady = false;

                if (player.released) {
                    break;
                }
                if (player.flushRequested) {
                    player.flushRequested = false;
                }
                AudioFrame audioFrameObject = player.frameQueue.poll();
                AppUtils.newStringBuilder("audioFrameObject.getBytes().length ").append(audioFrameObject.pcmData.length);
                int sequence = LogUtil.sequence;
                byte[] pcmByte = audioFrameObject.pcmData;
                List<byte[]> pcmList = new ArrayList<>();
                int recommendedBufferSize = 7056;
                // E.g. 16000 bytes give count 2, two 7056-byte pieces (14112 bytes) and then a
                // 1888-byte last piece; an exact multiple such as 14112 leaves a zero-length last
                // piece, which is still passed to writePcm.
                if (pcmByte.length > recommendedBufferSize) {
                    int count = pcmByte.length / recommendedBufferSize;
                    int position = 0;
                    int totalSize = pcmByte.length;
                    while (count > 0) {
                        byte[] bytes = new byte[recommendedBufferSize];
                        System.arraycopy(pcmByte, position, bytes, 0, recommendedBufferSize);
                        position = position + recommendedBufferSize;
                        count--;
                        pcmList.add(bytes);
                    }

                    // last frame
                    byte[] bytes = new byte[totalSize - position];
                    System.arraycopy(pcmByte, position, bytes, 0, totalSize - position);
                    pcmList.add(bytes);

                    // Pieces go out in order, so the bytes reaching the track match the original
                    // frame.
                    for (int i = 0; i < pcmList.size(); i++) {
                        pcmByte = pcmList.get(i);
                        AppUtils.newStringBuilder("pcmByte size is ").append(pcmByte.length).append(" pcmList size is ").append(i);
                        int partSequence = LogUtil.sequence;
                        player.writePcm(pcmByte);
                    }
                } else {
                    player.writePcm(pcmByte);
                }
            }
            int sequence = LogUtil.sequence;
        }
        int sequence = LogUtil.sequence;
    }

    public PcmFeedTask(AudioPlayer audioPlayer) {
        this.player = audioPlayer;
    }
}
