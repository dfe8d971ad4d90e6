package wav;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;

import app.log.LogUtil;

/** Puts a converted WAV in the cache of converted copies. */
public final class AudioWriter {
    private AudioWriter() {
    }

    /** Copies source to cacheFile off the caller's thread, then releases the latch. */
    public static final class WriteThread extends Thread {
        private final String source;
        private final String cacheFile;
        private final CountDownLatch latch;

        public WriteThread(String source, String cacheFile, CountDownLatch latch) {
            this.source = source;
            this.cacheFile = cacheFile;
            this.latch = latch;
        }

        @Override
        public void run() {
            try {
                Files.copy(new File(source).toPath(), new File(cacheFile).toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                LogUtil.error("write wave cache failed " + e.getMessage());
            } finally {
                if (latch != null) {
                    latch.countDown();
                }
            }
        }
    }
}
