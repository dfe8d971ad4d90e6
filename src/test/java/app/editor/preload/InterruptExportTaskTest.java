package app.editor.preload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.b;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.CountDownLatch;

import app.edit.ExportFinisher;
import app.edit.ExportSession;

/** Interrupting an export stops its session: the compile end starts no finisher, and none tears down. */
@RunWith(RobolectricTestRunner.class)
public class InterruptExportTaskTest {

    @Test
    public void interruptStopsTheExport() {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(720, 1280);
        b owner = new b();
        owner.b_3.add(editor);
        final int[] stops = new int[1];
        ExportSession session = new ExportSession(2);
        session.recorder = new ExportSession.Recorder() {
            @Override
            public void stop() {
                stops[0]++;
            }

            @Override
            public void release() {
            }
        };
        editor.A = session;
        editor.H = new CountDownLatch(3);
        editor.f.compiling = true;

        new InterruptExportTask(owner).run();

        assertTrue(session.stopped);
        assertNull(editor.A);
        assertEquals(0, editor.H.getCount());
        assertEquals(0, session.stopLatch.getCount());
        assertFalse(editor.f.compiling);

        // the waiting compile end is let through and finds no session to finish
        new CompileEndTask(editor).run();
        assertFalse(session.finishing);
        new ExportFinisher(session).run();
        assertEquals(0, stops[0]);
    }
}
