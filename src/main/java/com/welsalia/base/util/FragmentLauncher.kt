package com.welsalia.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Starts pages (activities, or fragments in FragmentContainerActivity) from an activity, a
 * fragment or a context, with the flags set on it.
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
        context.startActivity(intent(activityClass, extras))
    }

    /** The intent of an activity started from the source, with the flags set on this launcher. */
    fun intent(activityClass: Class<out Activity>, extras: Bundle?): Intent {
        val intent = Intent(context, activityClass).addFlags(flags)
        if (extras != null) intent.putExtras(extras)
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return intent
    }

    /** The intent that shows a fragment page, by class name, in FragmentContainerActivity. */
    fun fragmentIntent(fragmentClassName: String, args: Bundle?): Intent =
        intent(FragmentContainerActivity::class.java, null)
            .putExtra(FragmentContainerActivity.EXTRA_FRAGMENT, fragmentClassName)
            .putExtra(FragmentContainerActivity.EXTRA_ARGS, args)

    companion object {

        /** Shows a fragment page in its own activity; `launch` and `start` are the names callers use. */
        @JvmStatic
        @JvmOverloads
        fun launch(launcher: FragmentLauncher, fragmentClass: Class<out Fragment>, args: Bundle? = null) =
            launch(launcher, fragmentClass.name, args)

        @JvmStatic
        @JvmOverloads
        fun launch(launcher: FragmentLauncher, fragmentClassName: String, args: Bundle? = null) =
            launcher.context.startActivity(launcher.fragmentIntent(fragmentClassName, args))

        @JvmStatic
        @JvmOverloads
        fun start(launcher: FragmentLauncher, fragmentClass: Class<out Fragment>, args: Bundle? = null) =
            launch(launcher, fragmentClass.name, args)
    }
}
