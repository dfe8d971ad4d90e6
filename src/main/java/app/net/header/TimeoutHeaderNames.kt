package app.net.header

/**
 * Marker headers a request carries to change its host or timeouts; the interceptors strip them.
 */
object TimeoutHeaderNames {
    const val BASE_URL = "BASE_URL"
    const val CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
    const val READ_TIMEOUT = "READ_TIMEOUT"
    const val WRITE_TIMEOUT = "WRITE_TIMEOUT"
}
