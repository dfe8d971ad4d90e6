package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.huawei.hms.videoeditor.ui.R;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.aldatro.listeners.ActivityCallback;
import app.edit.EditorHost;

/** The editor's exit dialog: cancel stays in the editor, confirm leaves it. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceExitDialogTest {

    @Test
    public void cancelStaysAndConfirmLeavesTheEditor() throws Exception {
        VideoClipsActivity editor = EditorHost.open(EditorHost.video("a", 5000));
        AdvanceExitDialog dialog = new AdvanceExitDialog(editor, new ActivityCallback(editor));
        dialog.show();
        assertEquals("取消", ((TextView) dialog.findViewById(R.id.cancel_tv)).getText().toString());
        assertEquals("退出编辑", ((TextView) dialog.findViewById(R.id.confirm_tv)).getText().toString());
        dialog.findViewById(R.id.cancel_tv).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        AdvanceExitDialog again = new AdvanceExitDialog(editor, new ActivityCallback(editor));
        again.show();
        again.findViewById(R.id.confirm_tv).performClick();
        assertFalse(again.isShowing());
        assertTrue(editor.isFinishing());
    }
}
