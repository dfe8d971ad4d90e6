package talrolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import com.huawei.hms.videoeditor.ui.mediapick.adapter.MaterialItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.MediaInfo;
import material.MaterialItem;

/** The picker's material rows outside select mode: a tap picks the material as a picture, filled from it once. */
@RunWith(RobolectricTestRunner.class)
public class MaterialItemClickListenerTest {

    @Test
    public void tapPicksTheMaterialFilledOnce() {
        MaterialItem material = new MaterialItem();
        material.id = "p1";
        material.sourceUrl = "/materials/p1.png";
        material.fileName = "p1.png";
        material.title = "first";
        MaterialItemAdapter adapter = new MaterialItemAdapter();
        adapter.rows.add(material);
        MaterialItemAdapter.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(row, 0);

        row.itemView.performClick();
        material.title = "renamed";
        row.itemView.performClick();

        MediaInfo picked = (MediaInfo) adapter.picked.get(0);
        assertSame(picked, adapter.picked.get(1));
        assertEquals("/materials/p1.png", picked.sourcePath);
        assertEquals("image", picked.mimeType);
        assertEquals("first", picked.title);
    }
}
