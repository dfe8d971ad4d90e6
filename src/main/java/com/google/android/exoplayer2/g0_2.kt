/*
 * Routes callbacks from several interfaces to a target chosen by the type code fixed at
 * construction: each method casts target to the class its type branch expects and forwards the
 * call. The same number selects different targets in each method, and onActivityResult ignores
 * type.
 */
package com.google.android.exoplayer2

import com.google.android.exoplayer2.analytics.AnalyticsListener
import androidx.activity.result.ActivityResultCallback
import com.huawei.hms.videoeditor.ui.common.view.AnimationBar
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.MySeekBar
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextAnimateFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment
import com.permissionx.guolindev.request.InvisibleFragment
import com.google.android.exoplayer2.util.ListenerSet

/**
 * @Description 目标方法调用
 */
class g0_2(val target: Any,val type: Int): ListenerSet.Event<Any>, MySeekBar.c_2, AnimationBar.b, ActivityResultCallback<Any?> {
    override fun a(isToggle: Boolean) {
        // Types 2 and 3 pick the fade and text-animation fragments; every other value, 0 included,
        // takes the shadow-colour holder branch.
        when(type){
             2 -> {
                val target1 = target as FadeInAndOutFragment
                // When not toggled, an empty string is passed instead of F.
                target1.q.P(if(isToggle)target1.F.toString() else "")
            }
             3 -> {
                val target1 = target as EditTextAnimateFragment
                target1.y.P(if(isToggle)target1.I.progress else "")

            }
             else -> {
                val target1 = target as EditTextStyleFragment.ViewPagerAdapter.ShadowColorHolder
                target1.adapter.fragment.y.P(if(isToggle)target1.o.progress.toString() else "")
                // Only this branch also re-enables scrolling on v.
                target1.v.setScrollEnabled(true)
            }
        }
    }

    override fun invoke(listener: Any) {
       // Only 0 means media metadata; any other value is treated as a DRM-keys event.
       when(type){
           0 -> {
               val target1 = target as MediaMetadata
               (listener as Player.Listener).onMediaMetadataChanged(target1)
           }
           else ->{
               val target1 = target as AnalyticsListener.EventTime
               (listener as AnalyticsListener).onDrmKeysLoaded(target1)
           }
       }
    }

    override fun onActivityResult(result: Any?) {
        val callback = target as InvisibleFragment
        // A null result stays null rather than becoming false.
        val granted = result as Boolean?
        callback.j(com.permissionx.guolindev.request.b(callback, granted))
    }

}
