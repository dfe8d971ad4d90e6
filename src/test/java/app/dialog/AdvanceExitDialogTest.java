package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.edit.EditorHost;

/** Back in the editor asks whether to leave: cancel stays in the editor, exit leaves it. */
@RunWith(RobolectricTestRunner.class)
public class AdvanceExitDialogTest {

    @Test
    public void backAsksCancelStaysAndExitLeaves() throws Exception {
        VideoClipsActivity editor = EditorHost.open(EditorHost.video("a", 5000));

        editor.onBackPressed();
        AdvanceExitDialog dialog = (AdvanceExitDialog) ShadowDialog.getLatestDialog();
        EditorHost.tap(dialog.getWindow().getDecorView(), "取消");
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        editor.onBackPressed();
        AdvanceExitDialog again = (AdvanceExitDialog) ShadowDialog.getLatestDialog();
        assertNotSame(dialog, again);
        EditorHost.tap(again.getWindow().getDecorView(), "退出编辑");
        assertFalse(again.isShowing());
        assertTrue(editor.isFinishing());
    }
}
