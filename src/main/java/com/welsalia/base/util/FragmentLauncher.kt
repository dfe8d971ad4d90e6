package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Starts pages from an activity, a fragment or a context, with the flags set on it.
 */
class FragmentLauncher(private val source: Any) {

    var flags: Int = 0

    private val context: Context
        get() = when (source) {
            is Fragment -> source.requireContext()
            is Context -> source
            else -> throw IllegalArgumentException("Not an activity, fragment or context: $source")
        }

    fun startActivity(activityClass: Class<out Activity>, extras: Bundle?) {
        val intent = Intent(context, activityClass).addFlags(flags)
        if (extras != null) intent.putExtras(extras)
        if (source !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
