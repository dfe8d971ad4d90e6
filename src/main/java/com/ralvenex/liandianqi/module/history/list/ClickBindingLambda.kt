/*
 * Waits one second, then gives the fragment's back image a DispatchingClickListener with code 1.
 * It does nothing if the fragment has no view or the image is missing, and it must run inside a
 * coroutine.
 */
package com.ralvenex.liandianqi.module.history.list

import android.widget.ImageView
import app.click.DispatchingClickListener
import com.ralvenex.liandianqi.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * 功能：点击事件
 */
class ClickBindingLambda(private val fragment: AutoScriptListFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000)
        fragment.view?.findViewById<ImageView>(R.id.back_imageView)?.setOnClickListener(
            DispatchingClickListener(fragment, 1)
        )
    }
}
