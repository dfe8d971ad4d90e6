/*
 * As a Runnable, moves samples from an HmcMediaExtractor into one MediaMuxer track through a
 * single reused ByteBuffer and BufferInfo, and counts the shared CountDownLatch down once the
 * extractor yields no more data.
 */
package app.log;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public final class SampleCopyTask implements Runnable {
   public final HmcMediaExtractor extractor;
   public final ByteBuffer buffer;
   public final MediaCodec.BufferInfo bufferInfo;
   /**
    * Added to every value from c() before it becomes presentationTimeUs; c() returning 40000 with
    * an offset of 1000000 gives 1040000.
    */
   public final long timeOffsetUs;
   public final MediaMuxer muxer;
   public final int trackIndex;
   public final CountDownLatch latch;

   public SampleCopyTask(HmcMediaExtractor mediaExtractor, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo, long timeOffsetUs, MediaMuxer mediaMuxer, int trackIdx, CountDownLatch countDownLatch) {
      this.extractor = mediaExtractor;
      this.buffer = byteBuffer;
      this.bufferInfo = bufferInfo;
      this.timeOffsetUs = timeOffsetUs;
      this.muxer = mediaMuxer;
      this.trackIndex = trackIdx;
      this.latch = countDownLatch;
   }

   // Copies every sample of the extractor into the muxer track, shifted by the time offset.
   public final void run() {
      while (true) {
         int sampleSize = this.extractor.f(buffer);
         // A result of zero or less ends the loop, and only this path counts the latch down.
         if (sampleSize <= 0) {
            latch.countDown();
            break;
         }

         bufferInfo.size = sampleSize;
         bufferInfo.presentationTimeUs = extractor.c() + timeOffsetUs;
         // Offset 0 makes the muxer read size bytes from the start of the buffer, which is
         // refilled on every pass.
         bufferInfo.offset = 0;
         bufferInfo.flags = extractor.b();
         muxer.writeSampleData(trackIndex, buffer, bufferInfo);
         extractor.a();
      }
   }

}
