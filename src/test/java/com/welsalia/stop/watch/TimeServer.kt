package com.welsalia.stop.watch

import com.rainy.ktx.Prefs
import com.welsalia.stop.watch.vm.SkinState
import org.robolectric.shadows.ShadowLooper
import java.net.InetAddress
import java.net.ServerSocket
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.concurrent.thread

/**
 * A time server on this machine: answers every request with the given moment in its Date header.
 * use() points the clock's "timeUrl" setting at it and switches the clock to network time.
 */
class TimeServer(private val moment: Long) : AutoCloseable {

    private val socket = ServerSocket(0, 10, InetAddress.getByName("127.0.0.1"))

    init {
        thread(isDaemon = true) {
            while (!socket.isClosed) {
                val client = runCatching { socket.accept() }.getOrNull() ?: break
                client.use {
                    val input = it.getInputStream().bufferedReader()
                    while (input.readLine()?.isNotEmpty() == true) Unit
                    val format = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                    format.timeZone = TimeZone.getTimeZone("GMT")
                    it.getOutputStream().write(("HTTP/1.1 204 No Content\r\nDate: ${format.format(Date(moment))}\r\n" +
                        "Connection: close\r\n\r\n").toByteArray())
                }
            }
        }
    }

    val url get() = "http://127.0.0.1:${socket.localPort}/"

    /** Switches on network time and waits until the fetched time has arrived. */
    fun use() {
        Prefs.put("timeUrl", url)
        SkinState.currentTimeData.value = 0L
        SkinState.isNetworkData.value = true
        val until = System.currentTimeMillis() + 10_000
        while (SkinState.currentTimeData.value == 0L && System.currentTimeMillis() < until) {
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    override fun close() = socket.close()
}
