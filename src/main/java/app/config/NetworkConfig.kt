package app.config

import java.util.concurrent.TimeUnit

/**
 * Settings of the Retrofit client: base address, timeouts and the headers sent with every request.
 */
class NetworkConfig @JvmOverloads constructor(
    val baseUrl: String,
    val connectTimeout: Timeout = Timeout(15, TimeUnit.SECONDS),
    val readTimeout: Timeout = Timeout(15, TimeUnit.SECONDS),
    val writeTimeout: Timeout = Timeout(15, TimeUnit.SECONDS),
    val text: Map<String, String> = emptyMap()
) {
    data class Timeout(val duration: Long, val unit: TimeUnit)
}
