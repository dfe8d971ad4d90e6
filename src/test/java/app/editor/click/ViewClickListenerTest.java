package app.editor.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.huawei.hms.audioeditor.sdk.asset.AudioAsset;
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset;
import com.huawei.hms.audioeditor.ui.R;
import com.huawei.hms.audioeditor.ui.common.widget.SpatialOrientationView;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity;
import com.huawei.hms.audioeditor.ui.editor.clip.AudioHost;
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment;
import com.huawei.hms.audioeditor.ui.editor.menu.MenuState;
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.EffectTypeAdapter;
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSpaceRenderPanelFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AudioHost.ReselectableExtractor.class)
public class ViewClickListenerTest {
    /** The spatial panel, opened from the selected clip's menu page, places the clip where the two pads point with its
     *  sure button, then goes back to the menu's first page, which offers no clip entries. */
    @Test
    public void spatialPositionIsWrittenIntoTheSelectedClip() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("space", 1000, (short) 1000));
        HAEAsset asset = host.viewModel.laneContainer.getLanes().get(0).assets.get(0);
        AudioSpaceRenderPanelFragment panel = openSpatialPanel(host, asset);
        SpatialOrientationView front = panel.frontView;
        SpatialOrientationView top = panel.topView;
        front.B = top.B = 200f;
        front.D = top.D = 0.01f;
        // Right 20 px and up 20 px on the front pad, 20 px to the front on the top pad.
        front.z = 120f;
        front.A = 80f;
        top.A = 80f;

        panel.sureButton.performClick();
        ShadowLooper.idleMainLooper();

        assertNotNull(((AudioAsset) asset).spaceConfig);
        assertEquals(45f, ((AudioAsset) asset).spaceConfig.azimuth, 0.01f);
        assertEquals(35.26f, ((AudioAsset) asset).spaceConfig.elevation, 0.01f);
        assertEquals(0.3464f, ((AudioAsset) asset).spaceConfig.distance, 0.001f);
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
        AudioEditMenuFragment menu = (AudioEditMenuFragment) AudioHost.shown(host);
        assertEquals("", host.viewModel.selectedAssetId.getValue());
        assertEquals(MenuState.MenuPage.FIRST_MAIN, menu.y.page);
        assertTrue(menu.x.o.stream().noneMatch(item -> item.a() >= 200));
        assertEquals(View.GONE, menu.requireView().findViewById(R.id.menu_space_render).getVisibility());
        assertEquals(View.GONE, menu.w.getVisibility());

        // The menu's undo puts the clip back in the centre, its redo where the pads point.
        AudioHost.tapMenu(host, R.id.menu_undo);
        assertNull(((AudioAsset) asset).spaceConfig);
        AudioHost.tapMenu(host, R.id.menu_redo);
        assertEquals(45f, ((AudioAsset) asset).spaceConfig.azimuth, 0.01f);
    }

    /** The spatial panel's cancel goes back to the menu and leaves the clip where it was. */
    @Test
    public void spatialCancelLeavesTheClipUnplaced() throws Exception {
        AudioClipsActivity host = AudioHost.open(AudioHost.wav("nospace", 1000, (short) 1000));
        HAEAsset asset = host.viewModel.laneContainer.getLanes().get(0).assets.get(0);
        AudioSpaceRenderPanelFragment panel = openSpatialPanel(host, asset);
        panel.frontView.z = 120f;

        panel.cancelButton.performClick();
        ShadowLooper.idleMainLooper();

        assertNull(((AudioAsset) asset).spaceConfig);
        assertEquals(R.id.audioEditMenuFragment, host.navController.getCurrentDestination().getId());
    }

    private static AudioSpaceRenderPanelFragment openSpatialPanel(AudioClipsActivity host, HAEAsset asset) {
        host.viewModel.selectedAssetId.setValue(asset.y);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, ((AudioEditMenuFragment) AudioHost.shown(host)).w.getVisibility());
        AudioHost.tapRow(host, 208);
        NavHostFragment navHost = (NavHostFragment) host.getSupportFragmentManager().findFragmentById(R.id.audio_nav_host);
        Fragment shown = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        return (AudioSpaceRenderPanelFragment) shown;
    }

    /** A row click reaches the listener with its item; a detached row (position -1) is ignored. */
    @Test
    public void effectTypeRowClickReportsItsItemOnlyWhenAttached() {
        List<Object> picked = new ArrayList<>();
        EffectTypeAdapter adapter = new EffectTypeAdapter(Arrays.asList("echo", "hall"));
        adapter.p = (listener.OnItemClickListener) (position, item) -> picked.add(position + ":" + item);
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(adapter);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        parent.addView(list);
        list.measure(0, 0);
        list.layout(0, 0, 400, 800);

        EffectTypeAdapter.a_2 detached = adapter.onCreateViewHolder(list, 0);
        detached.itemView.performClick();
        assertTrue(picked.isEmpty());

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(Arrays.asList("1:hall"), picked);
    }
}
