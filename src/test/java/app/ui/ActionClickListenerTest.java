package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.common.widget.dialog.SoundSeparationTipsDialog;
import com.huawei.hms.audioeditor.ui.editor.clip.DefaultPlayControlView;
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuAdapter;
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.crop.CropNewAdapter;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment;
import com.huawei.hms.videoeditor.sdk.asset.HVEWordAsset;
import com.huawei.hms.videoeditor.ui.material.Oa;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment;
import com.ralvenex.liandianqi.widget.DragFrameLayout;
import com.welsalia.kjzl.apis.module.selectaudio.SelectAudioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import bean.AudioSelectionResult;
import kotlin.jvm.internal.Ref;
import material.MaterialItem;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class ActionClickListenerTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private static AudioEditMenuFragment menu(AudioClipsActivity host) {
        NavHostFragment navHost = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.audio_nav_host);
        Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        return (AudioEditMenuFragment) shown;
    }

    /** The menu's own row for item id, tapped. */
    private static void tap(AudioClipsActivity host, AudioEditMenuFragment menu, int id) {
        AudioHost.tapRow(host, id);
    }

    /** The menu's back bar, tapped: off the added clip's page, back to the first. */
    private static AudioEditMenuFragment back(AudioClipsActivity host) {
        AudioEditMenuFragment menu = menu(host);
        menu.w.performClick();
        ShadowLooper.idleMainLooper();
        return menu;
    }

    private static List<HAEAsset> lane(AudioClipsActivity host) {
        return host.viewModel.laneContainer.getLanes().get(0).assets;
    }

    /** Split cuts the selected clip at the play position the timeline posted: the second part plays on from there. */
    @Test
    public void splitCutsTheSelectedClipAtThePlayPosition() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("split", 6000, (short) 1000));
        AudioEditMenuFragment menu = menu(host);
        HAEAsset clip = lane(host).get(0);
        host.viewModel.selectedAssetId.setValue(clip.y);
        host.viewModel.position.setValue(2500L);

        tap(host, menu, 200);

        assertEquals(2, lane(host).size());
        assertEquals(0, lane(host).get(0).startTime);
        assertEquals(2500, lane(host).get(0).endTime);
        assertEquals(3500, lane(host).get(0).trimOut);
        assertEquals(2500, lane(host).get(1).startTime);
        assertEquals(6000, lane(host).get(1).endTime);
        assertEquals(2500, lane(host).get(1).trimIn);
        assertEquals(1, lane(host).get(1).index);
    }

    /** A play position within 100 ms of the clip's end is refused with a toast; nothing is cut. */
    @Test
    public void splitNearTheEdgeIsRefused() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("edge", 6000, (short) 1000));
        host.viewModel.selectedAssetId.setValue(lane(host).get(0).y);
        host.viewModel.position.setValue(5950L);

        tap(host, menu(host), 200);

        assertEquals(1, lane(host).size());
        assertEquals(host.getString(R.string.no_split), ShadowToast.getTextOfLatestToast());
    }

    /** Delete takes the selected clip off its lane and clears the selection. */
    @Test
    public void deleteTakesTheSelectedClipOff() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("gone", 2000, (short) 1000));
        host.viewModel.selectedAssetId.setValue(lane(host).get(0).y);

        tap(host, menu(host), 201);

        assertTrue(lane(host).isEmpty());
        assertEquals("", host.viewModel.selectedAssetId.getValue());
    }

    /** Without a network, text to speech says so and stays on the menu. */
    @Test
    public void textToSpeechNeedsANetwork() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("tts", 2000, (short) 1000));
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);

        tap(host, back(host), 103);

        assertEquals(host.getString(R.string.text_to_audio_error_2), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
    }

    /** Off Wi-Fi, separation first shows its tips dialog instead of opening the panel. */
    @Test
    public void separationOffWifiShowsTheTipsFirst() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("sep", 2000, (short) 1000));
        AudioEditMenuFragment menu = menu(host);

        tap(host, menu, 209);

        SoundSeparationTipsDialog tips = (SoundSeparationTipsDialog) menu.getChildFragmentManager()
                .findFragmentByTag("SoundSeparationTipsDialog");
        assertNotNull(tips);
        assertEquals(host.getString(R.string.mobile_data_tips),
                ((android.widget.TextView) tips.requireView().findViewById(R.id.tips_msg)).getText().toString());
        assertEquals(host.getString(R.string.not_prompt_again), tips.notPromptBox.getText().toString());
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
    }

    /** The volume item opens the clip's (not the global) volume panel. */
    @Test
    public void volumeOpensTheClipVolumePanel() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("vol", 2000, (short) 1000));

        tap(host, menu(host), 202);

        assertEquals(R.id.audioVolumePanelFragment, host.navController.getCurrentDestination().getId());
        assertFalse(host.navController.getBackStackEntry(R.id.audioVolumePanelFragment).getArguments().getBoolean("isGlobal", true));
    }

    /** Add audio asks the app's audio chooser for a file (request 1002); the file it answers with is added as a clip. */
    @Test
    public void addAudioOpensTheChooserAndAddsThePickedFile() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("add", 2000, (short) 1000));
        String picked = AudioHost.wav("picked", 1000, (short) 2000);

        tap(host, back(host), 100);

        android.content.Intent started = shadowOf(host).getNextStartedActivityForResult().intent;
        assertEquals("com.huawei.hms.audioeditor.chooseaudio", started.getAction());
        assertEquals(host.getPackageName(), started.getPackage());
        assertEquals(SelectAudioActivity.class.getName(),
                host.getPackageManager().resolveActivity(started, 0).activityInfo.name);
        shadowOf(host).receiveResult(started, android.app.Activity.RESULT_OK, new android.content.Intent().putExtra(
                SelectAudioActivity.EXTRA_AUDIO, new AudioSelectionResult(0, "picked", picked, 1000, "wav", "00:01")));
        ShadowLooper.idleMainLooper();

        HAEAsset clip = host.viewModel.laneContainer.getLanes().get(1).assets.get(0);
        assertEquals(picked, clip.path);
        assertEquals(clip.y, host.viewModel.selectedAssetId.getValue());
    }

    /** The host's play bar steps back 100 ms everywhere the position is held, not before 0. */
    @Test
    public void playBarStepsBack100Ms() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("back", 3000, (short) 1000));
        DefaultPlayControlView bar = host.playController.b;
        host.previewFragment.u.onScrollChanged((int) (host.previewFragment.timelineLayout.getTotalWidth() * 1250 / 3000), 0, 0, 0);
        ShadowLooper.idleMainLooper();
        long at = bar.A;

        bar.back.performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(at - 100, bar.A);
        assertEquals(at - 100, host.viewModel.O);
        assertEquals(Long.valueOf(at - 100), host.viewModel.position.getValue());
        assertEquals(at - 100, host.braveVel.e.currentTime);
        assertFalse(host.viewModel.H);

        host.previewFragment.u.onScrollChanged((int) (host.previewFragment.timelineLayout.getTotalWidth() * 80 / 3000), 0, 0, 0);
        ShadowLooper.idleMainLooper();
        bar.back.performClick();
        assertEquals(0, bar.A);
    }

    /** Closing a floating frame takes it off its parent. */
    @Test
    public void closeRemovesTheFloatingFrame() {
        FrameLayout parent = new FrameLayout(app);
        Ref.ObjectRef<DragFrameLayout> frame = new Ref.ObjectRef<>();
        frame.element = new DragFrameLayout(app);
        parent.addView(frame.element);

        new ActionClickListener(frame, 0).onClick(parent);

        assertNull(frame.element.getParent());
    }

    /** A crop ratio tap selects its row and tells the listener, also on a second tap of the same row. */
    @Test
    public void cropRatioTapSelectsItsRow() {
        CropNewAdapter adapter = new CropNewAdapter();
        adapter.o.add("free");
        adapter.o.add("1:1");
        adapter.o.add("16:9");
        List<Integer> taps = new ArrayList<>();
        adapter.r = taps::add;
        RecyclerView list = new RecyclerView(app);
        list.setLayoutManager(new LinearLayoutManager(app));
        list.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(app);
        parent.addView(list);
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);

        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        assertEquals(2, adapter.q);
        assertEquals(2, taps.size());
        assertEquals(Integer.valueOf(2), taps.get(1));
    }

    /** Another background tab shows the first loaded material again. */
    @Test
    public void otherBackgroundTabReusesTheFirstMaterial() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CanvasBackgroundFragment panel = new CanvasBackgroundFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        MaterialItem first = new MaterialItem();
        panel.N.add(first);
        panel.h0 = 2;

        panel.f0.performClick();

        assertSame(first, panel.A.material);
        assertEquals(2, panel.A.type);
    }

    /** The sticker panel's close marks the edited sticker as the timeline's selection and goes back. */
    @Test
    public void stickerPanelCloseSelectsTheStickerAndGoesBack() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        StickerPanelFragment panel = new StickerPanelFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, panel).commitNow();
        HVEWordAsset sticker = new HVEWordAsset(new java.lang.ref.WeakReference<>(null), "star");
        Oa.selected = sticker;
        try {
            new ActionClickListener(panel, 7).onClick(null);
        } finally {
            Oa.selected = null;
        }

        assertEquals(sticker.assetId, panel.y.selectedUuid);
        assertTrue(host.isFinishing());
    }

    /** The mask's invert switch flips and posts the new state. */
    @Test
    public void maskInvertToggles() {
        MaskEffectFragment mask = new MaskEffectFragment();

        new ActionClickListener(mask, 6).onClick(null);
        ShadowLooper.idleMainLooper();

        assertTrue(mask.G);
        assertEquals(Boolean.TRUE, mask.A.r.getValue());
        new ActionClickListener(mask, 6).onClick(null);
        ShadowLooper.idleMainLooper();
        assertFalse(mask.G);
    }
}
