package com.welsalia.stop.watch.vm

import com.welsalia.stop.watch.vm.SkinState.currentTimeData
import com.rainy.ktx.Prefs
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

object NetworkTimeFetcher : () -> Unit {
    override fun invoke() {
        // The time server is a setting ("timeUrl"); a failed request gives 0L, posted as the
        // device's own time.
        val time = try {
            val uc = URL(Prefs.get("timeUrl", "http://www.baidu.com")).openConnection()
            try {
                uc.connect()
                // The server's Date header in epoch ms, or 0 if absent.
                uc.date
            } finally {
                (uc as? HttpURLConnection)?.disconnect()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            0L
        }
        // postValue, because this runs on a worker thread.
        currentTimeData.postValue(if (time == 0L) System.currentTimeMillis() else time)
    }
}
