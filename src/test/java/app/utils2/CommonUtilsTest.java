package app.utils2;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** CommonUtils' lookups by name and its format check. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void twoFormatSpecifiersAreCounted() {
        assertTrue(CommonUtils.hasMultipleFormatSpecifiers("%1$s of %2$d"));
    }
}
