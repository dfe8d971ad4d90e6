package crop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A crop box dragged past the frame is held inside it. */
@RunWith(RobolectricTestRunner.class)
public class CropControllerTest {

    @Test
    public void cropBoxStaysInTheFrame() {
        CropController controller = new CropController(new RectF(0F, 0F, 1000F, 500F), new RectF(-100F, 50F, 600F, 700F));
        controller.setSelectedEdge(3);
        assertEquals(3, controller.selectedEdge);
        assertEquals(new RectF(0F, 50F, 600F, 500F), controller.cropRect.bounds);
    }

    @Test
    public void cornerOnlyRefusesASingleEdge() {
        CropController controller = new CropController(new RectF(0F, 0F, 100F, 100F), new RectF(10F, 10F, 90F, 90F));
        controller.cornerOnly = true;
        controller.setSelectedEdge(6);
        assertThrows(IllegalArgumentException.class, () -> controller.setSelectedEdge(2));
        assertThrows(IllegalArgumentException.class, () -> controller.setSelectedEdge(5));
        assertEquals(6, controller.selectedEdge);
    }
}
