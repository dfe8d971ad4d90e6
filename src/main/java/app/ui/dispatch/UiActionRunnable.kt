/*
 * Defers one of eight fixed UI updates, chosen by the integer type code 0 to 7, and runs it on the
 * main target object. Each case casts target to the type that case expects without checking it
 * first. A target of the wrong type throws when run() executes, and so does a null target in a
 * case that casts to a non-null type. Any other code treats target as a no-argument function and
 * calls it.
 */
package app.ui.dispatch

import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSpaceRenderPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSpaceRenderPanelFragment.a
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.BaseSeparationPanelFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.view.NormalLineView
import com.huawei.hms.videoeditor.ui.common.shot.VideoCropView
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.MLTimelineView

/**
 * Runs one of several deferred UI actions on [target], selected by [type].
 */
class UiActionRunnable(val target: Any?, val type: Int) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                // The state is read once, and that same value is passed both as the dispatched
                // state and into the derived third argument. Listeners are notified after the
                // dispatch.
                val host = target as EventHost
                val displayState = host.currentState()
                host.dispatch(displayState, 1028, androidx.camera.core.impl.l_2(displayState, 2))
                host.notifier.notifyChanged()
            }
            1 -> {
                val activity = target as AudioClipsActivity
                activity.z.a()
                val dialog = activity.C
                // The field is cleared after cancel, so a later run of this case finds null and
                // does nothing more.
                if (dialog != null) {
                    dialog.cancel()
                    activity.C = null
                }
            }
            2 -> {
                val fragment = target as BaseSeparationPanelFragment
                BaseSeparationPanelFragment.NO_VALUE
                val adapter = fragment.instrumentAdapter
                if (adapter != null) {
                    adapter.notifyDataSetChanged()
                }
                // updateButtonVisibility runs whether or not the adapter exists.
                fragment.updateButtonVisibility()
            }
            3 -> {
                val callback = target as a
                // The activity is reached through the callback's enclosing instance, and this cast
                // fails if that field holds another type.
                val activity = callback.`this$0`.n as AudioClipsActivity
                AudioSpaceRenderPanelFragment.DEFAULT_CODE
                // The flag makes the call below run only on the first run for a given activity.
                // Later runs leave it unchanged.
                if (!activity.Q) {
                    activity.Q = true
                    activity.z.c()
                }
            }
            4 -> {
                val lineView = target as NormalLineView
                lineView.invalidate()
            }
            5 -> {
                (target as VideoCropView).invalidate()
            }
            6 -> {
                val fragment = target as EditPanelFragment
                var key: Int = 3
                val startTime: Long
                // The start time is picked from P, preferring key 3, then 0, then 1, and falls
                // back to D.Z. For example, with P[3] null and P[0] present, P[0].startTime is
                // used.
                if (fragment.P[key] != null) {
                    val entry = fragment.P[key]!!
                    startTime = entry.startTime
                } else if (fragment.P[0] != null) {
                    key = 0
                    val entry = fragment.P[key]!!
                    startTime = entry.startTime
                } else if (fragment.P[1] != null) {
                    key = 1
                    val entry = fragment.P[key]!!
                    startTime = entry.startTime
                } else {
                    startTime = fragment.D.Z
                }
                fragment.D.E(startTime)
                // The follow-up call runs only when s currently holds a value.
                if (fragment.D.s.getValue() != null) {
                    fragment.D.X()
                }
            }
            7 -> {
                val timelineView = target as MLTimelineView
                MLTimelineView.C
                val layoutParams = timelineView.layoutParams
                timelineView.getRealWidth()
                // The real width is truncated to an Int, so 1234.9 becomes 1234. The layout is
                // then requested again and the view redrawn.
                layoutParams.width = timelineView.getRealWidth().toInt()
                timelineView.setLayoutParams(layoutParams)
                timelineView.requestLayout()
                timelineView.invalidate()
            }
            else -> {
                // This branch also catches negative codes and codes above 7.
                val operation = target as () -> Unit
                operation()
            }
        }
    }

}
