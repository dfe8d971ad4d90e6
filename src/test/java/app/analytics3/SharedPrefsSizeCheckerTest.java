package app.analytics3;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.edit.FileUtils;

/** The stored analytics preferences file is measured against the size limit. */
@RunWith(RobolectricTestRunner.class)
public class SharedPrefsSizeCheckerTest {
    @Test
    public void largePrefsFileIsOverTheLimit() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences(FileUtils.prefsName(context, "stat_v2_1"), Context.MODE_PRIVATE)
                .edit().putString("events", new String(new char[3000]).replace('\0', 'x')).commit();

        assertTrue(SharedPrefsSizeChecker.isOverSizeLimit(context, "stat_v2_1", 2048));
        assertFalse(SharedPrefsSizeChecker.isOverSizeLimit(context, "stat_v2_1", 1024 * 1024));
        assertFalse(SharedPrefsSizeChecker.isOverSizeLimit(context, "absent", 0));
    }
}
