package com.huawei.hms.videoeditor.ui.material;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.zip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.sdk.asset.VideoAsset;
import com.huawei.hms.videoeditor.sdk.effect.HVEEffect;

import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.media.AnimationData;
import material.MaterialItem;

/** The animation panel's materials (columns, pages, downloads) and the in/out animations it puts on a clip. */
@RunWith(RobolectricTestRunner.class)
public class MaterialViewModelTest {
    @Rule
    public Server server = new Server();

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        HVEEditorLibraryApplication.setContext(app);
    }

    @Test
    public void columnOfTheAskedTypeGivesItsMaterials() throws Exception {
        serve(server.data, "columns/anim.json", "[{\"columnId\":\"anim\",\"contents\":[{\"appId\":\"a1\",\"name\":\"Fade\"}]}]");
        MaterialViewModel viewModel = new MaterialViewModel(app);

        viewModel.loadMaterialsFor("anim");
        await(() -> viewModel.materials.getValue() != null);

        assertEquals("Fade", viewModel.materials.getValue().get(0).name);
    }

    @Test
    public void lastPageIsFinished() throws Exception {
        serve(server.data, "contents/anim.json", "[{\"appId\":\"a1\"},{\"appId\":\"a2\",\"engineVersion\":\"1.0.0.1\"}]");
        MaterialViewModel viewModel = new MaterialViewModel(app);
        MaterialItem column = new MaterialItem();
        column.appId = "anim";

        viewModel.loadMaterialPage(column, 0);
        await(() -> viewModel.selectedMaterials.getValue() != null);

        assertEquals(2, viewModel.selectedMaterials.getValue().size());
        assertEquals(Boolean.TRUE, viewModel.loadingFinished.getValue());
    }

    @Test
    public void noneEntryLoadsNoPage() throws Exception {
        MaterialViewModel viewModel = new MaterialViewModel(app);
        MaterialItem none = MaterialViewModel.createNoneList().get(0);
        none.appId = "-1";

        viewModel.loadMaterialPage(none, 0);
        Thread.sleep(200);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertNull(viewModel.selectedMaterials.getValue());
        assertNull(viewModel.errorMessage.getValue());
        assertEquals("None", none.name);
    }

    @Test
    public void downloadedAnimationIsUnpacked() throws Exception {
        byte[] plain = zip("in.json");
        serve(server.data, "files/a1.zip", plain);
        MaterialItem item = new MaterialItem();
        item.appId = "a1";
        item.name = "Fade";
        item.type = 9;
        item.downloadUrl = server.base() + "/materials/files/a1.zip";
        item.md5 = sha256(plain);
        MaterialViewModel viewModel = new MaterialViewModel(app);

        viewModel.downloadMaterial(1, 4, item);
        await(() -> viewModel.decompressedItem.getValue() != null || viewModel.failedItem.getValue() != null);

        assertNotNull(viewModel.decompressedItem.getValue());
        assertTrue(new File(item.firstText, "in.json").isFile());
    }

    @Test
    public void inAndOutAnimationsAreAddedCollectedAndRemoved() {
        HuaweiVideoEditor editor = new HuaweiVideoEditor(720, 1280);
        VideoAsset clip = new VideoAsset(new WeakReference<>(editor), "clip.mp4", 5000, 2, 2);
        clip.startTime = 1000;
        clip.endTime = 6000;
        MaterialViewModel viewModel = new MaterialViewModel(app);
        viewModel.videoEditor = editor;
        Player player = new Player();

        HVEEffect in = viewModel.addAnimation(player, clip, "a1", "/m/a1", "Fade", 1000, 1800, true, false);
        viewModel.addAnimation(player, clip, "a2", "/m/a2", "Drop", 5200, 6000, false, false);
        HashMap<Integer, AnimationData> map = new HashMap<>();
        MaterialViewModel.collectAnimations(clip, map, HVEEffect.HVEEffectType.ANIMATION);

        assertEquals(Long.valueOf(1800), player.ranges.get(0)[1]);
        assertEquals("Add out animation", editor.b_3.stepName);
        assertSame(in, map.get(0).effect);
        assertSame(map.get(0), map.get(4));
        assertEquals(1800, map.get(0).endTime);
        assertEquals(5200, map.get(5).startTime);

        MaterialViewModel.removeAnimation(player, clip, map, 0);

        assertEquals(1, player.pauses);
        assertNull(map.get(0));
        assertEquals(1, clip.D(HVEEffect.HVEEffectType.ANIMATION).size());
        assertEquals("leave_animation", clip.D(HVEEffect.HVEEffectType.ANIMATION).get(0).G("animation_type"));
    }

    private static final class Player implements EditorProvider {
        final List<Long[]> ranges = new ArrayList<>();
        int pauses;

        @Override
        public void playRange(long start, long end) {
            ranges.add(new Long[] {start, end});
        }

        @Override
        public void pauseTimeLine() {
            pauses++;
        }
    }
}
