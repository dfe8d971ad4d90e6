package app.editor.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.engine.rendering.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Stopping an export or the editor clears the render queue and tells the render thread to stop. */
@RunWith(RobolectricTestRunner.class)
public class StopExportTaskTest {

    /** A render thread busy drawing, whose handler records the messages it is sent. */
    static final class RenderThread extends b {
        final List<Integer> sent = new ArrayList<>();
        volatile boolean done;
        final Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                sent.add(msg.what);
                return true;
            }
        };

        RenderThread() {
            super("render");
        }

        @Override
        public void run() {
            while (!done) {
                Thread.onSpinWait();
            }
        }

        @Override
        public synchronized Handler c() {
            return handler;
        }
    }

    @Test
    public void stopExportSendsStopMessagesAndForgetsTheEditors() throws Exception {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(720, 1280);
        RenderThread render = new RenderThread();
        render.start();
        editor.G = render;
        editor.y = true;
        com.huawei.hms.videoeditor.sdk.b exports = new com.huawei.hms.videoeditor.sdk.b();
        exports.b_3.add(editor);
        try {
            while (render.getState() != Thread.State.RUNNABLE) {
                Thread.sleep(1);
            }
            new StopExportTask(exports).run();
        } finally {
            render.done = true;
        }

        assertEquals(Arrays.asList(11, 3, 2), render.sent);
        assertNull(editor.G);
        assertFalse(editor.y);
        assertTrue(editor.m().stopped);
        assertTrue(editor.m().released);
        assertTrue(exports.b_3.isEmpty());
    }

    @Test
    public void stopEditorAndReleaseTimelineCountDown() {
        HuaweiVideoEditor source = new HuaweiVideoEditor(720, 1280);
        HuaweiVideoEditor target = new HuaweiVideoEditor(720, 1280);
        RenderThread render = new RenderThread();
        target.G = render;
        CountDownLatch latch = new CountDownLatch(2);

        new StopEditorTask(source, target, latch).run();
        new ReleaseTimelineTask(new HuaweiVideoEditor(1, 1), latch).run();

        assertTrue(source.m().stopped);
        assertEquals(Arrays.asList(2, 3), render.sent);
        assertEquals(0, latch.getCount());

        CountDownLatch noRender = new CountDownLatch(1);
        new StopEditorTask(source, new HuaweiVideoEditor(1, 1), noRender).run();
        assertEquals(0, noRender.getCount());
    }
}
