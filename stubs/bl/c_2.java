// Stand-in for uCrop's picture-loaded listener (uCrop is not served): the crop view hands it the bitmap, or
// null when the load is cleared.
package bl;

import android.graphics.Bitmap;

public interface c_2 extends vk.n_2.a_2 {
    void a(Bitmap bitmap);
}
