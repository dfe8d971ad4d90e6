package com.huawei.hms.videoeditor.ui.mediapick;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.await;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.freshColumnList;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.freshContentList;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.sha256;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.huawei.hms.videoeditor.sdk.asset.HVEAsset;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity;
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import app.edit.EditorHost;
import app.utils2.CommonUtils;
import material.MaterialItem;

/** The picker's material tab: a material of the server's picker column is fetched, picked and added to the editor. */
@RunWith(RobolectricTestRunner.class)
public class MaterialTabTest {
    @Rule
    public Server server = new Server();

    @Test
    public void aFetchedMaterialIsPickedAndAdded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MediaPickActivity.MEDIA_ACCESS);
        byte[] clip = "a clip".getBytes();
        serve(server.data, "files/wave.mp4", clip);
        serve(server.data, "columns/110000000000000011.json", "[{\"columnId\":\"intro\",\"columnName\":\"Intro\"}]");
        serve(server.data, "contents/intro.json", "[{\"id\":\"m1\",\"contentId\":\"m1\",\"materialId\":\"m1\",\"name\":\"Wave\","
                + "\"fileName\":\"wave.mp4\",\"type\":1,\"downloadUrl\":\"" + server.base() + "/materials/files/wave.mp4\","
                + "\"checksum\":\"" + sha256(clip) + "\"}]");
        freshColumnList("110000000000000011");
        freshContentList("intro");
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.tap(host.tracks.getView(), "Add");
        MediaPickActivity picker = EditorHost.started(host, MediaPickActivity.class);
        View screen = picker.getWindow().getDecorView();

        EditorHost.tap(screen, "Material");
        EditorHost.tapRow(screen, "Wave");
        MaterialItemFragment page = (MaterialItemFragment) picker.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments().get(0);
        await(() -> !CommonUtils.isBlank(((MaterialItem) page.H.get(0)).sourceUrl));
        EditorHost.video(new File(((MaterialItem) page.H.get(0)).sourceUrl), 2000);
        EditorHost.tap(screen, "Wave");
        EditorHost.tap(screen, "Add");
        EditorHost.returnResult(picker, host);

        HVEAsset added = host.main().getAsset(1);
        assertEquals("m1.mp4 5000..7000", new File(added.path).getName() + " " + added.startTime + ".." + added.endTime);
    }
}
