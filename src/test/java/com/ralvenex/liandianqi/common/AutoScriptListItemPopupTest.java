package com.ralvenex.liandianqi.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.module.history.HistoryScreen;
import com.welsalia.base.arch.list.adapter.PageAdapter;
import com.welsalia.common.data.bean.User;

import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserStore;
import app.autotask.AutoScript;

/** Rename and delete from a saved script's "more" popup on the History tab. */
@RunWith(RobolectricTestRunner.class)
public class AutoScriptListItemPopupTest {

    private final HistoryScreen screen = new HistoryScreen();

    @Before
    public void signInAsMember() {
        UserStore.setCurrentUser(screen.app, new User("测试", null, true, null));
    }

    @After
    public void tearDown() {
        screen.close();
    }

    /** Taps the row's "more" button, then the popup entry with the given id. */
    private void choose(int position, int entryId) {
        screen.click(screen.row(position).findViewById(R.id.actionMore));
        Dialog popup = ShadowDialog.getLatestDialog();
        screen.click(popup.findViewById(entryId));
        assertFalse(popup.isShowing());
    }

    private void rename(int position, String name) {
        choose(position, R.id.tv_rename);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etInput)).setText(name);
        screen.click(dialog.findViewById(R.id.tvConfirm));
    }

    @Test
    public void renamingAScriptShowsItsNewName() {
        AutoScript script = screen.save("旧名字", 1_000);
        screen.open();

        rename(0, "新名字");

        screen.await(() -> screen.shownNames().equals(Collections.singletonList("新名字")));
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals("新名字", screen.db.autoScriptDao().loadAll().get(0).displayName);
        assertEquals(script.getKey(), screen.db.autoScriptDao().loadAll().get(0).getKey());
    }

    @Test
    public void aNameAnotherScriptHoldsIsRefusedAndTheOldNameStays() {
        screen.save("甲", 1_000);
        screen.save("乙", 2_000);
        screen.open();

        rename(0, "甲");
        screen.idle();

        assertEquals("已存在同名的连点记录", ShadowToast.getTextOfLatestToast());
        RecyclerView list = screen.recyclerView();
        AutoScript shown = (AutoScript) ((PageAdapter) list.getAdapter()).getItems().get(0);
        assertEquals("乙", shown.displayName);
        list.getAdapter().notifyItemChanged(0);
        screen.idle();
        assertEquals(Arrays.asList("乙", "甲"), screen.shownNames());
        assertEquals("乙", screen.db.autoScriptDao().queryPage(0).get(0).displayName);
    }

    @Test
    public void deletingAScriptRemovesItWithItsClickAndMoveEvents() {
        AutoScript kept = screen.save("保留", 1_000);
        AutoScript removed = screen.save("删除", 2_000);
        screen.open();

        choose(0, R.id.tv_remove);
        screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));

        screen.await(() -> screen.shownNames().equals(Collections.singletonList("保留")));
        assertEquals(1, screen.db.autoScriptDao().loadAll().size());
        assertTrue(screen.db.clickTaskDao().queryClickTasks(removed.getKey()).isEmpty());
        assertTrue(screen.db.swipeTaskDao().querySwipeTasks(removed.getKey()).isEmpty());
        assertEquals(1, screen.db.clickTaskDao().queryClickTasks(kept.getKey()).size());
        assertEquals(1, screen.db.swipeTaskDao().querySwipeTasks(kept.getKey()).size());
    }

    @Test
    public void deletingTheLastScriptShowsTheEmptyView() {
        screen.save("唯一", 1_000);
        screen.open();

        choose(0, R.id.tv_remove);
        screen.click(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));

        screen.await(() -> screen.stateView() != null);
        assertEquals(Collections.singletonList("暂无连点记录"), HistoryScreen.texts(screen.stateView()));
        assertEquals(View.VISIBLE, screen.stateView().getVisibility());
    }
}
