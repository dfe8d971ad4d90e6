package evsalix.callbacks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.huantansheng.easyphotos.ui.EasyPhotosActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** The camera shot (before Android Q) is renamed by its time; the app sets no file provider, so the task then fails. */
@RunWith(RobolectricTestRunner.class)
public class PhotoFileSaveTaskTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void shotIsRenamedByTimeThenFailsWithoutFileProvider() throws Exception {
        EasyPhotosActivity activity = Robolectric.buildActivity(EasyPhotosActivity.class).setup().get();
        File shot = folder.newFile("camera.tmp");
        activity.n = shot;

        assertThrows(NullPointerException.class, () -> new PhotoFileSaveTask(activity).run());

        assertFalse(shot.exists());
        assertTrue(activity.n.exists());
        assertTrue(activity.n.getName().matches("IMG_\\d{8}_\\d{2}_\\d{2}_\\d{2}\\.jpg"));
        assertEquals(folder.getRoot(), activity.n.getParentFile());
    }
}
