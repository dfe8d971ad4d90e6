package com.welsalia.stop.watch.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;


import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;
import com.huawei.hms.videoeditor.ui.mediacrop.MediaCropActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment;
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPreviewActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

import app.media.MediaInfo;
import manager.EditorManager;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScreenActionListenerTest {
    @After
    public void tearDown() {
        EditorManager.Holder.INSTANCE.setEditor(null);
    }

    @Test
    public void coverResetDeletesTheProjectsCoverAndSourcePictures() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HuaweiVideoEditor editor = new HuaweiVideoEditor(720, 1280);
        editor.t = "p1";
        EditorManager.Holder.INSTANCE.setEditor(editor);
        File dir = new File(app.getFilesDir(), "project/p1");
        assertTrue(dir.mkdirs());
        File cover = new File(dir, "cover.png");
        File source = new File(dir, "source.png");
        File clip = new File(dir, "clip.mp4");
        assertTrue(cover.createNewFile() && source.createNewFile() && clip.createNewFile());
        CoverImageFragment fragment = new CoverImageFragment();
        fragment.i0 = true;
        fragment.P = new CoverImageFragment.Model(app);

        new ScreenActionListener(fragment, 8).onClick(new View(app));

        assertFalse(cover.exists());
        assertFalse(source.exists());
        assertTrue(clip.exists());
        assertEquals("p1", fragment.P.removedProject);
        assertEquals("", fragment.O.path);
        assertTrue(fragment.j0);
    }

    @Test
    public void previewOpensTheCropPageForResult1003() {
        MediaPreviewActivity activity = Robolectric.buildActivity(MediaPreviewActivity.class).create().get();
        activity.u = new TextView(activity);
        activity.s = new MediaInfo();
        activity.s.duration = 4200L;
        activity.I = 1;

        new ScreenActionListener(activity, 12).onClick(new View(activity));

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1003, started.requestCode);
        Intent intent = started.intent;
        assertEquals(MediaCropActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(4200L, intent.getLongExtra("media_duration", 0L));
        assertEquals(1, intent.getIntExtra("bus_type", 0));
    }
}
