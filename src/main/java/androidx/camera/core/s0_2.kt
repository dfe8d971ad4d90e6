/*
 * Carries a kind code and two objects, so one Runnable class can stand for many deferred tasks,
 * and run casts both objects to the types that kind needs before making one call. Kinds 0 to 8
 * each have a fixed meaning, and any other value falls to the canvas background case, so a
 * mismatched kind and argument pair fails with ClassCastException. The cases cover camera surface
 * and video callbacks, a motion transition, font and toast delivery, player messages, renderer
 * error reports, a download request failure and a bitmap for a fragment.
 */
package androidx.camera.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.motion.widget.ViewTransition
import androidx.core.content.res.ResourcesCompat
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.PlayerMessage
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.video.VideoRendererEventListener
import com.huawei.hms.network.file.api.a_2
import com.huawei.hms.network.file.core.Constants
import com.huawei.hms.network.file.core.FileManagerException
import com.huawei.hms.network.file.core.f.c_2
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment

class s0_2(@JvmField val kind:Int, @JvmField val target: Any, @JvmField val second: Any) : Runnable {
    override fun run() {
        when(kind){
            0 -> Preview.b(target as Preview.SurfaceProvider,second as SurfaceRequest)
            1 -> VideoCapture.b(target as VideoCapture,second as VideoCapture.OnVideoSavedCallback)
            // ViewTransition's tag update is a private lambda of the served library: reached by its name there.
            2 -> ViewTransition::class.java.getDeclaredMethod("lambda\$applyTransition\$0", Array<View>::class.java)
                .apply { isAccessible = true }.invoke(target as ViewTransition, second as Array<View>)
            3 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(second as Typeface)
            4 -> Toast.makeText(target as Context, second as CharSequence, Toast.LENGTH_SHORT).show()
            // target is the player's internal thread owner (package-private in ExoPlayer); the message is public.
            5 -> run {
                second as PlayerMessage
                try {
                    synchronized(second){}
                    // A cancelled message is dropped without being handled or marked.
                    if (second.isCanceled) return@run
                    try {
                        second.target.handleMessage(second.type, second.payload)
                    } finally {
                        // This runs in finally, so the message is marked processed even when
                        // handleMessage throws.
                        second.markAsProcessed(true)
                    }
                } catch (exception: ExoPlaybackException) {
                    Log.e("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.",  exception)
                    // After logging, the error is rethrown wrapped in a RuntimeException, so it
                    // still surfaces on the thread running this task.
                    throw RuntimeException(exception)
                }
            }
            // The dispatcher's listener is private: its public call delivers the error to it.
            6 -> (target as AudioRendererEventListener.EventDispatcher).run {
                second as Exception
                this.audioSinkError(second)
            }
            7 -> (target as VideoRendererEventListener.EventDispatcher).run {
                second as Exception
                this.videoCodecError(second)
            }
            8 -> (target as c_2).run {
                second as a_2
                // Reports the request held in second as failed, with a FileManagerException
                // carrying REQUEST_UPDATE_REQUEST_ERROR and a null last argument.
                b_3.a(second, gb.c_2.b(FileManagerException(Constants.ErrorCode.REQUEST_UPDATE_REQUEST_ERROR)),null)
            }
            else -> (target as CanvasBackgroundFragment.a).run {
                CanvasBackgroundFragment.K(`this$0`,second as Bitmap)
            }
        }
    }
}
