package com.huawei.hms.audioeditor.ui.editor.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.Gson;
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor;
import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.export.AudioExportActivity;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioBalancePanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioCopyPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioEffectFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVoiceChangeFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumePanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumeSpeedPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment;
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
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
import app.edit.EditorHost;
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

    /** Balance's preset goes on the selected clip's sound-field request, for its engine's sound ground stage; the panel
     *  shows each clip's own preset when it opens again. */
    @Test
    public void aBalancePresetStaysWithItsClip() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("balance", 1000, (short) 1000));
        AudioAsset clip = (AudioAsset) host.viewModel.o();
        AudioBalancePanelFragment panel = (AudioBalancePanelFragment) AudioHost.tapRow(host, 204);
        panel.requireView().findViewById(R.id.tv_balance_jazz).performClick();
        panel.seekBar.setProgress(6);
        AudioHost.tapWord(host, panel, "Back");

        assertEquals(1, clip.processor.requestParas.a);
        assertEquals(2, clip.processor.requestParas.intParams[0]);
        assertEquals(6, clip.processor.requestParas.intParams[1]);
        assertNotNull(clip.processor.soundGround);

        host.viewModel.addAudioAsset("other", AudioHost.wav("other", 1000, (short) 1000), false);
        ShadowLooper.idleMainLooper();
        AudioHost.tapRow(host, 204);
        assertEquals(Integer.valueOf(-1), panel.m0);
        AudioHost.tapWord(host, panel, "Back");
        host.viewModel.m(clip.y);
        ShadowLooper.idleMainLooper();
        AudioHost.tapRow(host, 204);
        assertEquals(Integer.valueOf(2), panel.m0);
        assertTrue(panel.requireView().findViewById(R.id.tv_balance_jazz).isSelected());
        assertEquals(6, panel.seekBar.getProgress());
    }

    /** Copy puts the selected clip again after it on its lane, a second copy after the first, or on a new lane at its
     *  time; undo takes each copy off in turn. */
    @Test
    public void copiesGoOnTheSameOrANewLaneAndUndoTakesThemOff() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("copy", 1000, (short) 1000));
        java.util.List<com.huawei.hms.audioeditor.sdk.lane.a_2> lanes = host.viewModel.laneContainer.getLanes();
        AudioCopyPanelFragment panel = (AudioCopyPanelFragment) AudioHost.tapRow(host, 206);
        AudioHost.tapWord(host, panel, "Same lane");
        AudioHost.tapWord(host, panel, "Copy");

        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
        assertEquals(2, lanes.get(0).assets.size());
        assertEquals(1000, lanes.get(0).assets.get(1).startTime);
        assertEquals(2000, host.braveVel.e.endTime);
        assertEquals(2, host.previewFragment.x.o.a().get(0).assets.size());
        AudioHost.tapRow(host, 206);
        AudioHost.tapWord(host, panel, "Copy");
        assertEquals(2000, lanes.get(0).assets.get(2).startTime);

        AudioHost.tapRow(host, 206);
        AudioHost.tapWord(host, panel, "New lane");
        AudioHost.tapWord(host, panel, "Copy");
        assertEquals(2, lanes.size());
        assertEquals(0, lanes.get(1).assets.get(0).startTime);

        AudioHost.tapMenu(host, R.id.menu_undo);
        assertEquals(1, lanes.size());
        AudioHost.tapMenu(host, R.id.menu_undo);
        assertEquals(2, lanes.get(0).assets.size());
        AudioHost.tapMenu(host, R.id.menu_undo);
        assertEquals(1, lanes.get(0).assets.size());
        assertEquals(1000, host.braveVel.e.endTime);
    }

    /** A voice goes on the selected clip as its sound type: the clip's export render is an octave up. */
    @Test
    public void aVoicePitchesTheClip() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.sine("voice", 1000));
        assertTrue(AudioHost.crossings(host, 0, 400) < 40);
        AudioVoiceChangeFragment panel = (AudioVoiceChangeFragment) AudioHost.tapRow(host, 207);
        AudioHost.tap(AudioHost.list(panel), 3);

        assertEquals(2f, ((AudioAsset) host.viewModel.o()).getSoundType(), 0f);
        assertEquals(2f, panel.D, 0f);
        assertTrue(AudioHost.list(panel).findViewHolderForAdapterPosition(3).itemView.isSelected());
        assertTrue(AudioHost.crossings(host, 0, 400) > 60);
        AudioHost.tapWord(host, panel, "Back");
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
    }

    /** An effect chosen and applied goes on the selected clip: the clip's export render is an octave up. The panel opens
     *  on the selected clip's own effect, which Apply keeps. */
    @Test
    public void anEffectPitchesTheClip() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.sine("effect", 1000));
        AudioEffectFragment panel = (AudioEffectFragment) AudioHost.tapRow(host, 211);
        AudioHost.tap(AudioHost.list(panel), 3);
        AudioHost.tapWord(host, panel, "Apply");

        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
        assertEquals(2f, ((AudioAsset) host.viewModel.o()).getSoundType(), 0f);
        assertTrue(AudioHost.crossings(host, 0, 400) > 60);

        host.viewModel.addAudioAsset("plain", AudioHost.sine("plain", 1000), false);
        ShadowLooper.idleMainLooper();
        AudioHost.tapRow(host, 211);
        assertEquals(0, panel.list.chosen);
        AudioHost.tapWord(host, panel, "Apply");
        assertEquals(0f, ((AudioAsset) host.viewModel.o()).getSoundType(), 0f);
    }

    /** A step back during a play pauses the engine at the position the bar shows. */
    @Test
    public void aStepBackDuringAPlayPausesTheEngineThere() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("stepback", 2000, (short) 1000));
        DefaultPlayControlView bar = host.playController.b;
        host.previewFragment.playButton.performClick();
        Thread.sleep(400);
        ShadowLooper.idleMainLooper();

        bar.back.performClick();
        host.braveVel.awaitPlayback();
        ShadowLooper.idleMainLooper();

        assertFalse(host.previewFragment.playButton.isSelected());
        assertEquals(bar.A, host.braveVel.e.currentTime);
    }

    /** The play bar's clip button plays the selected clip's range only, and is off again when it has played. */
    @Test
    public void thePlayBarPlaysOnlyTheSelectedClip() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("whole", 2000, (short) 1000));
        host.viewModel.addAudioAsset("short", AudioHost.wav("short", 500, (short) 1000), false);
        ShadowLooper.idleMainLooper();
        DefaultPlayControlView bar = host.playController.b;

        bar.p.performClick();
        assertTrue(bar.p.isSelected());
        host.braveVel.awaitPlayback();
        ShadowLooper.idleMainLooper();

        assertEquals(500, host.braveVel.e.currentTime);
        assertEquals(Long.valueOf(480), host.viewModel.position.getValue());
        assertEquals(480, bar.A);
        assertFalse(bar.p.isSelected());
        assertFalse(bar.o.isSelected());
    }

    /** Play clip, then -0.1s, tapped where they show: the clip button shows paused with the engine, and one tap on it
     *  plays again, from the new position. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void playClipAfterAStepBackPlaysAtOneTap() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("clip-back", 2000, (short) 1000));
        DefaultPlayControlView bar = host.playController.b;
        EditorHost.touch(bar.p);
        Thread.sleep(400);
        EditorHost.touch(bar.back);
        assertFalse(bar.p.isSelected());

        long back = bar.A;
        EditorHost.touch(bar.p);
        assertTrue(bar.p.isSelected());
        assertEquals(HuaweiAudioEditor.State.PLAY, host.braveVel.a.a);
        assertTrue(back > 0 && host.braveVel.e.currentTime >= back && host.braveVel.e.currentTime < back + 200);
        host.braveVel.awaitPlayback();
    }

    /** Split (at the middle, where a swipe of the timeline leaves the play position) and Delete, touched where they
     *  show, are undo steps: Split shows both parts' strips at once, each over its part's span; 撤销 after Split gives
     *  the one clip back, 重做 splits it again, 撤销 after Delete gives the clip back. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void splitAndDeleteAreUndoSteps() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("split", 1000, (short) 1000));
        java.util.List<HAEAsset> clips = host.viewModel.laneContainer.getLanes().get(0).assets;
        MLTimelineView ruler = host.previewFragment.timelineLayout;
        AudioHost.scroll(ruler, (int) Math.round(ruler.getTotalWidth() / 2) - host.previewFragment.u.getScrollX());
        android.view.View menu = AudioHost.touchRow(host, 200).requireView();
        assertEquals(2, clips.size());
        for (HAEAsset clip : clips) {
            com.huawei.hms.audioeditor.ui.editor.trackview.view.WaveTrackView strip = AudioHost.strip(host, clip);
            assertTrue(strip.isShown());
            assertEquals(clip.startTime, strip.startTime);
            assertEquals(clip.endTime - clip.startTime, strip.trackDuration);
        }
        AudioHost.touchMenu(host, menu.findViewById(R.id.menu_undo));
        assertEquals(1, clips.size());
        assertEquals(1000, clips.get(0).endTime);
        AudioHost.touchMenu(host, menu.findViewById(R.id.menu_redo));
        assertEquals(2, clips.size());

        HAEAsset deleted = host.viewModel.o();
        AudioHost.touchRow(host, 201);
        assertEquals(1, clips.size());
        AudioHost.touchMenu(host, menu.findViewById(R.id.menu_undo));
        assertEquals(2, clips.size());
        assertTrue(clips.contains(deleted));
    }

    /** On the first menu page, Sound effect, touched where a swipe of the menu shows it, opens its panel. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void soundEffectOpensWhereASwipeOfTheMenuShowsIt() throws Exception {
        AudioClipsActivity host = AudioHost.open(null);
        assertTrue(AudioHost.touchRow(host, 102) instanceof SoundEffectPanelFragment);
    }

    /** The back key in each panel that doesn't handle it itself (each opened by its menu entry, touched where it shows)
     *  goes back to the menu, the editor open. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backInEachPanelShowsTheMenu() throws Exception {
        AudioClipsActivity host = AudioHost.open(null);
        for (int entry : new int[] {R.id.menu_tts, R.id.menu_material, 204, 206, 207, 208, 211}) {
            if (entry == 204) {
                host.viewModel.addAudioAsset("back", AudioHost.wav("back", 1000, (short) 1000), false);
                ShadowLooper.idleMainLooper();
            }
            if (entry > 211) {
                AudioHost.touchMenu(host, AudioHost.shown(host).requireView().findViewById(entry));
            } else {
                AudioHost.touchRow(host, entry);
            }
            assertNotEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
            host.onBackPressed();
            ShadowLooper.idleMainLooper();
            assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
            assertTrue(AudioHost.shown(host).isVisible());
            assertFalse(host.isFinishing());
        }
    }

    /** Panels closed by their own buttons, touched where they show (Volume's and Speed's sure, Balance's Back), or by the
     *  back key stay closed: the back key in another panel or at the menu shows none of them; at the menu it leaves the
     *  editor. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void backAtTheMenuShowsNoClosedPanel() throws Exception {
        for (int closed : new int[] {1, 3}) {
            AudioClipsActivity host = AudioHost.open(AudioHost.wav("closed" + closed, 1000, (short) 1000));
            java.util.List<androidx.fragment.app.Fragment> panels = new ArrayList<>();
            panels.add(AudioHost.touchRow(host, 202));
            EditorHost.touch(((AudioVolumePanelFragment) panels.get(0)).sureButton);
            if (closed == 3) {
                panels.add(AudioHost.touchRow(host, 204));
                EditorHost.touch(panels.get(1).requireView(), "Back");
                panels.add(AudioHost.touchRow(host, 203));
                host.onBackPressed();
                ShadowLooper.idleMainLooper();
                for (androidx.fragment.app.Fragment panel : panels) {
                    assertFalse(panel.isVisible());
                }
                panels.add(AudioHost.touchRow(host, 203));
                EditorHost.touch(((AudioVolumeSpeedPanelFragment) panels.get(3)).sureButton);
            }
            assertTrue(AudioHost.shown(host).isVisible());
            assertEquals(0, AudioHost.shown(host).getParentFragmentManager().getBackStackEntryCount());
            host.onBackPressed();
            ShadowLooper.idleMainLooper();
            for (androidx.fragment.app.Fragment panel : panels) {
                assertFalse(panel.isVisible());
            }
            assertTrue(host.isFinishing());
        }
    }

    /** An editor opened again has only its own edits to undo: after a Split in an editor left by the back key, a Split
     *  in the next one (touched where they show) is undone by 撤销, a second 撤销 changes nothing, and 重做 splits again. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anEditorOpenedAgainUndoesOnlyItsOwnEdits() throws Exception {
        java.util.List<HAEAsset> closed = null;
        for (String name : new String[] {"left", "again"}) {
            AudioClipsActivity host = AudioHost.open(AudioHost.wav(name, 1000, (short) 1000));
            java.util.List<HAEAsset> clips = host.viewModel.laneContainer.getLanes().get(0).assets;
            MLTimelineView ruler = host.previewFragment.timelineLayout;
            AudioHost.scroll(ruler, (int) Math.round(ruler.getTotalWidth() / 2) - host.previewFragment.u.getScrollX());
            android.view.View menu = AudioHost.touchRow(host, 200).requireView();
            assertEquals(2, clips.size());
            if (closed == null) {
                closed = clips;
                host.onBackPressed();
                ShadowLooper.idleMainLooper();
                assertTrue(host.isFinishing());
                continue;
            }
            AudioHost.touchMenu(host, menu.findViewById(R.id.menu_undo));
            assertEquals(1, clips.size());
            AudioHost.touchMenu(host, menu.findViewById(R.id.menu_undo));
            assertEquals(1, clips.size());
            assertEquals(2, closed.size());
            AudioHost.touchMenu(host, menu.findViewById(R.id.menu_redo));
            assertEquals(2, clips.size());
        }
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
