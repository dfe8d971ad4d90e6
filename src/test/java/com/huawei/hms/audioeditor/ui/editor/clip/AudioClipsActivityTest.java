package com.huawei.hms.audioeditor.ui.editor.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.audio.model.AudioSegment;
import app.audio.model.EditTask;
import app.audio.model.SegmentGroup;
import app.audio.model.TaskStats;
import encoder.EncodeExecutor;
import record.LocalRecord;
import storage.DataStore;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioClipsActivityTest {
    /** The host's export button opens the export screen, whose play button plays the mix of both lanes and whose export
     *  writes it into the default folder. */
    @Test
    public void theExportScreenPlaysAndWritesTheMix() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("mix-a", 200, (short) 3000));
        host.viewModel.addAudioAsset("mix-b", AudioHost.wav("mix-b", 200, (short) 1000), false);
        ShadowLooper.idleMainLooper();

        host.y.performClick();
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(AudioExportActivity.class.getName(), started.getComponent().getClassName());
        AudioExportActivity screen = Robolectric.buildActivity(AudioExportActivity.class, started).setup().get();

        screen.v.performClick();
        host.braveVel.awaitPlayback();
        ShadowLooper.idleMainLooper();
        // The bar followed the mix to its last chunk; at the end the play button is off.
        assertEquals(160, screen.s.getProgress());
        assertFalse(screen.v.isSelected());

        // The first export goes to the default folder, the external storage's Music folder.
        assertTrue(screen.V.endsWith("/external-files/" + android.os.Environment.DIRECTORY_MUSIC));
        screen.w.setText("mix");
        screen.findViewById(R.id.export_start).performClick();
        screen.exportThread.join(20000);
        EncodeExecutor.executor.submit(() -> { }).get(20, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();

        byte[] wav = Files.readAllBytes(new File(screen.V, "mix.wav").toPath());
        assertEquals(44 + 5 * 7056, wav.length);
        // Both lanes sound together: 3000 + 1000.
        assertEquals(4000, AudioHost.samples(java.util.Arrays.copyOfRange(wav, 44, 48))[0]);
    }

    /** Opened with a saved project's id, the editor shows its clips on their lanes, at their times and speeds, named
     *  after their files, and its export button opens the export screen. */
    @Test
    public void aSavedProjectReopensWithItsClips() throws Exception {
        EditTask saved = new EditTask("saved");
        saved.stats = new TaskStats();
        saved.stats.segments.add(group(segment(AudioHost.wav("saved-a", 1000, (short) 100), 0, 1f)));
        saved.stats.segments.add(group(segment(AudioHost.wav("saved-b", 1000, (short) 200), 400, 2f)));
        File json = new File(RuntimeEnvironment.getApplication().getFilesDir(), "saved.json");
        Files.write(json.toPath(), new Gson().toJson(saved).getBytes(StandardCharsets.UTF_8));
        LocalRecord record = new LocalRecord();
        record.projectId = "saved";
        record.filePath = json.getPath();
        DataStore.Holder.INSTANCE.save(record);

        AudioClipsActivity host = Robolectric.buildActivity(AudioClipsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AudioClipsActivity.class)
                        .putExtra(AudioClipsActivity.EXTRA_PROJECT_ID, "saved")).setup().get();
        ShadowLooper.idleMainLooper();

        HAEAsset a = host.viewModel.laneContainer.getLanes().get(0).assets.get(0);
        AudioAsset b = (AudioAsset) host.viewModel.laneContainer.getLanes().get(1).assets.get(0);
        assertEquals(1000, a.endTime);
        assertEquals(400, b.startTime);
        assertEquals(900, b.endTime);
        assertEquals(2f, b.getSpeed(), 0f);
        assertEquals(1000, host.braveVel.e.endTime);
        assertEquals(2, host.previewFragment.x.getItemCount());
        assertEquals("saved-a.wav", ((AudioAsset) a).audioName);
        assertEquals("saved-b.wav", b.audioName);

        assertTrue(host.y.isEnabled());
        host.y.performClick();
        assertEquals(AudioExportActivity.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    private static SegmentGroup group(AudioSegment segment) {
        SegmentGroup group = new SegmentGroup();
        group.segments = new ArrayList<>();
        group.segments.add(segment);
        return group;
    }

    private static AudioSegment segment(String path, long start, float speed) {
        AudioSegment segment = new AudioSegment();
        segment.path = path;
        segment.startTime = start;
        segment.speed = speed;
        return segment;
    }
}
