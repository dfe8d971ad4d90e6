package app.utils2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ralvenex.liandianqi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** CommonUtils' lookups by name and its format check. */
@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {

    @Test
    public void twoFormatSpecifiersAreCounted() {
        assertTrue(CommonUtils.hasMultipleFormatSpecifiers("%1$s of %2$d"));
    }

    @Test
    public void drawableIdIsFoundByName() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(R.drawable.shape_point_select, CommonUtils.getDrawableId(app, "shape_point_select"));
    }

    @Test
    public void stringIdIsFoundByName() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(R.string.app_name, CommonUtils.getStringId(app, "app_name"));
    }
}
