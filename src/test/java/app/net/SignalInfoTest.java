package app.net;

import static org.junit.Assert.assertEquals;

import com.huawei.hms.framework.common.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalInfoTest {
    @Test
    public void missingLteReadingIsMaxValue() {
        ContextHolder.setAppContext(RuntimeEnvironment.getApplication());
        try {
            SignalInfo info = new SignalInfo();
            assertEquals(Integer.MAX_VALUE, info.getLteRsrp());
            info.lteSignals.put("lteRsrp", -95);
            assertEquals(-95, info.getLteRsrp());
            assertEquals(Integer.MAX_VALUE, info.getLteCqi());
        } finally {
            ContextHolder.setAppContext(null);
        }
    }
}
