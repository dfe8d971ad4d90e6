/*
 * Streams a response body into destPath/name, creating the directory first, and reports progress
 * on the main thread. Each pass reads up to bufferSize bytes straight into the sink's buffer,
 * writes out complete segments, checks the cancel callback, and posts a new DownloadProgress only
 * when the whole percent changes.
 */
package com.rainy.http.utils

import android.os.Looper
import androidx.annotation.WorkerThread
import com.rainy.http.request.CancelCheck
import com.rainy.http.request.ProgressCallback
import java.io.File
import kotlin.jvm.internal.Ref
import okhttp3.ResponseBody
import okio.buffer
import okio.sink

/**
 * @description 文件相关扩展方法
 */
@WorkerThread
fun ResponseBody.writeBody(request: DownRequest, cancel: CancelCheck, progress: ProgressCallback?){

    val wrapProgress = Ref.ObjectRef<DownloadProgress?>()
    var file = File(request.destPath)
    if (!file.exists()) {
        logD("ResponseBodyKTX", "create file path:${file.path}")
        // destPath is created as a directory; the file inside it is then named by request.name.
        file.mkdirs()
    }
    file = File(request.destPath + File.separator + request.name)
    val source = this.source()
    val total = this.contentLength()
    val bufferSize = request.bufferSize
    val cb = ProgressForwarder(wrapProgress, progress)
    File(file.path).sink().buffer().use { sink ->
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw Throwable("io can not in main thread")
        }
        val buffer = sink.buffer
        source.use { source ->
            var lastRead: Long = 0
            var count: Long = 0
            var lastPercent = 0

            while (source.read(buffer, bufferSize).apply { lastRead = this } != -1L) {
                if (cancel()) {
                    logD("FileKTX", "cancel save")
                    // Bytes from the last read are still buffered; closing the sink in use flushes
                    // them to the file.
                    break
                }
                count += lastRead
                sink.emitCompleteSegments()
                // If the length is unknown or zero, percent stays 0 and nothing is posted; e.g.
                // 1024 of 2000 bytes gives 51.
                val percent = if (total > 0) (count * 100 / total).toInt() else 0
                if (percent !=  lastPercent) {
                    // 进度回调切换到主线程执行
                    // Each post gets its own DownloadProgress, so the reading goes on without
                    // changing one that is still queued.
                    val action = ProgressTask(cb, DownloadProgress(percent, count, total))
                    mainHandler.post { action() }
                    lastPercent = percent
                }
            }
        }
    }
}
