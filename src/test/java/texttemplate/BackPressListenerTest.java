package texttemplate;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplatePanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.AdvanceExitDialog;
import app.edit.EditorHost;

/** The back key closes the text template panel first; then it asks whether to leave the editor. */
@RunWith(RobolectricTestRunner.class)
public class BackPressListenerTest {

    @Test
    public void backClosesThePanelFirst() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        TextTemplatePanelFragment panel = new TextTemplatePanelFragment();
        host.getSupportFragmentManager().beginTransaction().add(panel, "templates").commitNow();

        host.onBackPressed();

        assertNull(host.getSupportFragmentManager().findFragmentByTag("templates"));
        assertFalse(host.isFinishing());

        host.onBackPressed();

        assertFalse(host.isFinishing());
        assertTrue(ShadowDialog.getLatestDialog() instanceof AdvanceExitDialog);
    }
}
