// Stand-in for the picker's crop engine, which crops through uCrop (not served): it crops nothing
// and hands the picked picture back as the crop result.
package pickerengine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import pickerrequest.PictureRequest

class PickerCropEngine(private val request: PictureRequest) : CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, Intent().putExtra("com.yalantis.ucrop.OutputUri", srcUri))
    }
}
