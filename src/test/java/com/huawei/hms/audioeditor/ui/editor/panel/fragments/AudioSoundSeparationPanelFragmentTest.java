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

    /** The clip's menu page's row (Separation 209, Accompaniment 210), tapped. */
    private static BaseSeparationPanelFragment open(AudioClipsActivity host, int row) throws InterruptedException {
        BaseSeparationPanelFragment panel = (BaseSeparationPanelFragment) AudioHost.tapNetworkRow(host, row);
        await(() -> !panel.instrumentBeans.isEmpty());
        return panel;
    }

    /** Checks the row of the instrument as the user does. */
    private static SeparationBean check(BaseSeparationPanelFragment panel, String instrument) {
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
    public void separatesTwoInstrumentsAndAddsTheirTracksAsClips() throws Exception {
        String song = AudioHost.wav("song", 1000, (short) 3000);
        File drumsOut = result(song, "drums");
        File bassOut = result(song, "bass");
        File folder = drumsOut.getParentFile();
        AudioClipsActivity host = AudioHost.open(song);
        BaseSeparationPanelFragment panel = open(host, 209);

        // mode 1 lists the instruments other than vocals and accompaniment
        assertEquals(List.of("drums", "bass", "piano", "other"), rows(panel));
        assertEquals(4, panel.instrumentRecycler.getAdapter().getItemCount());

        SeparationBean drums = check(panel, "drums");
        SeparationBean bass = check(panel, "bass");
        assertTrue(panel.beginExtractButton.isEnabled());
        panel.beginExtractButton.performClick();
        assertEquals(SeparationBean.STATUS_EXTRACT_ING, drums.getStatus());

        await(() -> drums.getStatus() == SeparationBean.STATUS_EXTRACT_SUCCESS
                && bass.getStatus() == SeparationBean.STATUS_EXTRACT_SUCCESS && clips(host).size() == 3);
        assertEquals(drumsOut.getPath(), drums.getOutAudioPath());
        assertEquals(bassOut.getPath(), bass.getOutAudioPath());
        assertArrayEquals(Files.readAllBytes(new File(song).toPath()), Files.readAllBytes(drumsOut.toPath()));
        // the stored state of this audio keeps the results
        List<String> done = new ArrayList<>();
        for (SeparationBean stored : SeparationTask.getBeans(song)) {
            if (stored.getStatus() == SeparationBean.STATUS_EXTRACT_SUCCESS) {
                assertEquals(new File(folder, "song_" + stored.getInstrument() + ".wav").getPath(), stored.getOutAudioPath());
                done.add(stored.getInstrument());
            }
        }
        assertEquals(2, done.size());
        assertTrue(done.containsAll(List.of("drums", "bass")));
        // and the tracks are on the timeline
        assertTrue(clips(host).toString(), clips(host).containsAll(List.of(drumsOut.getPath(), bassOut.getPath())));
        assertEquals(View.GONE, panel.cancelExtractButton.getVisibility());
    }

    /** Accompaniment lists the vocals and the accompaniment; the extracted vocals are added as a clip. */
    @Test
    public void accompanimentExtractsTheVocals() throws Exception {
        String song = AudioHost.wav("duet", 1000, (short) 3000);
        File vocals = result(song, "vocals");
        AudioClipsActivity host = AudioHost.open(song);
        BaseSeparationPanelFragment panel = open(host, 210);

        assertEquals(List.of("vocals", "accomp"), rows(panel));
        SeparationBean voice = check(panel, "vocals");
        panel.beginExtractButton.performClick();
        await(() -> voice.getStatus() == SeparationBean.STATUS_EXTRACT_SUCCESS && clips(host).size() == 2);
        assertTrue(clips(host).contains(vocals.getPath()));
    }

    /** The result the server makes of song for instrument, which is the same audio: the media reader reads it there. */
    private static File result(String song, String instrument) throws Exception {
        File out = new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "separation/" + new File(song).getName().replace(".wav", "_" + instrument + ".wav"));
        out.getParentFile().mkdirs();
        Files.copy(new File(song).toPath(), out.toPath());
        AudioHost.register(out.getPath());
        return out;
    }

    /** The instruments of the panel's rows. */
    private static List<String> rows(BaseSeparationPanelFragment panel) {
        List<String> rows = new ArrayList<>();
        for (SeparationBean bean : panel.instrumentBeans) {
            rows.add(bean.getInstrument());
        }
        return rows;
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
        BaseSeparationPanelFragment panel = open(host, 209);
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
