package app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.PowerManager;

import com.huawei.hms.framework.common.ContextHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PowerStateMonitorTest {
    @After
    public void tearDown() {
        ContextHolder.setAppContext(null);
    }

    @Test
    public void powerStateReadsSystemFlagsIncludingAllowList() {
        Application app = RuntimeEnvironment.getApplication();
        ContextHolder.setAppContext(app);
        PowerManager pm = (PowerManager) app.getSystemService(Context.POWER_SERVICE);
        shadowOf(pm).setIsPowerSaveMode(true);
        shadowOf(pm).setIgnoringBatteryOptimizations(app.getPackageName(), true);

        SystemControlState state = PowerStateMonitor.buildPowerState(1234L);

        assertTrue(state.isAllowList);
        assertEquals(1, state.isPowerSaverMode);
        assertFalse(state.isDozeIdleMode);
        assertEquals(1234L, state.sysControlTimeStamp);
    }
}
