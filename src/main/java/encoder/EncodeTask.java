package encoder;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.log.LogUtil;

/** Hands the rendered PCM to the file encoder until the render loop has finished and all is written. */
public final class EncodeTask implements Runnable {
    public final AudioEncoder encoder;

    public EncodeTask(AudioEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void run() {
        try {
            while (!encoder.released && !(encoder.finishing && encoder.queue.isEmpty())) {
                byte[] pcm = encoder.queue.poll(20, TimeUnit.MILLISECONDS);
                if (pcm != null) {
                    encoder.encoder.write(pcm);
                }
            }
        } catch (IOException e) {
            LogUtil.error("encode failed: " + e.getMessage());
            encoder.released = true;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
