package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.sdk.bean.SeparationBean;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.network2.NetworkMonitor;
import cloud.SeparationTask;
import kitserver.KitServer;
import kitserver.SeparationRoutes;

/** The separation panel as the audio editor opens it, against the separation server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioSoundSeparationPanelFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private KitServer server;

    @Before
    public void setUp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        NetworkMonitor.instance = null;
        SeparationTask.cache.clear();
        SeparationRoutes.register();
        server = KitServer.start(folder.newFolder("data"));
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            // the status queries come POLL_MILLIS apart on the main thread
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    private static AudioSoundSeparationPanelFragment open(AudioClipsActivity host) throws InterruptedException {
        host.navController.navigate(R.id.audioSoundSeparationPanelFragment);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment nav = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.audio_nav_host);
        AudioSoundSeparationPanelFragment panel = null;
        for (Fragment fragment : nav.getChildFragmentManager().getFragments()) {
            if (fragment instanceof AudioSoundSeparationPanelFragment) {
                panel = (AudioSoundSeparationPanelFragment) fragment;
            }
        }
        AudioSoundSeparationPanelFragment shown = panel;
        await(() -> !shown.instrumentBeans.isEmpty());
        return panel;
    }

    /** Checks the row of the instrument as the user does. */
    private static SeparationBean check(AudioSoundSeparationPanelFragment panel, String instrument) {
        RecyclerView list = panel.instrumentRecycler;
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        for (int i = 0; i < panel.instrumentBeans.size(); i++) {
            if (panel.instrumentBeans.get(i).getInstrument().equals(instrument)) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                return panel.instrumentBeans.get(i);
            }
        }
        throw new AssertionError("no row " + instrument);
    }

    @Test
    public void separatesTheClipAndAddsTheTrackAsAClip() throws Exception {
        String song = AudioHost.wav("song", 1000, (short) 3000);
        // the result the server makes from the upload is the same audio: let the media reader read it there
        File out = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "separation"), "song_drums.wav");
        out.getParentFile().mkdirs();
        Files.copy(new File(song).toPath(), out.toPath());
        AudioHost.register(out.getPath());
        AudioClipsActivity host = AudioHost.open(song);
        AudioSoundSeparationPanelFragment panel = open(host);

        // mode 1 lists the instruments other than vocals and accompaniment
        List<String> rows = new ArrayList<>();
        for (SeparationBean bean : panel.instrumentBeans) {
            rows.add(bean.getInstrument());
        }
        assertEquals(List.of("drums", "bass", "piano", "other"), rows);
        assertEquals(4, panel.instrumentRecycler.getAdapter().getItemCount());

        SeparationBean drums = check(panel, "drums");
        assertTrue(panel.beginExtractButton.isEnabled());
        panel.beginExtractButton.performClick();
        assertEquals(SeparationBean.STATUS_EXTRACT_ING, drums.getStatus());

        await(() -> drums.getStatus() == SeparationBean.STATUS_EXTRACT_SUCCESS && clips(host).size() == 2);
        assertEquals(SeparationBean.STATUS_EXTRACT_SUCCESS, drums.getStatus());
        assertEquals(out.getPath(), drums.getOutAudioPath());
        assertArrayEquals(Files.readAllBytes(new File(song).toPath()), Files.readAllBytes(out.toPath()));
        // the stored state of this audio keeps the result
        SeparationBean stored = SeparationTask.getBeans(song).get(0);
        assertEquals(out.getPath(), stored.getOutAudioPath());
        assertEquals(SeparationBean.STATUS_EXTRACT_SUCCESS, stored.getStatus());
        // and the track is on the timeline
        assertTrue(clips(host).toString(), clips(host).contains(out.getPath()));
        assertEquals(View.GONE, panel.cancelExtractButton.getVisibility());
    }

    /** The paths of the clips on the editor's lanes. */
    private static List<String> clips(AudioClipsActivity host) {
        List<String> paths = new ArrayList<>();
        for (com.huawei.hms.audioeditor.sdk.lane.a_2 lane : host.braveVel.e.getLanes()) {
            for (HAEAsset asset : lane.assets) {
                paths.add(asset.path);
            }
        }
        return paths;
    }

    @Test
    public void withTheServerDownTheRowFails() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("tune", 1000, (short) 3000));
        AudioSoundSeparationPanelFragment panel = open(host);
        SeparationBean bass = check(panel, "bass");
        server.stop();
        server = null;

        panel.beginExtractButton.performClick();
        await(() -> bass.getStatus() == SeparationBean.STATUS_EXTRACT_FAIL);

        assertEquals(SeparationBean.STATUS_EXTRACT_FAIL, bass.getStatus());
        CheckBox row = (CheckBox) panel.instrumentRecycler.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(row.getText().toString(), row.getText().toString().endsWith(
                RuntimeEnvironment.getApplication().getString(R.string.extract_failed)));
    }
}
