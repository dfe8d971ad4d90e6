package app.ui.adapter;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.KEY;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.encrypt;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.ui.common.BaseFragment;
import com.huawei.hms.videoeditor.ui.material.AssetViewModel;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment$b;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.materials.listeners.EffectResult;
import material.MaterialItem;

/** The effect list's rows: a downloaded effect is chosen or unchosen; one not on the device is fetched first. */
@RunWith(RobolectricTestRunner.class)
public class ItemClickListenerTest {

    @Rule
    public Server server = new Server();

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        HVEEditorLibraryApplication.setContext(app);
    }

    @Test
    public void downloadedEffectIsChosenThenUnchosen() {
        MaterialItem effect = item("e1");
        effect.localPath = "/effects/e1";
        EffectItemFragment page = page(effect);

        tap(page, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, page.z.A);
        assertSame(effect, page.E.p.getValue());
        assertEquals(Boolean.FALSE, page.E.q.getValue());

        tap(page, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, page.z.A);
        assertEquals(Boolean.TRUE, page.E.q.getValue());
    }

    @Test
    public void effectNotOnTheDeviceIsFetchedAndReported() throws Exception {
        byte[] encrypted = encrypt(zip("a.txt"));
        serve(server.data, "files/e2.zip", encrypted);
        serve(server.data, "download/e2.json", "{\"file\":\"e2.zip\",\"key\":\"" + KEY + "\"}");
        MaterialItem effect = item("e2");
        effect.checksum = sha256(encrypted);
        EffectItemFragment page = page(effect);
        AssetViewModel model = new AssetViewModel(app);
        page.F.s = model.manager;

        tap(page, 0);
        for (int i = 0; i < 1000 && model.status.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        EffectResult result = model.status.getValue();
        assertNotNull(result);
        assertEquals(0, result.position);
        assertEquals(-1, result.getPreviousPosition());
        assertSame(effect, result.getItem());
        assertEquals(0, page.z.A);
        assertTrue(new File(effect.localPath, "a.txt").isFile());
    }

    private static MaterialItem item(String id) {
        MaterialItem item = new MaterialItem();
        item.id = id;
        item.contentId = id;
        item.name = "Glow";
        item.type = 4;
        return item;
    }

    private static EffectItemFragment page(MaterialItem effect) {
        EffectItemFragment page = new EffectItemFragment();
        page.H.add(effect);
        page.z.rows.add(effect);
        page.z.B = new EffectItemFragment$b(page);
        return page;
    }

    /** Taps the row at position of the page's list, laid out. */
    private void tap(EffectItemFragment page, int position) {
        RecyclerView list = BaseFragment.list(app, page.z);
        int size = View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY);
        list.measure(size, size);
        list.layout(0, 0, 500, 500);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
