package com.ralvenex.liandianqi.module.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryFragmentTest {

    private final HistoryScreen screen = new HistoryScreen();

    @After
    public void tearDown() {
        screen.close();
    }

    @Test
    public void historyTabListsSavedScriptsNewestFirst() {
        screen.save("早", 1_000);
        screen.save("晚", 3_000);
        screen.save("中", 2_000);
        screen.open();

        assertEquals(Arrays.asList("晚", "中", "早"), screen.shownNames());
        assertNull(screen.stateView());
    }

    @Test
    public void withoutScriptsTheListShowsItsEmptyView() {
        screen.open();

        View empty = screen.stateView();
        assertNotNull(empty);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(Collections.singletonList("暂无连点记录"), HistoryScreen.texts(empty));
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPage() {
        for (int i = 1; i <= 25; i++) screen.save("脚本" + i, i * 1_000L);
        screen.open();
        RecyclerView list = screen.recyclerView();
        assertEquals(20, list.getAdapter().getItemCount());

        list.scrollToPosition(19);
        screen.await(() -> list.getAdapter().getItemCount() == 25);
        list.scrollToPosition(24);
        screen.idle();

        assertEquals(25, list.getAdapter().getItemCount());
        assertEquals("脚本1", HistoryScreen.texts(screen.row(24)).get(0));
    }
}
