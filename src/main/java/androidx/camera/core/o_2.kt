/*
 * Runs one of three posted tasks chosen by kind: passing two image reader proxies to
 * ImageAnalysis.c, or delivering a surface to a consumer. Any other kind records a log entry while
 * holding the recorder's shared lock.
 */
package androidx.camera.core

import android.view.Surface
import androidx.core.util.Consumer
import applog.AppLog
import logstore.LogRecorder

class o_2(@JvmField val kind:Int, @JvmField val target: Any, @JvmField val second: Any) : Runnable {
    override fun run() {
        when(kind){
            0 -> ImageAnalysis.c(target as SafeCloseImageReaderProxy,second as SafeCloseImageReaderProxy)
            1 -> SurfaceRequest.a(target as Consumer<Any>,second as Surface)
            else ->{
                val any = target as LogRecorder
                val runnable = second as AppLog
                synchronized(LogRecorder.lock) {
                    any.record(runnable)
                }
            }
        }
    }
}
