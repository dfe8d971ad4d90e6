package com.ralvenex.liandianqi.module.dialog

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import com.ralvenex.liandianqi.databinding.DialogYindao6Binding

/**
 * Guide step 6's hint: its next button slides out sideways and back until the dialog goes.
 */
class GuideDialogAnimator {

    var animator: ObjectAnimator? = null
        private set

    fun startTranslateOut(binding: DialogYindao6Binding) {
        val target = binding.tvNext
        val distance = 12 * target.resources.displayMetrics.density
        animator?.cancel()
        animator = ObjectAnimator.ofFloat(target, View.TRANSLATION_X, 0f, distance).apply {
            duration = 600
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            start()
        }
        target.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}
            override fun onViewDetachedFromWindow(v: View) {
                animator?.cancel()
            }
        })
    }
}
