// Stand-in for the picker's crop engine, which crops through uCrop (not served): it crops nothing.
// Each picked picture is written whole to its crop output, the first to the destination the picker
// gives and the others beside it, and handed back as uCrop answers: one picture as its output Uri,
// several as the JSON list of their output paths.
package pickerengine

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.luck.picture.lib.engine.CropFileEngine
import org.json.JSONArray
import org.json.JSONObject
import pickerrequest.PictureRequest
import java.io.File

class PickerCropEngine(private val request: PictureRequest) : CropFileEngine {

    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val sources = if (dataSource.isNullOrEmpty()) listOf(srcUri.toString()) else dataSource
        val first = File(destinationUri.path!!)
        val outputs = JSONArray()
        sources.forEachIndexed { index, source ->
            val output = if (index == 0) first else File(first.parentFile, "${first.nameWithoutExtension}_$index.${first.extension}")
            output.parentFile?.mkdirs()
            val uri = if (source.startsWith("/")) Uri.fromFile(File(source)) else Uri.parse(source)
            fragment.requireContext().contentResolver.openInputStream(uri)!!.use { input ->
                output.outputStream().use { input.copyTo(it) }
            }
            outputs.put(JSONObject().put("outPutPath", output.path))
        }
        val result = Intent()
        if (sources.size == 1) {
            result.putExtra("com.yalantis.ucrop.OutputUri", Uri.fromFile(first))
        } else {
            result.putExtra("com.yalantis.ucrop.OutputUri", outputs.toString())
        }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, result)
    }
}
