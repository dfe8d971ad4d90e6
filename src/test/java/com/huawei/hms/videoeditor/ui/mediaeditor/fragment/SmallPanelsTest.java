package com.huawei.hms.videoeditor.ui.mediaeditor.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity;
import com.huawei.hms.videoeditor.ui.mediaeditor.graffiti.g_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.edit.EditorHost;

/** The small panels open from their menu entries and close by their own buttons. */
@RunWith(RobolectricTestRunner.class)
public class SmallPanelsTest {
    /** Transparency's Done ends the merged history step; Object's Done closes it. */
    @Test
    public void transparencyAndObjectCloseByDone() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        host.editor.b_3.b();
        EditorHost.tap(host.menu.getView(), "Transparency");
        EditorHost.tap(host.panelBox, "Done");
        assertFalse(host.editor.b_3.merging);
        assertNull(host.panel);

        EditorHost.tap(host.menu.getView(), "Object");
        assertTrue(host.panel instanceof ObjectFragment);
        EditorHost.tap(host.panelBox, "Done");
        assertNull(host.panel);
    }

    /** Graffiti's Done hands the drawing's save on; its Back leaves it unsaved. */
    @Test
    public void graffitiSavesByDoneAndLeavesByBack() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000));
        EditorHost.tap(host.menu.getView(), "Graffiti");
        GraffitiFragment graffiti = (GraffitiFragment) host.panel;
        EditorHost.tap(host.panelBox, "Done");
        assertSame(g_2.b.SAVE, graffiti.A.last.e);
        assertNull(host.panel);

        EditorHost.tap(host.menu.getView(), "Graffiti");
        graffiti = (GraffitiFragment) host.panel;
        EditorHost.tap(host.panelBox, "Back");
        assertTrue(graffiti.A.S.getValue());
        assertNull(graffiti.A.last);
        assertNull(host.panel);
    }

    private static SeekBar bar(View view) {
        if (view instanceof SeekBar) {
            return (SeekBar) view;
        }
        for (int index = 0; view instanceof ViewGroup && index < ((ViewGroup) view).getChildCount(); index++) {
            SeekBar found = bar(((ViewGroup) view).getChildAt(index));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Move's bar sets the seconds of the clip the menu works on; Back closes it. */
    @Test
    public void moveBarSetsTheClipsSeconds() throws Exception {
        VideoClipsActivity host = EditorHost.open(EditorHost.video("a", 5000), EditorHost.video("b", 5000));
        EditorHost.scrollTo(host, 6000);
        EditorHost.tap(host.menu.getView(), "Move");
        MoveFragment move = (MoveFragment) host.panel;

        bar(move.getView()).setProgress(25);
        assertEquals("2.5 s", move.durationView.getText().toString());
        assertEquals(2_500, move.timeline.remaining);
        assertEquals(2.5F, move.items.get(1).seconds, 0F);
        assertEquals(0F, move.items.get(0).seconds, 0F);
        EditorHost.tap(host.panelBox, "Back");
        assertNull(host.panel);
    }
}
