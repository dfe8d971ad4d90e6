package app.error

import app.config.NetworkConfig

/**
 * Shared settings of the HTTP layer: the client configuration, the log level (traceEnv 1..4) and
 * where failures are reported.
 */
object ErrorReporter {
    lateinit var config: NetworkConfig

    @JvmField
    var traceEnv: Int = 1

    @JvmField
    var onError: ((Throwable) -> Unit)? = null
}
