// Stands in for the HMS video editor SDK, which is not served: the editor, holding its timeline,
// canvas, playhead and edit history as plain data. It renders nothing: a frame asked for is a blank
// bitmap of the canvas size.
package com.huawei.hms.videoeditor.sdk;

import android.graphics.Bitmap;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import geom.Fraction;
import history.Action;

public class HuaweiVideoEditor {
    /** Told when a seek is done. */
    /** Progress (a, 0 to 100) and end (b, 0 when done) of a downsampling job. */
    public interface c_2 {
        void a(int progress);

        void b(int result);
    }

    public interface i_2 {
        void a();
    }

    /** Receives a frame, or an error code. */
    public interface d_2 {
        void b(Bitmap bitmap, long time);

        void a(int errorCode);
    }

    /** Told about the preview surface. */
    public interface g_2 {
        void r();

        void B();

        void w(int width, int height);
    }

    /**
     * The edit history: actions done (the last is undone first) and undone. While merging is on,
     * an action of the same type as the last one that the last one agrees to merge becomes part
     * of that step. Actions run inside another action's run belong to it and leave the history
     * when it is recorded.
     */
    public static final class History {
        public final ArrayList<Action> done = new ArrayList<>();
        public final ArrayList<Action> undone = new ArrayList<>();
        public boolean merging;
        public String stepName;
        /** The timeline's clip and track caches, whether it is locked, and how often it was redrawn. */
        public final ArrayList<Object> mediaClips = new ArrayList<>();
        public final ArrayList<Object> tracks = new ArrayList<>();
        public boolean isLocked;
        public int refreshes;

        public void refresh() {
            refreshes++;
        }

        /** Unlocks the timeline. */
        public void reset() {
            isLocked = false;
        }
        private int replaying;

        /** The last action done, or null. */
        public Action d() {
            return done.isEmpty() ? null : done.get(done.size() - 1);
        }

        /** Starts merging. */
        public void b() {
            merging = true;
        }

        /** Stops merging. */
        public void c() {
            merging = false;
        }

        /** Stops merging and names the last step. */
        public void f(String name) {
            merging = false;
            stepName = name;
        }

        public void clear() {
            done.clear();
            undone.clear();
        }

        /** Where the history stands before an action runs. */
        public int mark() {
            return done.size();
        }

        /** Records action, done after mark; nothing while undoing or redoing. */
        public void record(Action action, int mark) {
            if (replaying > 0) {
                return;
            }
            while (done.size() > mark) {
                done.remove(done.size() - 1);
            }
            undone.clear();
            Action last = d();
            if (merging && last != null && last.type == action.type && last.canMerge(action)) {
                return;
            }
            done.add(action);
        }

        public boolean undo() {
            if (done.isEmpty()) {
                return false;
            }
            Action action = done.remove(done.size() - 1);
            replaying++;
            try {
                boolean result = action.undo();
                undone.add(action);
                return result;
            } finally {
                replaying--;
            }
        }

        public boolean redo() {
            if (undone.isEmpty()) {
                return false;
            }
            Action action = undone.remove(undone.size() - 1);
            replaying++;
            try {
                boolean result = action.redo();
                done.add(action);
                return result;
            } finally {
                replaying--;
            }
        }
    }

    public final History b_3 = new History();
    /** The canvas. */
    public final com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager renderManager;
    /** Canvas turned sideways (x) and already fitted (y). */
    public boolean x;
    public boolean y;
    /** A voice-over take plays along with the timeline. */
    public boolean v;
    /** The project id. */
    public String t = "";
    /** Frames refreshed (counts e() and t(long)). */
    public int refreshes;
    private final HVETimeLine timeLine;
    /** The render thread, null until rendering starts; l is the timeline under its SDK name. */
    public volatile com.huawei.hms.videoeditor.sdk.engine.rendering.b G;
    public final HVETimeLine l;
    private final int baseWidth;
    private final int baseHeight;
    private Fraction ratio;

    /** Export state: the editor's uuid, which keys its pending export event (a), its session (A), the
     * latch the compile end waits on (H), the compile flag (f), exporting (z), compiles started (r). */
    public String a = java.util.UUID.randomUUID().toString();
    public volatile app.edit.ExportSession A;
    public volatile java.util.concurrent.CountDownLatch H;
    public final e_2 f = new e_2();
    public boolean exporting;
    public int compiles;

    /**
     * Whether a picked clip can be edited as it is: 1 when its frame fits 1080x1920 (either way), 2 when a
     * downsampled copy exists, 0 when it must be downsampled first (C).
     */
    public static int q(int width, int height, String path) {
        if (Math.min(width, height) <= 1080 && Math.max(width, height) <= 1920) {
            return 1;
        }
        return app.edit.DownsampleManager.SingletonHolder.INSTANCE.getDownSamplingFile(path).isEmpty() ? 0 : 2;
    }

    /** Downsamples the clip into the manager's folder; the stand-in has no encoder, so the job ends failed (-1). */
    public static void C(String path, c_2 callback) {
        app.edit.DownsampleManager manager = app.edit.DownsampleManager.SingletonHolder.INSTANCE;
        synchronized (manager.lock) {
            manager.listener = callback;
            manager.pendingFile.outputPath = manager.getOutputDir() + app.edit.DownsampleManager.computeFileHash(path) + ".temp";
        }
        manager.downsampleCallback.b(-1);
    }

    public static final class e_2 {
        public volatile boolean compiling;

        public void a() {
            compiling = false;
        }
    }

    public boolean playing;
    /** The material last applied to the project (its id). */
    public String appliedMaterialId;

    public final void applyMaterial(String id) {
        appliedMaterialId = id;
    }

    /** Pauses playback. */
    public final void g() {
        playing = false;
    }

    public final void r() {
        compiles++;
    }

    /** The preview surface's size, and whether the editor was released (D). */
    public final display.DisplaySize e = new display.DisplaySize();
    public boolean released;

    public final void D() {
        released = true;
    }

    public final void z(boolean on) {
        exporting = on;
    }

    /** Gives the canvas back its size after an export. */
    public final void a(int width, int height) {
        renderManager.a = width;
        renderManager.b = height;
    }

    public HuaweiVideoEditor(int canvasWidth, int canvasHeight) {
        baseWidth = canvasWidth;
        baseHeight = canvasHeight;
        renderManager = new com.huawei.hms.videoeditor.sdk.engine.rendering.RenderManager(canvasWidth, canvasHeight);
        timeLine = new HVETimeLine(new WeakReference<>(this));
        l = timeLine;
    }

    public final HVETimeLine m() {
        return timeLine;
    }

    /** The canvas aspect ratio, null for the original one. */
    public final Fraction l() {
        return ratio;
    }

    /** Sets the canvas aspect ratio (null: original); the canvas keeps its longer side. */
    public final void B(Fraction ratio) {
        this.ratio = ratio;
        int longSide = Math.max(baseWidth, baseHeight);
        if (ratio == null || ratio.numerator <= 0 || ratio.denominator <= 0) {
            renderManager.a = baseWidth;
            renderManager.b = baseHeight;
        } else if (ratio.numerator >= ratio.denominator) {
            renderManager.a = longSide;
            renderManager.b = longSide * ratio.denominator / ratio.numerator;
        } else {
            renderManager.b = longSide;
            renderManager.a = longSide * ratio.numerator / ratio.denominator;
        }
    }

    /** Refreshes the frame shown. */
    public final void e() {
        refreshes++;
    }

    /** Refreshes the frame at time. */
    public final void t(long time) {
        timeLine.currentTime = time;
        refreshes++;
    }

    /** Plays from start to end. */
    public final void s(long start, long end) {
        timeLine.currentTime = start;
        preload(start);
        playing = true;
    }

    /** Told of the time shown after each seek (the play callback's progress); null for none. */
    public java.util.function.LongConsumer progress;

    /** Seeks to time. */
    public final void seekTimeLine(long time) {
        timeLine.currentTime = time;
        preload(time);
        if (progress != null) {
            progress.accept(time);
        }
    }

    /** Seeks to time, then tells callback. */
    public final void x(long time, i_2 callback) {
        timeLine.currentTime = time;
        preload(time);
        if (progress != null) {
            progress.accept(time);
        }
        if (callback != null) {
            callback.a();
        }
    }

    /** Brings clips near the playhead online and takes far ones offline; made on the first use. */
    public app.editor.preload.AssetVisibilityController preload;

    private void preload(long time) {
        if (preload == null) {
            preload = new app.editor.preload.AssetVisibilityController(this);
        }
        preload.dynamicVisible(time, true);
        preload.dynamicInvisible(time, true);
    }

    /** Hands the frame at time to callback; error 1 when no clip is there. */
    public final void j(long time, d_2 callback) {
        if (timeLine.v(0) == null || timeLine.v(0).assets.isEmpty() || time > timeLine.duration()) {
            callback.a(1);
            return;
        }
        callback.b(Bitmap.createBitmap(Math.max(1, renderManager.a), Math.max(1, renderManager.b), Bitmap.Config.ARGB_8888), time);
    }
}
