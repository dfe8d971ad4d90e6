package crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.graphics.RectF;

import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.bean.HVECut;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.EditorHost;

/** A crop box dragged past the frame is held inside it, then put on a clip, undone and redone. */
@RunWith(RobolectricTestRunner.class)
public class CropControllerTest {

    @Test
    public void cropBoxStaysInTheFrameAndCropsTheClip() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        VideoAsset video = (VideoAsset) host.main().getAsset(0);
        RectF frame = new RectF(0F, 0F, 1000F, 500F);
        CropController controller = new CropController(frame, new RectF(-100F, 50F, 600F, 700F));
        controller.setSelectedEdge(3);
        assertEquals(3, controller.selectedEdge);
        RectF box = controller.cropRect.bounds;
        assertEquals(new RectF(0F, 50F, 600F, 500F), box);

        HVECut cut = new HVECut(box.left / frame.width(), box.top / frame.height(),
                box.right / frame.width(), box.bottom / frame.height(), box.width(), box.height());
        assertTrue(host.crop(host.main(), 0, cut, 0F));
        assertSame(cut, video.getCut());
        EditorHost.tap(host.y.r, "Undo");
        assertNull(video.getCut());
        EditorHost.tap(host.y.r, "Redo");
        assertSame(cut, video.getCut());
    }

    @Test
    public void cornerOnlyRefusesASingleEdge() {
        CropController controller = new CropController(new RectF(0F, 0F, 100F, 100F), new RectF(10F, 10F, 90F, 90F));
        controller.cornerOnly = true;
        controller.setSelectedEdge(6);
        assertThrows(IllegalArgumentException.class, () -> controller.setSelectedEdge(2));
        assertThrows(IllegalArgumentException.class, () -> controller.setSelectedEdge(5));
        assertEquals(6, controller.selectedEdge);
    }
}
