// Stands in for the HMS video editor SDK, which is not served: the export controller, holding the
// editors whose export is running (b_3), the number of tracks rendered (a), an export's state (a_2)
// and its session listener (b_2). start() exports a timeline through the kit's own export path;
// there is no codec here, so each segment is written by SegmentWriter without encoding anything.
package com.huawei.hms.videoeditor.sdk;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;
import com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicLong;

import app.analytics.event.ExportEvent;
import app.edit.ExportSession;
import app.edit.RenderTask;
import app.edit.TaskExecutor;
import app.editor.preload.CompileEndTask;
import app.editor.preload.ExportCallback;

public class b {
    /** Frames per second of an exported video. */
    public static final int FRAME_RATE = 25;

    public final CopyOnWriteArrayList<HuaweiVideoEditor> b_3 = new CopyOnWriteArrayList<>();
    public int a = 1;

    /** One export: output path (a), editor (b), callback (c), start time (d), video settings (e),
     * tracks finished (f), the canvas size to restore (h, i), output size (j, k), duration (l),
     * segment folder (m), its controller (this$0), and the time written so far over all tracks. */
    public static class a_2 {
        public String a;
        public java.lang.ref.Reference<HuaweiVideoEditor> b;
        public app.editor.preload.ExportCallback c;
        public long d;
        public com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty e;
        public final java.util.concurrent.atomic.AtomicInteger f = new java.util.concurrent.atomic.AtomicInteger();
        public int h;
        public int i;
        public int j;
        public int k;
        public long l;
        public String m;
        public final b this$0;
        public final AtomicLong written = new AtomicLong();

        public a_2(b owner) {
            this$0 = owner;
        }
    }

    /** Listens to an export session for export a; a() is told the render failed. */
    public static class b_2 implements app.edit.ExportSession.Listener, app.edit.ExportSession.RenderErrorListener {
        public final a_2 a;
        public volatile boolean failed;

        public b_2(a_2 export) {
            a = export;
        }

        @Override
        public void a() {
            failed = true;
        }
    }

    /**
     * Exports the main lane of editor to path. Each clip is one track: a part editor (in b_3) with its
     * own render thread and session writes the clip's segment (into folder, or straight to path when
     * there is one clip); RenderTask starts it, CompileEndTask waits for its end and hands the session
     * to ExportFinisher, and the last finisher merges the segments into path.
     */
    public final a_2 start(HuaweiVideoEditor editor, String path, File folder, ExportCallback callback)
            throws IOException {
        List<HVEAsset> clips = editor.m().v(0).assets;
        RenderManager canvas = editor.renderManager;
        a_2 export = new a_2(this);
        export.a = path;
        export.b = new WeakReference<>(editor);
        export.c = callback;
        export.d = System.currentTimeMillis();
        export.e = new com.huawei.hms.videoeditor.sdk.bean.HVEVideoProperty();
        export.e.a = canvas.a;
        export.e.b = canvas.b;
        export.e.c = FRAME_RATE;
        export.h = canvas.a;
        export.i = canvas.b;
        export.j = canvas.a;
        export.k = canvas.b;
        export.l = editor.m().duration();
        folder.mkdirs();
        File[] stale = folder.listFiles();
        for (int index = 0; stale != null && index < stale.length; index++) {
            stale[index].delete();
        }
        export.m = folder.getCanonicalPath() + File.separator;
        a = clips.size();
        ExportEvent.pendingEvents.put(editor.a, new ExportEvent());
        editor.z(true);
        for (int index = 0; index < clips.size(); index++) {
            HVEAsset clip = clips.get(index);
            HuaweiVideoEditor part = new HuaweiVideoEditor(canvas.a, canvas.b);
            ExportSession session = new ExportSession(1);
            b_2 listener = new b_2(export);
            session.errorState.listener = listener;
            session.config.errorListener = listener;
            SegmentWriter writer = new SegmentWriter(export, session, part,
                    a == 1 ? path : export.m + index + ".mp4", clip.endTime - clip.startTime);
            part.G = new com.huawei.hms.videoeditor.sdk.engine.rendering.b("R_V_" + index, writer);
            part.G.start();
            part.H = new CountDownLatch(1);
            part.f.compiling = true;
            session.recorder = writer;
            session.encoder = part.G::quitSafely;
            session.frames = writer::start;
            part.A = session;
            b_3.add(part);
        }
        for (HuaweiVideoEditor part : b_3) {
            TaskExecutor.execute(new RenderTask(part.A));
            TaskExecutor.execute(new CompileEndTask(part));
        }
        return export;
    }

    /**
     * Writes one track's segment: a video track of the canvas size holding one small sample per
     * frame, each written on the part's render thread once its frame time has passed, and recorded for
     * HmcMediaExtractor, which reads the segment back. The segment
     * is closed and the part's H opens when the last frame is written, or H opens at once when the
     * segment can't be made. A stopped session drops the segment and ends the render thread, on its
     * next frame or on the compile's end (message 11: CompileEndTask sends it once H opens,
     * StopExportTask after it clears the render thread's queue), whichever comes first.
     */
    public static final class SegmentWriter implements ExportSession.Recorder, Runnable, Handler.Callback {
        private static final long FRAME_MS = 1000 / FRAME_RATE;
        private static final int COMPILE_END = 11;

        private final a_2 export;
        private final ExportSession session;
        private final HuaweiVideoEditor part;
        private final String path;
        private final long length;
        private MediaMuxer muxer;
        private int track;
        private boolean started;
        private Handler handler;
        private long startTime;
        private long frame;

        SegmentWriter(a_2 export, ExportSession session, HuaweiVideoEditor part, String path, long length) {
            this.export = export;
            this.session = session;
            this.part = part;
            this.path = path;
            this.length = length;
            // frames are paced from the export's start, whenever the render thread takes them up
            this.startTime = SystemClock.uptimeMillis();
        }

        /** Opens the segment and starts writing frames; IllegalStateException when it can't be made. */
        public void start() {
            try {
                muxer = new MediaMuxer(path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
                MediaFormat format = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, export.j, export.k);
                format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
                format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, Long.BYTES);
                track = muxer.addTrack(format);
                HmcMediaExtractor.written(path, format);
                muxer.start();
                started = true;
            } catch (IOException | RuntimeException e) {
                part.H.countDown();
                throw new IllegalStateException("segment not writable: " + path, e);
            }
            handler = part.G.c();
            handler.postAtTime(this, startTime + FRAME_MS);
        }

        /** Writes the next frame, and asks for the one after it. */
        @Override
        public void run() {
            if (session.stopped) {
                drop();
                return;
            }
            ByteBuffer sample = ByteBuffer.allocate(Long.BYTES).putLong(0, frame);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            info.set(0, Long.BYTES, frame * FRAME_MS * 1000, frame == 0 ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0);
            muxer.writeSampleData(track, sample, info);
            HmcMediaExtractor.written(path, info);
            frame++;
            long done = Math.min(frame * FRAME_MS, length);
            long previous = Math.min((frame - 1) * FRAME_MS, length);
            long position = export.written.addAndGet(done - previous);
            if (export.c != null) {
                export.c.onProgress(position, export.l);
            }
            if (done >= length) {
                stop();
                part.H.countDown();
                return;
            }
            handler.postAtTime(this, startTime + (frame + 1) * FRAME_MS);
        }

        @Override
        public void stop() {
            if (started) {
                started = false;
                muxer.stop();
            }
        }

        /** The render thread's messages: the compile's end drops a stopped session's segment. */
        @Override
        public boolean handleMessage(Message message) {
            if (message.what == COMPILE_END && session.stopped) {
                drop();
            }
            return true;
        }

        private void drop() {
            release();
            new File(path).delete();
            Looper.myLooper().quitSafely();
        }

        @Override
        public void release() {
            if (muxer != null) {
                muxer.release();
                muxer = null;
            }
        }
    }
}
