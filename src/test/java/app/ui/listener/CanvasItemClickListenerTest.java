package app.ui.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.huawei.hms.videoeditor.sdk.asset.HVEEffectAsset;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.edit.EditorHost;
import material.MaterialItem;

/** Choosing a canvas material puts its picture behind the selected clip as one undoable step. */
@RunWith(RobolectricTestRunner.class)
public class CanvasItemClickListenerTest {

    private static MaterialItem material(String id, String path) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        item.localPath = path;
        return item;
    }

    @After
    public void clearSelection() {
        Oa.selected = null;
    }

    @Test
    public void aDownloadedMaterialBecomesTheClipsBackground() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000), EditorHost.image("b"));
        CanvasBackgroundFragment panel = new CanvasBackgroundFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        File folder = new File(host.getCacheDir(), "canvas_sea");
        folder.mkdirs();
        String picture = EditorHost.image("sea");
        File inFolder = new File(folder, "sea.png");
        assertTrue(new File(picture).renameTo(inFolder));
        MaterialItem sea = material("sea", folder.getPath());
        MaterialItem sky = material("sky", "");
        panel.N.add(sea);
        panel.N.add(sky);
        HVEEffectAsset first = (HVEEffectAsset) host.main().getAsset(0);
        HVEEffectAsset second = (HVEEffectAsset) host.main().getAsset(1);
        Oa.selected = first;
        ImageView icon = new ImageView(host);
        ProgressBar loading = new ProgressBar(host);

        new CanvasItemClickListener(panel.K, sea, 0, 0, icon, loading).onClick(icon);
        assertEquals(0, panel.K.v);
        assertEquals(inFolder.getPath(), CanvasBackgroundFragment.y0);
        assertEquals("sea", panel.U);
        assertEquals(inFolder.getPath(), first.canvas.value);
        assertNull(second.canvas);
        assertEquals(1, host.editor.b_3.done.size());
        assertTrue(host.undo());
        assertNull(first.canvas);
        assertTrue(host.redo());
        assertEquals(inFolder.getPath(), first.canvas.value);

        // The same row again changes nothing; a material not on the device is fetched instead.
        new CanvasItemClickListener(panel.K, sea, 0, 0, icon, loading).onClick(icon);
        assertEquals(1, host.editor.b_3.done.size());
        new CanvasItemClickListener(panel.K, sky, 1, 1, icon, loading).onClick(icon);
        assertEquals(Integer.valueOf(1), panel.K.w.get("sky"));
        assertEquals(View.GONE, icon.getVisibility());
        assertEquals(View.VISIBLE, loading.getVisibility());
    }
}
