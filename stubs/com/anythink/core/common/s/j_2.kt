// Stand-in for the AnyThink ad SDK's resource lookup (the SDK is not served).
package com.anythink.core.common.s

import android.content.Context

object j_2 {
    /** The id of the resource named name of the given type in the app's package; 0 if none. */
    @JvmStatic
    fun a(context: Context, name: String, type: String): Int =
        context.resources.getIdentifier(name, type, context.packageName)
}
