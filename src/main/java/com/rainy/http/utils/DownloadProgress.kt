package com.rainy.http.utils

import android.os.Handler
import android.os.Looper
import com.rainy.http.request.ProgressCallback
import kotlin.jvm.internal.Ref

/** Progress of one file download: whole percent, bytes written and the body's length. */
data class DownloadProgress(var percent: Int, var downloaded: Long, var total: Long)

/** Posts to the main thread. */
internal val mainHandler = Handler(Looper.getMainLooper())

internal fun logD(tag: String, message: String) = LogUtils.log(tag, message)

/** Keeps the latest progress in [latest] and hands it to [callback], if any. */
internal class ProgressForwarder(
    private val latest: Ref.ObjectRef<DownloadProgress?>,
    private val callback: ProgressCallback?
) : (DownloadProgress) -> Unit {
    override fun invoke(progress: DownloadProgress) {
        latest.element = progress
        callback?.invoke(progress)
    }
}

/** One progress post: the forwarder called with the progress. */
internal class ProgressTask(
    private val forwarder: (DownloadProgress) -> Unit,
    private val progress: DownloadProgress
) : () -> Unit {
    override fun invoke() = forwarder(progress)
}
