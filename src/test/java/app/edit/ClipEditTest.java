package app.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.sdk.lane.HVELane;
import com.huawei.hms.videoeditor.sdk.lane.b;
import com.huawei.hms.videoeditor.sdk.lane.VideoLane2;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Moving, duplicating and replacing clips, each undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class ClipEditTest {

    private static List<String> spans(HVELane lane) {
        List<String> spans = new ArrayList<>();
        for (HVEAsset asset : lane.assets) {
            spans.add(asset.startTime + ".." + asset.endTime);
        }
        return spans;
    }

    @Test
    public void moveAClipToAnotherLaneAndBack() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000), EditorHost.video("b", 4000));
        VideoLane2 main = host.main();
        VideoLane2 pip = host.editor.m().appendVideoLane();

        assertTrue(host.moveClip(main, 1, pip, 1000));
        assertEquals("[0..5000]", spans(main).toString());
        assertEquals("[1000..5000]", spans(pip).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[0..5000, 5000..9000]", spans(main).toString());
        assertTrue(pip.assets.isEmpty());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[1000..5000]", spans(pip).toString());
    }

    /** The menu's Copy puts a copy of the picked clip after it; undo takes the copy out and redo puts it back. */
    @Test
    public void copyAClipByTaps() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000), EditorHost.image("b"));
        VideoLane2 main = host.main();

        EditorHost.tap(host.tracks.getView(), "a.mp4");
        EditorHost.tap(host.menu.getView(), "Copy");
        assertEquals("[0..5000, 5000..10000, 10000..13000]", spans(main).toString());
        assertEquals(main.getAsset(0).path, main.getAsset(1).path);
        assertNotSame(main.getAsset(0), main.getAsset(1));
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[0..5000, 5000..8000]", spans(main).toString());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("[0..5000, 5000..10000, 10000..13000]", spans(main).toString());
    }

    /** Copy on a sticker's first half after a Split puts the copy between the halves, the second moving on; one undo. */
    @Test
    public void copyAStickerFollowedByAnother() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 6000));
        b stickers = host.editor.m().appendStickerLane();
        stickers.v(0, 3000, EditorHost.image("star"));
        host.tracks.M();
        EditorHost.tap(host.tracks.getView(), "star.png");
        EditorHost.scrollTo(host, 1000);

        EditorHost.tap(host.menu.getView(), "Split");
        EditorHost.tap(host.menu.getView(), "Copy");
        assertEquals("[0..1000, 1000..2000, 2000..4000]", spans(stickers).toString());
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("[0..1000, 1000..3000]", spans(stickers).toString());
    }

    /** Copy on a sticker moves the next one on only as far as it must: past a gap it stays; one undo. By taps. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void copyAStickerLeavesTheNextPastAGap() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 6000));
        b stickers = host.editor.m().appendStickerLane();
        stickers.v(0, 1500, EditorHost.image("star"));
        stickers.v(4000, 1000, EditorHost.image("moon"));
        host.tracks.M();

        EditorHost.touch(host.tracks.getView(), "star.png");
        EditorHost.touch(host.menu.getView(), "Copy");
        assertEquals("[0..1500, 1500..3000, 4000..5000]", spans(stickers).toString());
        EditorHost.touch(host.y.r, "Undo");
        assertEquals("[0..1500, 4000..5000]", spans(stickers).toString());
    }

    @Test
    public void replaceASticker() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        b stickers = host.editor.m().appendStickerLane();
        com.huawei.hms.videoeditor.sdk.asset.c_2 heart =
                new com.huawei.hms.videoeditor.sdk.asset.c_2("heart.png", host.editorRef());
        assertTrue(stickers.insertAsset(heart, 1000, 2000));
        com.huawei.hms.videoeditor.sdk.asset.c_2 star =
                new com.huawei.hms.videoeditor.sdk.asset.c_2("star.png", host.editorRef());

        assertTrue(host.replaceSticker(stickers, 0, star));
        assertEquals("star.png", stickers.getAsset(0).path);
        assertEquals(1000, stickers.getAsset(0).startTime);
        assertEquals(3000, stickers.getAsset(0).endTime);
        EditorHost.tap(host.y.r, "Undo");
        assertEquals("heart.png", stickers.getAsset(0).path);
        assertEquals(1, stickers.assets.size());
        EditorHost.tap(host.y.r, "Redo");
        assertEquals("star.png", stickers.getAsset(0).path);
    }
}
