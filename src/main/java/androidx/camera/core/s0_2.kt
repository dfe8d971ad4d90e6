package androidx.camera.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.audio.b
import com.google.android.exoplayer2.k1_2
import com.google.android.exoplayer2.n0_2
import com.huawei.hms.network.file.api.a_2
import com.huawei.hms.network.file.core.Constants
import com.huawei.hms.network.file.core.FileManagerException
import com.huawei.hms.network.file.core.f.c_2
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment
import n5.q
import o5.p_2

class s0_2(@JvmField val kind:Int, @JvmField val target: Any, @JvmField val second: Any) : Runnable {
    override fun run() {
        // Kinds 0 to 8 choose a case and any other value falls through to the last one. target and
        // second must match the kind, or a cast throws.
        when(kind){
            0 -> Preview.b(target as Preview.SurfaceProvider,second as SurfaceRequest)
            1 -> VideoCapture.b(target as VideoCapture,second as VideoCapture.OnVideoSavedCallback)
            2 -> ViewTransition.a(target as ViewTransition,second as Array<View>)
            3 -> ResourcesCompat.FontCallback.b(target as ResourcesCompat.FontCallback,second as Typeface)
            4 -> Toast.makeText(target as Context, second as CharSequence, Toast.LENGTH_SHORT).show()
            5 -> (target as n0_2).run {
                second as k1_2
                try {
                    // Entering and leaving second's monitor waits for any thread holding it and
                    // makes its earlier writes visible here.
                    synchronized(second){}
                    try {
                        second.a.h(second.type, second.e)
                    } finally {
                        // b(true) runs whether or not delivery throws.
                        second.b(true)
                    }
                } catch (exception: ExoPlaybackException) {
                    // The exception is logged, then rethrown wrapped so it escapes run()
                    // unchecked.
                    q.d("Unexpected error delivering message on external thread.",  exception)
                    throw RuntimeException(exception)
                }
            }
            6 -> (target as b.a_2).run {
                second as Exception
                this.b.onAudioSinkError(second)
            }
            7 -> (target as p_2.a_2).run {
                second as Exception
                this.b.onVideoCodecError(second)
            }
            8 -> (target as c_2).run {
                second as a_2
                // The failure reaches b_3.a as a FileManagerException with
                // REQUEST_UPDATE_REQUEST_ERROR, passed through gb.c_2.b.
                b_3.a(second, gb.c_2.b(FileManagerException(Constants.ErrorCode.REQUEST_UPDATE_REQUEST_ERROR)),null)
            }
            else -> (target as CanvasBackgroundFragment.b).run {
                CanvasBackgroundFragment.K(`this$0`,second as Bitmap)
            }
        }
    }
}
