package com.huawei.hms.audioeditor.ui.editor.panel.fragments;

import static com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.serve;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.videoeditor.ui.material.MaterialPageViewModelTest.Server;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import app.materials.model.IxleZaContent;

/** The sound effect panels as the audio editor opens them: columns, a page of effects, download, and the effect added as a
 *  clip. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class AudioMaterialPanelFragmentTest {
    @Rule
    public Server server = new Server();

    @Before
    public void setUp() throws Exception {
        write("columns/sound_section.json", "[{\"id\":\"c1\",\"columnName\":\"Effects\","
                + "\"children\":[{\"id\":\"c11\",\"columnName\":\"Nature\"}]}]");
        write("contents/c1.json", "[{\"contentId\":\"e1\",\"contentName\":\"Rain\"},{\"contentId\":\"e2\",\"contentName\":\"Wind\"}]");
        write("download/e1.json", "{\"file\":\"e1.wav\"}");
        serve(server.data, "files/e1.wav", Files.readAllBytes(Paths.get(AudioHost.wav("rain", 1000, (short) 3000))));
    }

    @Test
    public void chosenEffectIsDownloadedAndAddedAsAClip() throws Exception {
        AudioClipsActivity host = AudioHost.open(null);
        AudioHost.tapRow(host, 104);
        AudioMaterialPanelFragment panel = await(host);

        // the column tabs: the inserted "all" entry, then the child column
        assertEquals(2, panel.primaryItems.size());
        assertEquals("c1", ((IxleZaContent) panel.primaryItems.get(0)).materialId);
        assertEquals("Nature", ((IxleZaContent) panel.primaryItems.get(1)).materialName);
        SoundEffectItemFragment page = panel.soundEffectFragment;
        await(() -> page.items != null && page.items.size() == 2);
        assertEquals("Rain", ((IxleZaContent) page.items.get(0)).materialName);
        assertEquals(View.GONE, page.loadingLayout.getVisibility());

        // the row's download button: address asked for, file fetched, row updated with its local copy
        row(page, 0).findViewById(R.id.iv_download).performClick();
        await(() -> ((IxleZaContent) page.items.get(0)).localPath != null
                && !((IxleZaContent) page.items.get(0)).localPath.isEmpty());
        String local = ((IxleZaContent) page.items.get(0)).localPath;
        assertEquals(new File(host.getFilesDir(), "content/soundeffect/e1.wav").getPath(), local);
        assertTrue(page.adapter.s.isEmpty());
        AudioHost.register(local);

        // the row's use button: back to the edit menu, then the effect goes onto the timeline
        await(() -> page.recyclerView.findViewHolderForAdapterPosition(0) != null && page.recyclerView
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).getVisibility() == View.VISIBLE);
        row(page, 0).findViewById(R.id.tv_use).performClick();
        await(() -> host.viewModel.l().size() == 1);
        HAEAsset clip = host.viewModel.l().get(0);
        assertEquals(local, clip.path);
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
    }

    /** The menu's "Sound effect" row opens the tabbed panel: a tab with its name and a page a column, a tab's tap
     *  turns to its page and a turned page chooses its tab; an effect of the page fetched and used goes onto the
     *  timeline, back on the menu. */
    @Test
    public void soundEffectRowListsEffectsAndAddsOne() throws Exception {
        write("columns/sound_effect.json", "[{\"id\":\"c1\",\"columnName\":\"Effects\"},"
                + "{\"id\":\"c2\",\"columnName\":\"Animals\"}]");
        AudioClipsActivity host = AudioHost.open(null);
        AudioHost.tapRow(host, 102);
        assertEquals(R.id.soundEffectPanelFragment, host.navController.getCurrentDestination().getId());
        SoundEffectPanelFragment panel = (SoundEffectPanelFragment) AudioHost.shown(host);

        await(() -> panel.z.size() == 2 && panel.x.getAdapter() != null);
        assertEquals(2, panel.w.getChildCount());
        assertEquals("Animals", ((TextView) panel.w.getChildAt(1)).getText().toString());
        assertEquals(panel.A.get(0), panel.w.selected);
        int[] told = {0};
        panel.w.tabListeners.add((index, previous, tab) -> told[0]++);
        panel.w.getChildAt(1).performClick();
        assertEquals(1, panel.x.getCurrentItem());
        assertTrue(panel.w.getChildAt(1).isSelected());
        assertEquals(1, told[0]);
        panel.x.setCurrentItem(0, false);
        assertEquals(panel.A.get(0), panel.w.selected);
        assertEquals(View.GONE, panel.H.getVisibility());
        SoundEffectItemFragment[] page = new SoundEffectItemFragment[1];
        await(() -> {
            for (androidx.fragment.app.Fragment f : panel.getChildFragmentManager().getFragments()) {
                if (f instanceof SoundEffectItemFragment && "c1".equals(((SoundEffectItemFragment) f).column.materialId)) {
                    page[0] = (SoundEffectItemFragment) f;
                }
            }
            return page[0] != null && page[0].items != null && page[0].items.size() == 2;
        });
        assertEquals("Wind", ((IxleZaContent) page[0].items.get(1)).materialName);

        row(page[0], 0).findViewById(R.id.iv_download).performClick();
        await(() -> !TextUtils.isEmpty(((IxleZaContent) page[0].items.get(0)).localPath));
        String local = ((IxleZaContent) page[0].items.get(0)).localPath;
        AudioHost.register(local);
        await(() -> page[0].recyclerView.findViewHolderForAdapterPosition(0) != null && page[0].recyclerView
                .findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_use).getVisibility() == View.VISIBLE);
        row(page[0], 0).findViewById(R.id.tv_use).performClick();
        await(() -> host.viewModel.l().size() == 1);
        assertEquals(local, host.viewModel.l().get(0).path);
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
    }

    @Test
    public void columnWithoutEffectsShowsNoResult() throws Exception {
        write("contents/c1.json", "[]");
        AudioClipsActivity host = AudioHost.open(null);
        AudioHost.tapRow(host, 104);
        SoundEffectItemFragment page = await(host).soundEffectFragment;

        await(() -> page.errorLayout != null && page.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.filter_no_result), page.errorText.getText().toString());
        assertEquals(View.GONE, page.loadingLayout.getVisibility());
        assertTrue(page.items.isEmpty());
    }

    @Test
    public void failedPageShowsTheNetworkError() throws Exception {
        new File(server.data, "materials/contents/c1.json").delete();
        AudioClipsActivity host = AudioHost.open(null);
        AudioHost.tapRow(host, 104);
        SoundEffectItemFragment page = await(host).soundEffectFragment;

        await(() -> page.errorLayout != null && page.errorLayout.getVisibility() == View.VISIBLE);
        assertEquals(host.getString(R.string.text_to_audio_error_8), page.errorText.getText().toString());
        assertTrue(page.items.isEmpty());
    }

    /** The search page lists the effects whose name holds the text; a found effect whose file the server lacks is
     *  told in a toast at each tap; a found effect's tap fetches it and adds it as a clip, back on the menu. */
    @Test
    public void searchListsTheEffectsWhoseNameHoldsTheText() throws Exception {
        write("contents/c11.json", "[{\"contentId\":\"e1\",\"contentName\":\"Rain\"},"
                + "{\"contentId\":\"e3\",\"contentName\":\"Rainforest\"},{\"contentId\":\"e4\",\"contentName\":\"Thunder\"}]");
        write("download/e3.json", "{\"file\":\"e3.wav\"}");
        AudioClipsActivity host = AudioHost.open(null);
        AudioMaterialSearchPanelFragment panel = search(host);

        panel.C.setText("RAIN");
        panel.searchButton.performClick();
        await(() -> panel.L.size() == 2 && panel.B.getAdapter().getItemCount() == 2);
        assertEquals("Rain", ((IxleZaContent) panel.L.get(0)).materialName);
        assertEquals("e3", ((IxleZaContent) panel.L.get(1)).materialId);
        panel.B.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        panel.B.layout(0, 0, 1080, 1920);
        assertEquals("Rainforest", ((android.widget.TextView) panel.B.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.tv_name)).getText().toString());
        for (int tap = 1; tap <= 2; tap++) {
            panel.B.findViewHolderForAdapterPosition(1).itemView.performClick();
            int toasts = tap;
            await(() -> ShadowToast.shownToastCount() == toasts);
        }
        assertEquals(host.getString(R.string.text_to_audio_error_2), ShadowToast.getTextOfLatestToast());

        panel.B.findViewHolderForAdapterPosition(0).itemView.performClick();
        await(() -> !TextUtils.isEmpty(((IxleZaContent) panel.L.get(0)).localPath));
        String local = ((IxleZaContent) panel.L.get(0)).localPath;
        assertEquals(new File(host.getFilesDir(), "content/soundeffect/e1.wav").getPath(), local);
        AudioHost.register(local);
        await(() -> host.viewModel.l().size() == 1);
        assertEquals(local, host.viewModel.l().get(0).path);
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
    }

    /** A search with more results than a page shows the first page; scrolled to its end, the list shows the next. */
    @Test
    public void aSearchLoadsTheNextPageOnScrolling() throws Exception {
        StringBuilder rain = new StringBuilder("[");
        for (int i = 1; i <= 25; i++) {
            rain.append(i > 1 ? "," : "").append("{\"contentId\":\"r").append(i).append("\",\"contentName\":\"Rain ")
                    .append(i).append("\"}");
        }
        write("contents/c2.json", rain.append("]").toString());
        AudioMaterialSearchPanelFragment panel = search(AudioHost.open(null));

        panel.C.setText("rain");
        panel.searchButton.performClick();
        await(() -> panel.L.size() == 20);
        assertEquals(View.VISIBLE, panel.searchButton.getVisibility());
        panel.B.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        panel.B.layout(0, 0, 1080, 400);
        panel.B.scrollBy(0, 100000);

        await(() -> panel.L.size() == 26);
        assertEquals(26, panel.B.getAdapter().getItemCount());
    }

    /** The sound effect panel's search page, as its search button opens it. */
    private AudioMaterialSearchPanelFragment search(AudioClipsActivity host) throws InterruptedException {
        AudioHost.tapRow(host, 104);
        await(host).searchButton.performClick();
        assertEquals(R.id.audioMaterialSearchPanelFragment, host.navController.getCurrentDestination().getId());
        await(() -> AudioHost.shown(host) instanceof AudioMaterialSearchPanelFragment);
        return (AudioMaterialSearchPanelFragment) AudioHost.shown(host);
    }

    private static View row(SoundEffectItemFragment page, int position) throws InterruptedException {
        await(() -> page.recyclerView.findViewHolderForAdapterPosition(position) != null);
        return page.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private AudioMaterialPanelFragment await(AudioClipsActivity host) throws InterruptedException {
        AudioMaterialPanelFragment[] panel = new AudioMaterialPanelFragment[1];
        await(() -> {
            for (androidx.fragment.app.Fragment f : host.getSupportFragmentManager().findFragmentById(R.id.audio_nav_host)
                    .getChildFragmentManager().getFragments()) {
                if (f instanceof AudioMaterialPanelFragment) {
                    panel[0] = (AudioMaterialPanelFragment) f;
                }
            }
            return panel[0] != null && panel[0].soundEffectFragment != null;
        });
        assertNotNull(panel[0]);
        return panel[0];
    }

    private void write(String path, String text) throws Exception {
        serve(server.data, path, text);
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }
}
