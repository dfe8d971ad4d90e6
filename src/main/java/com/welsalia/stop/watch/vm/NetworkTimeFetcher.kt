package com.welsalia.stop.watch.vm

import com.welsalia.stop.watch.vm.SkinState.currentTimeData
import java.io.IOException
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object NetworkTimeFetcher : () -> Unit {
    override fun invoke() {
        val url = try {
            val uc = URL("http://www.baidu.com").openConnection()
            uc.connect()
            // The server's Date header in epoch ms, or 0 if absent.
            val ld = uc.date
            val date = Date(ld)
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
            format.format(date)
        } catch (e: IOException) {
            e.printStackTrace()
            null
        }
        // If the first request failed, url is null and URL(null) throws MalformedURLException, so
        // time becomes 0L.
        val time = try {
            val uc = URL(url).openConnection()
            uc.connect()
            uc.date
        } catch (e: IOException) {
            e.printStackTrace()
            0L
        }
        // postValue, because this runs on a worker thread.
        currentTimeData.postValue(time)
    }
}
