/*
 * Adapts one stored target object to several unrelated callback interfaces. Each override first
 * casts target to the one type that callback expects, so an instance only works for the callbacks
 * that match what it was built with, and any other override throws ClassCastException. Future
 * resolution goes to CameraX, and player events refresh a listener's loading state. The remaining
 * callbacks push values into editor fragments or an audio clip activity.
 */
package androidx.camera.core

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.android.exoplayer2.Player
import com.huawei.hms.audioeditor.sdk.HuaweiAudioEditor
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.FadeInAndOutFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorPickerFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.preview.view.MySeekBar
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment
import com.permissionx.guolindev.request.InvisibleFragment
import com.permissionx.guolindev.request.h_2
import com.google.android.exoplayer2.util.ListenerSet

class d_2(@JvmField val target: Any) : CallbackToFutureAdapter.Resolver<Any>, ListenerSet.Event<Any>, HuaweiAudioEditor.d_2, MySeekBar.a_2, ColorPickerFragment.a_2, MySeekBar.c_2, ActivityResultCallback<Any> {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any>): Any? {
        // The completer is handed to CameraX.a together with the camera instance, and whatever
        // that returns becomes the resolver's tag.
        return CameraX.a(target as CameraX, completer)
    }

    override fun invoke(p1: Any) {
        val player = target as Player
        val eventListener = p1 as Player.Listener
        // Both the older and the newer loading callback get the same isLoading value.
        eventListener.onLoadingChanged(player.isLoading)
        eventListener.onIsLoadingChanged(player.isLoading)
    }

    override fun onActivityResult(result: Any?) {
        val fragment = target as InvisibleFragment
        val activityResult = result as ActivityResult?
        fragment.j(h_2(fragment))
    }

    override fun a(isEnabled: Boolean) {
        val shadowColorHolder = target as EditTextStyleFragment.ViewPagerAdapter.ShadowColorHolder
        // When enabled, the current progress of o is passed as text, so progress 40 gives "40".
        // When disabled, an empty string is passed instead.
        shadowColorHolder.adapter.fragment.y.P(if (isEnabled) "${shadowColorHolder.o.progress}" else "")
        shadowColorHolder.v.setScrollEnabled(true)
    }

    override fun a(time: Int) {
        (target as FadeInAndOutFragment).run {
            // The incoming value is in tenths of a second: 25 becomes 2.5, which is shown as
            // "2.5s" and passed on as "2.5" before L runs.
            G = (time.toDouble() / 10).toFloat()
            C.text = "$G" + "s"
            q.P("$G")
            L()
        }
    }

    override fun a() {
        (target as AudioClipsActivity).run {
            // Records the current playback time as the last seek point, then clears the processing
            // flag.
            lastSeekTime = braveVel.e.currentTime
            processing = false
        }
    }

}
