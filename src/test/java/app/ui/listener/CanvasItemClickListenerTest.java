package app.ui.listener;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.awaitDownloads;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.freshColumnList;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import app.edit.EditorHost;

/**
 * A background tapped in the canvas panel (its row, showing its name, where it shows on a 1080x1920 screen) is fetched and
 * put behind the selected clip as one undoable step.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1080dp-h1920dp")
public class CanvasItemClickListenerTest {
    @Rule
    public Server server = new Server();

    @After
    public void tearDown() throws Exception {
        // the downloads' answers are in before the selection goes
        awaitDownloads();
        Oa.selected = null;
    }

    @Test
    public void aTappedBackgroundBecomesTheClipsCanvas() throws Exception {
        freshColumnList("110000000000000018");
        byte[] material = encrypt(zip("sea.png"));
        serve(server.data, "columns/110000000000000018.json", "[{\"columnId\":\"p1\",\"columnName\":\"Pictures\",\"type\":4}]");
        serve(server.data, "contents/p1.json", "[{\"id\":\"sea\",\"contentId\":\"sea\",\"name\":\"Sea\",\"type\":4,\"downloadUrl\":\""
                + server.base() + "/materials/files/sea.zip\",\"checksum\":\"" + sha256(material) + "\",\"encryptionKey\":\""
                + KEY + "\"}]");
        serve(server.data, "files/sea.zip", material);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000), EditorHost.image("b"));
        HVEEffectAsset first = (HVEEffectAsset) host.main().getAsset(0);
        HVEEffectAsset second = (HVEEffectAsset) host.main().getAsset(1);
        EditorHost.tap(host.tracks.getView(), "a.mp4");
        EditorHost.tap(host.menu.getView(), "Canvas");
        CanvasBackgroundFragment panel = (CanvasBackgroundFragment) host.panel;

        EditorHost.touch(panel.getView(), "Sea");
        await(() -> first.canvas != null);
        assertEquals("sea.png", new File(first.canvas.value).getName());
        assertNull(second.canvas);
        assertEquals(1, host.editor.b_3.done.size());
        EditorHost.tap(host.y.r, "Undo");
        assertNull(first.canvas);

        // the row chosen already changes nothing
        EditorHost.touch(panel.getView(), "Sea");
        assertNull(first.canvas);
    }
}
