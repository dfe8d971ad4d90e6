package app.utils2;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The audio kit's route lookup is made for the country of the device's locale. */
@RunWith(RobolectricTestRunner.class)
public class GrsLookupTest {
    private final Locale before = Locale.getDefault();

    @After
    public void tearDown() {
        Locale.setDefault(before);
    }

    @Test
    public void theLookupAsksForTheLocalesCountry() {
        Locale.setDefault(Locale.GERMANY);
        CommonUtils.grsClient = null;

        CommonUtils.getGrsRootUrl(RuntimeEnvironment.getApplication());

        assertEquals("DE", CommonUtils.grsInfo.getSerCountry());
    }
}
