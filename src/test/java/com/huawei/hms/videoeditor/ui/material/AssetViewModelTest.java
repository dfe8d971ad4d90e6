package com.huawei.hms.videoeditor.ui.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.materials.listeners.EffectCallback;
import app.materials.listeners.EffectResult;
import material.MaterialItem;

/** The shared effect manager reports loading, progress and results to the newest view model only. */
@RunWith(RobolectricTestRunner.class)
public class AssetViewModelTest {

    @Test
    public void managerReportsToTheNewestViewModel() {
        EffectCallback.instance = null;
        Application app = RuntimeEnvironment.getApplication();
        AssetViewModel first = new AssetViewModel(app);
        AssetViewModel second = new AssetViewModel(app);
        assertSame(first.manager, second.manager);

        EffectCallback manager = EffectCallback.instance;
        manager.callback.onLoadingChanged(true);
        manager.callback.onProgress(40);
        ArrayList<MaterialItem> list = new ArrayList<>();
        list.add(new MaterialItem());
        manager.callback.onDataLoaded(list);
        EffectResult result = new EffectResult();
        manager.callback.onResult(result);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Boolean.TRUE, second.loading.getValue());
        assertEquals(Integer.valueOf(40), second.progress.getValue());
        assertSame(list, second.items.getValue());
        assertSame(result, second.status.getValue());
        assertNull(first.progress.getValue());
        assertNull(first.status.getValue());
    }
}
