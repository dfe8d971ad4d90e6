package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.asset.ImageAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Splitting, trimming and freezing a frame, each undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class SplitTrimFreezeTest {

    /** Each clip as start..end with its source trims [in, out]. */
    private static List<String> clips(HVELane lane) {
        List<String> clips = new ArrayList<>();
        for (HVEAsset asset : lane.assets) {
            clips.add(asset.startTime + ".." + asset.endTime + "[" + asset.trimIn + "," + asset.trimOut + "]");
        }
        return clips;
    }

    @Test
    public void splitASticker() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        com.huawei.hms.videoeditor.sdk.lane.b stickers = host.editor.m().appendStickerLane();
        stickers.insertAsset(new com.huawei.hms.videoeditor.sdk.asset.c_2("heart.png", host.editorRef()), 1000, 3000);

        assertTrue(host.splitSticker(stickers, 0, 1000));
        assertEquals("[1000..2000[0,2000], 2000..4000[1000,0]]", clips(stickers).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[1000..4000[0,0]]", clips(stickers).toString());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(2, stickers.assets.size());
    }

    @Test
    public void trimTheStartOfAClipPullsTheNextOneIn() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000), EditorHost.image("b"));
        VideoLane2 main = host.main();

        assertTrue(host.trimClip(main, 0, 1000, HVELane.HVETrimType.TRIM_IN));
        assertEquals("[0..4000[1000,0], 4000..7000[0,0]]", clips(main).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[0..5000[0,0], 5000..8000[0,0]]", clips(main).toString());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[0..4000[1000,0], 4000..7000[0,0]]", clips(main).toString());
    }

    @Test
    public void freezeAFrameByTaps() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000), EditorHost.image("b"));
        VideoLane2 main = host.main();

        EditorHost.scrollTo(host, 2000);
        EditorHost.tap(host.menu.getView(), "Freeze");
        assertEquals("[0..2000[0,3000], 2000..5000[0,0], 5000..8000[2000,0], 8000..11000[0,0]]",
                clips(main).toString());
        assertTrue(main.getAsset(1) instanceof ImageAsset);
        assertEquals(1, host.editor.b_3.done.size());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[0..5000[0,0], 5000..8000[0,0]]", clips(main).toString());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals(4, main.assets.size());
        assertTrue(main.getAsset(1) instanceof ImageAsset);
        assertEquals(2000, main.getAsset(1).startTime);
    }
}
