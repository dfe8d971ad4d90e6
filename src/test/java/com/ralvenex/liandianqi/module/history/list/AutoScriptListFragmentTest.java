package com.ralvenex.liandianqi.module.history.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityService;
import android.app.Dialog;
import android.content.Intent;

import com.ralvenex.liandianqi.R;
import com.ralvenex.liandianqi.autoscript.SuspendViewModel;
import com.ralvenex.liandianqi.autoscript.WorkAccessibilityService;
import com.ralvenex.liandianqi.module.history.HistoryScreen;
import com.ralvenex.liandianqi.module.login.NewLoginActivity;
import com.ralvenex.liandianqi.module.mine.vip.VipFragment;
import com.welsalia.common.data.bean.User;

import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.java.KoinJavaComponent;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import account.UserStore;
import app.autotask.AutoScript;

/** Running a saved script from the History tab: the login and VIP gates, then the floating window. */
@RunWith(RobolectricTestRunner.class)
public class AutoScriptListFragmentTest {

    private final HistoryScreen screen = new HistoryScreen();

    private ServiceController<WorkAccessibilityService> service;

    @After
    public void tearDown() {
        if (service != null) service.destroy();
        WorkAccessibilityService.oShowSuspendWindow.setValue(false);
        screen.close();
    }

    /** Connects the accessibility service as the system does once the user turns it on. */
    private void connectService() throws Exception {
        service = Robolectric.buildService(WorkAccessibilityService.class).create();
        Method connected = AccessibilityService.class.getDeclaredMethod("onServiceConnected");
        connected.setAccessible(true);
        connected.invoke(service.get());
    }

    private Intent nextStarted() {
        return shadowOf(screen.activity).getNextStartedActivity();
    }

    @Test
    public void aUserWhoIsNotLoggedInIsSentToLogin() {
        screen.save("脚本", 1_000);
        screen.open();

        screen.click(screen.row(0));

        assertEquals("请登录后进行操作", ShadowToast.getTextOfLatestToast());
        Intent started = nextStarted();
        assertEquals(NewLoginActivity.class.getName(), started.getComponent().getClassName());
        assertFalse(WorkAccessibilityService.oShowSuspendWindow.getValue());
    }

    @Test
    public void aUserWhoIsNotAMemberIsSentToTheVipPageAndGetsNoPopup() {
        UserStore.setCurrentUser(screen.app, new User("测试", null, false, null));
        screen.save("脚本", 1_000);
        screen.open();

        screen.click(screen.row(0).findViewById(R.id.actionMore));

        assertEquals("请购买会员后进行操作", ShadowToast.getTextOfLatestToast());
        assertEquals(VipFragment.VipLauncher.intent(screen.activity).toUri(0), nextStarted().toUri(0));
        for (Dialog shown : ShadowDialog.getShownDialogs()) assertNull(shown.findViewById(R.id.tv_rename));
    }

    @Test
    public void aMemberWithoutTheServiceIsAskedToTurnItOn() {
        UserStore.setCurrentUser(screen.app, new User("测试", null, true, null));
        screen.save("脚本", 1_000);
        screen.open();

        screen.click(screen.row(0));

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertTrue(HistoryScreen.texts(dialog.getWindow().getDecorView()).contains(screen.app.getString(R.string.permission_auto)));
        assertFalse(WorkAccessibilityService.oShowSuspendWindow.getValue());
    }

    @Test
    public void aMemberRunsTheScriptInTheFloatingWindow() throws Exception {
        UserStore.setCurrentUser(screen.app, new User("测试", null, true, null));
        AutoScript script = screen.save("脚本", 1_000);
        connectService();
        screen.open();

        screen.click(screen.row(0));

        SuspendViewModel suspend = KoinJavaComponent.get(SuspendViewModel.class);
        assertEquals(script.getKey(), suspend.getMAutoScriptEntity().getKey());
        assertEquals("脚本", suspend.getMAutoScriptEntity().displayName);
        assertEquals(2, suspend.getMAutoScriptEntity().getEvents().size());
        assertFalse(suspend.getMAutoScriptIsEdited());
        assertTrue(WorkAccessibilityService.oShowSuspendWindow.getValue());
    }
}
