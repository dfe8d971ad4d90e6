package app.network

import android.content.Context

/**
 * Base of the parts that set themselves up once they are given a context.
 */
abstract class ContextInitializer {
    abstract fun attachContext(context: Context)
}
