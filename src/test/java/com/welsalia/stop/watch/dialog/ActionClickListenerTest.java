package com.welsalia.stop.watch.dialog;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.material.r_2;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The transition panel's retry asks the materials server for the transition columns. */
@RunWith(RobolectricTestRunner.class)
public class ActionClickListenerTest {
    @Rule
    public Server server = new Server();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
        serve(server.data, "columns/110000000000000027.json", "[{\"columnId\":\"t1\",\"columnName\":\"Basic\",\"type\":6}]");
    }

    @Test
    public void transitionRetryLoadsTheTransitionColumns() throws Exception {
        TransitionPanelFragment panel = new TransitionPanelFragment();
        panel.T = new View(app);
        panel.W = new LoadingIndicatorView(app);
        panel.W.setVisibility(View.GONE);
        panel.F = new r_2(app);

        new ActionClickListener(panel, 7).onClick(new View(app));

        // on the first page the error view gives way to the loading view
        assertEquals(View.GONE, panel.T.getVisibility());
        assertEquals(View.VISIBLE, panel.W.getVisibility());
        for (int i = 0; i < 500 && panel.F.columns.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(panel.F.columns.getValue() != null);
        assertEquals("t1", panel.F.columns.getValue().get(0).columnId);
        assertEquals("110000000000000027", panel.F.fatherColumn);
    }
}
