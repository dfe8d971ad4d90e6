package com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.awaitDownloads;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.material.MaterialViewModel;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.TextPanelTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Collections;

import app.edit.EditorHost;
import kitserver.KitServer;
import kitserver.MaterialRoutes;

/** A template picked in the menu's template panel is fetched and adds its text at the playhead. */
@RunWith(RobolectricTestRunner.class)
public class TextTemplatePanelTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;

    @After
    public void tearDown() throws Exception {
        awaitDownloads();
        server.stop();
    }

    @Test
    public void aPickedTemplateAddsItsText() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        File data = folder.newFolder("data");
        MaterialRoutes.register();
        server = KitServer.start(data);
        app.materials.listeners.EffectCallback.instance = null;
        app.materials2.MaterialsManager.updateTimeStore.editor.clear().commit();
        serve(data, "columns/text_templates.json", "[{\"columnId\":\"text_templates\",\"contents\":"
                + "[{\"id\":\"titles\",\"columnId\":\"titles\",\"columnName\":\"Titles\"}]}]");
        TextPanelTest.material(data, server, "titles", "Hello", 13);
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.scrollTo(host, 1000);

        EditorHost.tap(host.menu.getView(), "Template");
        TextTemplatePanelFragment panel = (TextTemplatePanelFragment) host.panel;
        // a first open: the column list arrives twice, and the pages are built again
        int[] arrived = {0};
        new ViewModelProvider(panel).get(MaterialViewModel.class).materials.observeForever(columns -> arrived[0]++);
        await(() -> arrived[0] >= 2);
        RecyclerView.ViewHolder[] row = new RecyclerView.ViewHolder[1];
        await(() -> {
            for (Fragment page : panel.getChildFragmentManager().getFragments()) {
                RecyclerView list = ((TextTemplateItemFragment) page).list;
                row[0] = list == null ? null : list.findViewHolderForAdapterPosition(0);
            }
            return row[0] != null;
        });
        row[0].itemView.performClick();
        await(() -> !host.editor.m().stickerLanes.isEmpty());

        HVEWordAsset text = (HVEWordAsset) host.editor.m().stickerLanes.get(0).getAsset(0);
        assertEquals("Hello", text.N0());
        assertEquals(HVEWordAsset.HVEWordAssetType.NORMAL_TEMPLATE, text.g0);
        assertEquals(Collections.singletonList("Hello"), text.f0);
        assertEquals(1000, text.startTime);
        EditorHost.tap(panel.getView(), "Done");
        assertNull(host.panel);
    }
}
