package app.materials.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.ImageAsset;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.material.Oa$b;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.EditorHost;

/** A frozen frame put in by the timeline's runnable is one history step, undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class InsertFreezeRunnableTest {

    @Test
    public void freezeAFrameFromTheTimeline() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoLane2 main = host.main();
        Oa timeline = new Oa();
        timeline.M("old");

        new InsertFreezeRunnable(new Oa$b(timeline), main, 0, 2000, 2000, EditorHost.image("still")).run();
        assertEquals(3, main.assets.size());
        assertTrue(main.getAsset(1) instanceof ImageAsset);
        assertEquals("", timeline.selectedUuid);
        assertEquals(2, timeline.refreshes);
        assertEquals(1, host.editor.b_3.done.size());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals(1, main.assets.size());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(3, main.assets.size());
    }
}
