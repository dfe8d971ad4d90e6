package media.frames;

import android.media.MediaMuxer;

import java.util.concurrent.CountDownLatch;

/**
 * The muxer of one reverse job: the file it writes, the latch counted down when encoding ends,
 * whether the job was interrupted, and whom MuxerFinisher reports to.
 */
public final class ItemClickListener {
    /** Who is told once the muxer is stopped; TimeEffectPanel for a reverse job. */
    public interface MuxerCallback {
    }

    public final CountDownLatch latch = new CountDownLatch(1);
    public final String outputPath;
    public final MuxerCallback callback;
    public MediaMuxer muxer;
    public volatile boolean interrupted;

    public ItemClickListener(String outputPath, MuxerCallback callback) {
        this.outputPath = outputPath;
        this.callback = callback;
    }
}
