package talrolia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.huawei.hms.videoeditor.ui.mediapick.adapter.MaterialItemAdapter;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.media.MediaInfo;
import material.MaterialItem;

/** The picker's material rows in select mode: a fetched material is chosen and picked; a missing one is fetched first. */
@RunWith(RobolectricTestRunner.class)
public class MaterialItemSelectListenerTest {

    @Test
    public void fetchedMaterialIsChosenAndPickedWithItsSource() {
        MaterialItemFragment page = page(material("m1", "/materials/m1.mp4"));

        MaterialItemAdapter.ViewHolder row = tap(page, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, page.D.u);
        assertSame(page.H.get(0), page.E.p.getValue());
        MediaInfo picked = (MediaInfo) page.D.picked.get(0);
        // The picked item carries the material's file under the name the pickers set.
        assertEquals("/materials/m1.mp4", picked.sourcePath);
        assertEquals("video/mp4", picked.mimeType);
        assertEquals("material", picked.cover);

        row.itemView.performClick();
        assertEquals(-1, page.D.u);
        // Picked again, still with its first source.
        assertSame(picked, page.D.picked.get(1));
    }

    @Test
    public void missingMaterialIsFetchedOnce() {
        MaterialItemFragment page = page(material("m2", null));

        MaterialItemAdapter.ViewHolder row = tap(page, 0);

        assertTrue(page.D.r.containsKey("m2"));
        assertEquals(View.INVISIBLE, row.r.getVisibility());
        assertEquals(View.VISIBLE, row.s.getVisibility());
        assertTrue(page.D.picked.isEmpty());
    }

    private static MaterialItem material(String id, String sourceUrl) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        item.sourceUrl = sourceUrl;
        item.fileName = id + ".mp4";
        item.title = id;
        return item;
    }

    private static MaterialItemFragment page(MaterialItem material) {
        MaterialItemFragment page = new MaterialItemFragment();
        page.H.add(material);
        page.D.rows.add(material);
        page.D.A = true;
        page.D.v = new MaterialItemFragment.b(page);
        page.F.pages = new com.huawei.hms.videoeditor.ui.material.MaterialPageViewModel(RuntimeEnvironment.getApplication());
        return page;
    }

    private static MaterialItemAdapter.ViewHolder tap(MaterialItemFragment page, int position) {
        MaterialItemAdapter.ViewHolder row = page.D.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        page.D.onBindViewHolder(row, position);
        row.itemView.performClick();
        return row;
    }
}
