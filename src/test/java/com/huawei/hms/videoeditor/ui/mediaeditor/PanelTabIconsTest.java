package com.huawei.hms.videoeditor.ui.mediaeditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.huawei.hms.audioeditor.ui.common.widget.dialog.LoadingIndicatorView;
import com.huawei.hms.videoeditor.ui.common.view.tab.TabTopLayout;
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment;
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.PicturePickActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.tabs.TabItem;
import material.MaterialItem;
import ui.callbacks.ObserverDispatcher;

/** The icons on the first tab of the video editor's effect and sticker panels. */
@RunWith(RobolectricTestRunner.class)
public class PanelTabIconsTest {
    private final FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    @Test
    public void theEffectPanelsNoneIconClearsTheChosenEffect() {
        EffectPanelFragment panel = new EffectPanelFragment();
        host.getSupportFragmentManager().beginTransaction().add(panel, "effects").commitNow();
        panel.F = new View(host);
        panel.H = new View(host);
        panel.I = new LoadingIndicatorView(host);
        panel.E = new TabTopLayout(host);
        panel.C = new ViewPager2(host);
        panel.P = "effect";
        panel.N = "effect";
        MaterialItem column = new MaterialItem();
        column.name = "Hot";
        new ObserverDispatcher(panel, 3).onChanged(Arrays.asList(column));

        panel.E.f((TabItem) panel.L.get(0)).getIvTabIcon().performClick();

        assertNull(panel.P);
        assertNull(panel.N);
    }

    @Test
    public void theStickerPanelsPickIconOpensThePicturePicker() {
        StickerPanelFragment panel = new StickerPanelFragment();
        host.getSupportFragmentManager().beginTransaction().add(panel, "stickers").commitNow();

        new androidx.navigation.b(panel, 12).onClick(null);

        assertEquals(PicturePickActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
