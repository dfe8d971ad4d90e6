package picker

import android.app.Activity
import java.lang.ref.WeakReference

/** The page a picture selection is started from (PictureSelector.create(activity)). */
class PictureFragmentHelper(activity: Activity?) {

    private val ref = WeakReference(activity)

    /** Null once the page is gone. */
    val activity: Activity? get() = ref.get()
}
