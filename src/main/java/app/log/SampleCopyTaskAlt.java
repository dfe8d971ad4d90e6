/*
 * Runs the same copy loop as SampleCopyTask: it writes each result of f into one MediaMuxer track,
 * with c() plus timeOffsetUs as its timestamp and b() as its flags, and leaves run by returning
 * after counting the latch down.
 */
package app.log;

import android.media.MediaCodec;
import android.media.MediaMuxer;

import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;

import java.nio.ByteBuffer;
import java.util.concurrent.CountDownLatch;

public final class SampleCopyTaskAlt implements Runnable {
   public final HmcMediaExtractor extractor;
   public final ByteBuffer buffer;
   public final MediaCodec.BufferInfo bufferInfo;
   public final long timeOffsetUs;
   public final MediaMuxer muxer;
   public final int trackIndex;
   public final CountDownLatch latch;

   public SampleCopyTaskAlt(HmcMediaExtractor hmcMediaExtractor, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo, long timeOffsetUs, MediaMuxer mediaMuxer, int trackIndex, CountDownLatch countDownLatch) {
      this.extractor = hmcMediaExtractor;
      this.buffer = byteBuffer;
      this.bufferInfo = bufferInfo;
      this.timeOffsetUs = timeOffsetUs;
      this.muxer = mediaMuxer;
      this.trackIndex = trackIndex;
      this.latch = countDownLatch;
   }

   // Copies every sample of the extractor into the muxer track, shifted by the time offset.
   public final void run() {
      while (true) {
         int sampleSize = extractor.f(buffer);
         // Zero or a negative size is the only exit, and the latch is counted down just before
         // returning.
         if (sampleSize <= 0) {
            latch.countDown();
            return;
         }
         bufferInfo.size = sampleSize;
         bufferInfo.presentationTimeUs = extractor.c() + timeOffsetUs;
         bufferInfo.offset = 0;
         bufferInfo.flags = extractor.b();
         // a() is called only after each write, and this order holds on every pass.
         muxer.writeSampleData(trackIndex, buffer, bufferInfo);
         extractor.a();
      }
   }
}
