package encoder;

import java.io.IOException;

import app.log.LogUtil;

/** Closes the output file and tells the export's callback whether it was written. */
public final class FlushTask implements Runnable {
    public final AudioEncoder encoder;

    public FlushTask(AudioEncoder encoder) {
        this.encoder = encoder;
    }

    @Override
    public void run() {
        boolean written = encoder.encoder != null && !encoder.released;
        try {
            if (written) {
                byte[] pcm;
                try {
                    while ((pcm = encoder.queue.poll()) != null) {
                        encoder.encoder.write(pcm);
                    }
                } finally {
                    encoder.encoder.close();
                }
            }
        } catch (IOException e) {
            LogUtil.error("flush failed: " + e.getMessage());
            written = false;
        }
        encoder.released = true;
        if (encoder.config.callback != null) {
            encoder.config.callback.a(written);
        }
    }
}
