/*
 * Provides banner view lookup by resource name, an HTTP logging sink and a bundle reader. The
 * logger writes each OkHttp log line to the app log when ErrorReporter allows it, and always
 * passes it to every registered listener. fromBundle rebuilds a live playback configuration from
 * five numbered keys.
 */
package app.banner

import android.os.Bundle
import android.view.View
import com.anythink.basead.ui.thirdparty.ThirdPartyBannerATView
import com.anythink.core.common.s.j_2
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.util.Util
import com.rainy.http.utils.LogUtils
import httplog.ErrorReporter
import okhttp3.logging.HttpLoggingInterceptor

class BannerUtils : Bundleable.Creator<Bundleable>, HttpLoggingInterceptor.Logger {

    companion object {
        @JvmStatic
        fun findViewByName(view: ThirdPartyBannerATView, id: String, type: String): View? {
            // The name and type are first resolved to an id in the view's context, and
            // findViewById returns null when no child has that id.
            return view.findViewById(j_2.a(view.context, id, type))
        }

        @JvmStatic
        fun appendAndGet(string: StringBuilder, int: Long, char: Char): String {
            string.append(int)
            string.append(char)
            return string.toString()
        }
    }

    override fun log(log: String) {
        if (ErrorReporter.logEnabled) LogUtils.log("LogInterceptor", log)
        ErrorReporter.logListeners.forEach {
            // Listeners receive the line whether or not logEnabled is set.
            it.invoke(log)
        }
    }

    override fun fromBundle(bundle: Bundle): Bundleable {
        // The keys are 0 to 4 written in maximum radix. Values go to the constructor in that key
        // order, and a missing key yields the sentinel default given here.
        val pitch = bundle.getLong(Util.intToStringMaxRadix(0), -9223372036854775807L)
        val maxOffsetMs = bundle.getLong(Util.intToStringMaxRadix(1), -9223372036854775807L)
        val minOffsetMs = bundle.getLong(Util.intToStringMaxRadix(2), -9223372036854775807L)
        val minUpdateIntervalMs = bundle.getFloat(Util.intToStringMaxRadix(3), -3.4028235E38f)
        val maxUpdateIntervalMs = bundle.getFloat(Util.intToStringMaxRadix(4), -3.4028235E38f)
        return MediaItem.LiveConfiguration(
            pitch,
            maxOffsetMs,
            minOffsetMs,
            minUpdateIntervalMs,
            maxUpdateIntervalMs
        )
    }

}
