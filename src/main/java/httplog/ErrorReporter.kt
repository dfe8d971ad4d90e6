package httplog

/** The HTTP log switch and the listeners that get each logged line (the HTTP log screen's). */
object ErrorReporter {
    @JvmField
    var logEnabled = false

    @JvmField
    val logListeners = mutableListOf<(String) -> Unit>()
}
