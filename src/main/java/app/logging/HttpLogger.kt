package app.logging

import com.rainy.http.utils.LogUtils
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Sends OkHttp's log lines to the app log.
 */
class HttpLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        LogUtils.log("OkHttp", message)
    }
}
