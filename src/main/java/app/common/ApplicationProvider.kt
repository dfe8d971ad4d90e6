/*
 * Fetches the Application from Koin on each call, with no qualifier or parameters, so Koin must
 * already be started.
 */
package app.common

import android.app.Application
import org.koin.java.KoinJavaComponent

object ApplicationProvider : () -> Application {
    override fun invoke(): Application {
        return KoinJavaComponent.get(Application::class.java, null, null)
    }
}
