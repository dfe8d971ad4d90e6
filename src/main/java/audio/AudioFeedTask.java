/*
 * Runs on the player's thread pool as the consumer of the frame queue. It sleeps on the player's
 * lock until AudioEnqueueTask sets dataReady, then drains the queue one frame at a time. Each
 * frame's PCM is cut into chunks of at most 7056 bytes, and each chunk goes to the single-thread
 * write executor as an AudioWriteTask, which keeps chunks in submission order. The outer loop
 * exits when it sees released.
 */
package audio;

import app.log.LogUtil;

import java.util.ArrayList;
import java.util.List;

public final class AudioFeedTask implements Runnable {
    public final AudioPlayer player;
    public AudioFeedTask(AudioPlayer player) {
        this.player = player;
    }
    @Override
    public final void run() {
        AudioPlayer audioPlayer = this.player;
        while (true) {
            if (audioPlayer.released) {
                break;
            } else if (audioPlayer.released) {
                break;
            } else {
                synchronized (audioPlayer.lock) {
                    // dataReady is rechecked after every wake-up; an interrupt is logged and the
                    // wait resumes.
                    while (!audioPlayer.dataReady) {
                        try {
                            audioPlayer.lock.wait();
                        } catch (InterruptedException e) {
                            LogUtil.logInfo(e.getMessage() + "");
                        }
                    }
                }
                // The flag is cleared outside the lock once awake, so after the queue drains a
                // later enqueue is needed to wake this task again.
                audioPlayer.dataReady = false;
                while (true) {
                    // The drain ends when peek finds the queue empty, and control returns to the
                    // outer check and wait.
                    if (audioPlayer.frameQueue.peek() == null || ((audioPlayer.bufferReady && audioPlayer.frameQueue.size() < 0) || (audioPlayer.flushRequested && audioPlayer.frameQueue.size() < 0))) {
                        break;
                    } else {
                        audioPlayer.flushRequested = false;
                        audioPlayer.bufferReady = false;
                        // released is rechecked per frame, so a release stops further submission
                        // mid-drain; breaking here leaves the drain, and the outer loop then
                        // exits.
                        if (audioPlayer.released) {
                            break;
                        } else if (audioPlayer.paused) {
                            // Paused: keep polling until playback resumes.
                        } else {
                            AudioFrame audioFrameObject = (AudioFrame)audioPlayer.frameQueue.poll();
                            if (audioFrameObject != null) {
                                byte[] dataPcm = audioFrameObject.getData();
                                LogUtil.logInfo("audioFrameObject.getmBytes().length " + audioFrameObject.getData().length);
                                byte[] bytes = dataPcm.clone();
                                //Split the byte[] data
                                List<byte[]> pcmList = new ArrayList<byte[]>();
                                // Example: a 15000-byte frame yields two 7056-byte chunks and a
                                // final 888-byte chunk. A frame of exactly 14112 bytes yields two
                                // full chunks plus an empty one. Frames of 7056 bytes or fewer go
                                // out whole.
                                if (bytes.length > 7056) {
                                    int nBufferCount = bytes.length / 7056;
                                    int nBufferSize = bytes.length;
                                    int offset = 0;
                                    while (nBufferCount > 0) {
                                        byte[] pcmByteTemp = new byte[7056];
                                        System.arraycopy(bytes, offset, pcmByteTemp, 0, 7056);
                                        offset = offset + 7056;
                                        nBufferCount = nBufferCount - 1;
                                        pcmList.add(pcmByteTemp.clone());
                                    }
                                    int sizeTemp = nBufferSize - offset;
                                    byte[] pcmByteTemp = new byte[sizeTemp];
                                    System.arraycopy(bytes, offset, pcmByteTemp, 0, sizeTemp);
                                    pcmList.add(pcmByteTemp.clone());
                                    for (int nIndex = 0; nIndex < pcmList.size(); nIndex++) {
                                        byte[] pcmByte = pcmList.get(nIndex).clone();
                                        LogUtil.logInfo("pcmByte size is " + pcmByte.length + " pcmList size is " + nIndex);
                                        audioPlayer.writeExecutor.execute(new AudioWriteTask(audioPlayer, pcmByte));
                                    }
                                } else {
                                    audioPlayer.writeExecutor.execute(new AudioWriteTask(audioPlayer, bytes));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
