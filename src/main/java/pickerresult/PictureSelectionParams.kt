package pickerresult

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener

/**
 * The selector's result listener: hands the picked pictures' paths (cropped when a crop ran) to
 * onPicked; onCancel runs when the user leaves without picking.
 */
class PictureSelectionParams(
    private val onCancel: (() -> Unit)?,
    private val onPicked: (List<String>) -> Unit
) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: ArrayList<LocalMedia>?) {
        onPicked(result.orEmpty().map { it.availablePath })
    }

    override fun onCancel() {
        onCancel?.invoke()
    }
}
