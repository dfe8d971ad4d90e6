/*
 * Defers one action to a later run(), choosing it by the integer type and casting the two untyped
 * arguments to what that branch expects. Callers must pair each type with matching argument types,
 * because a mismatch shows up only at run time as a ClassCastException or NullPointerException.
 * Types 0 to 4 each have their own branch, and any other value, negatives included, falls to the
 * bitmap branch.
 */
package app.common

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import app.materials.model.IxleZaContent
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment
import com.huawei.hms.videoeditor.ui.R
import com.huawei.hms.videoeditor.ui.mediacrop.fragment.MediaCropVideoFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment
import download.Progress
import text.TextBuilder
import java.math.BigDecimal
import platform.PlatformUtil

class ActionRunnable(val type: Int, val first: Any?, val second: Any?) : Runnable {

    override fun run() {
        when (type) {
            // The first argument is the context and the second is the text, shown for the long
            // toast duration.
            0 -> Toast.makeText(first as Context?, second as CharSequence?, Toast.LENGTH_LONG).show()
            1 -> {
                val eventDispatcher = first as com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher?
                val counters = second as com.google.android.exoplayer2.decoder.DecoderCounters?
                PlatformUtil.sdkInt
                // Throws NullPointerException if first was null. ExoPlayer keeps the listener private:
                // its public enabled() hands the counters on to it.
                eventDispatcher!!.enabled(counters!!)
            }
            2 -> {
                val audioMaterialSearchPanelFragment = first as AudioMaterialSearchPanelFragment
                val ixleZaContent = second as IxleZaContent
                audioMaterialSearchPanelFragment.F.j(
                    ixleZaContent.materialName,
                    ixleZaContent.localPath,
                    false
                )
            }
            3 -> {
                val processor = first as com.huawei.hms.network.file.core.f.c_2
                val progress = second as Progress
                // When this flag is set, the progress is only logged at info level and is not
                // forwarded.
                if (processor.r) {
                    TextBuilder.info("RequestProcessor", "response onProgress no need for status:" + processor.o.a)
                } else {
                    TextBuilder.debug("RequestProcessor", "onProgress:$progress")
                    processor.b_3.b(processor.a, progress)
                }
            }
            4 -> {
                val cropListener = first as MediaCropVideoFragment.c
                val bigDecimal = second as BigDecimal
                val mediaCropVideoFragment = cropListener.`this$0`
                // The plural form comes from endTime minus startTime divided by 1000 and truncated
                // toward zero. For example, 5500 and 1000 give 4.5, so the quantity is 4. The
                // BigDecimal is the format argument.
                mediaCropVideoFragment.f0.text = mediaCropVideoFragment.resources.getQuantityString(
                    R.plurals.crop_select,
                    ((mediaCropVideoFragment.z.endTime - mediaCropVideoFragment.z.startTime) / 1000f).toInt(),
                    bigDecimal
                )
            }
            else -> {
                // Every type other than 0 to 4 reaches this branch, which passes the bitmap with
                // the listener's enclosing fragment to CanvasBackgroundFragment.K.
                val backgroundListener = first as CanvasBackgroundFragment.a
                val bitmap = second as Bitmap
                CanvasBackgroundFragment.K(backgroundListener!!.`this$0`, bitmap)
            }
        }
    }

}
