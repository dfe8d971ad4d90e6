package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment;
import com.huawei.hms.network.file.api.a_2;
import com.huawei.hms.network.file.core.f.c_2;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.mediacrop.fragment.MediaCropVideoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.materials.model.IxleZaContent;
import download.Progress;

/** The deferred actions: a searched sound effect becomes a clip, download progress reaches its listener, the crop length shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class ActionRunnableTest {

    @Test
    public void aSearchedSoundEffectIsAddedAsAClip() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("first", 1000, (short) 1000));
        ShadowLooper.idleMainLooper();
        AudioMaterialSearchPanelFragment panel = new AudioMaterialSearchPanelFragment();
        panel.F = host.viewModel;
        IxleZaContent effect = new IxleZaContent();
        effect.materialName = "bell";
        effect.localPath = AudioHost.wav("bell", 500, (short) 2000);

        new ActionRunnable(2, panel, effect).run();
        ShadowLooper.idleMainLooper();

        boolean found = false;
        for (HAEAsset asset : host.viewModel.l()) {
            found |= "bell.wav".equals(((AudioAsset) asset).audioName);
        }
        assertTrue(found);
    }

    @Test
    public void progressReachesTheListenerUnlessNoLongerWanted() {
        List<Progress> heard = new ArrayList<>();
        c_2 processor = new c_2() {
            @Override
            public void onProgress(Object task, Progress progress) {
            }
        };
        processor.a = new a_2();
        processor.b_3 = (request, progress) -> heard.add(progress);
        Progress half = new Progress(50, 100, 50, 10);

        new ActionRunnable(3, processor, half).run();
        processor.r = true;
        new ActionRunnable(3, processor, new Progress(60, 100, 60, 10)).run();

        assertEquals(1, heard.size());
        assertEquals(half, heard.get(0));
    }

    @Test
    public void theCropLengthShowsInWholeSeconds() {
        app.media.MediaInfo video = new app.media.MediaInfo();
        video.duration = 3_000;
        android.content.Intent intent = new android.content.Intent(RuntimeEnvironment.getApplication(),
                com.huawei.hms.videoeditor.ui.mediacrop.MediaCropActivity.class).putExtra("media_data", video)
                .putExtra("media_duration", video.duration);
        MediaCropVideoFragment fragment = (MediaCropVideoFragment) Robolectric.buildActivity(
                com.huawei.hms.videoeditor.ui.mediacrop.MediaCropActivity.class, intent).setup().get()
                .getSupportFragmentManager().getFragments().get(0);
        fragment.f0 = new TextView(RuntimeEnvironment.getApplication());
        HVEWordAsset clip = new HVEWordAsset(null, "clip");
        clip.startTime = 500;
        clip.endTime = 3_000;
        fragment.z = clip;

        new ActionRunnable(4, new MediaCropVideoFragment.c(fragment), new BigDecimal("2.5")).run();

        assertEquals("2.5 s selected", fragment.f0.getText().toString());
    }
}
