/*
 * Handles clicks from many editor screens with one listener type. The integer event fixed at
 * construction picks a branch, and that branch casts the stored object to the type it expects
 * before acting on it. A mismatched pair of object and event is only caught at click time, as a
 * ClassCastException. Any event outside 0 to 13 falls through to finishing a WebAct.
 */
package app.editor.click

import analytics.AnalyticsEvent
import analytics.Reporter
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.google.android.exoplayer2.u1_2
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.editor.panel.adapter.EffectTypeAdapter
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioCopyPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioSpaceRenderPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVolumeSpeedPanelFragment
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.ui.mediacrop.fragment.MediaCropVideoFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.AudioPickActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.RecordAudioEffectFragment2
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.ColorPickerFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GraffitiFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.VideoPreviewFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.DefaultPlayControlView
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment
import com.huawei.hms.videoeditor.ui.material.Oa
import com.rainy.base.WebAct
import listener.OnItemClickListener
import app.log.LogUtil
import orientation.OrientationParams
import render.SpaceRenderTask
import tracking.EventTracker
import util.StringUtils

class ViewClickListener : View.OnClickListener {

  /**
   * Receiver of the click; its required type depends on event, and it is cast again on every
   * click.
   */
  private val `object`: Any

  private val event: Int

  /** @param object 绑定事件的实例对象
  * @param event onClick 事件
  */
  constructor(`object`: Any, event: Int) {
    this.`object` = `object`
    this.event = event
  }

  override fun onClick(v: View?) {
    when (event) {

      0 -> {
        val holder: EffectTypeAdapter.a_2 = `object` as EffectTypeAdapter.a_2
        val adapter: EffectTypeAdapter = holder.`this$0`
        // The size test alone lets a negative position through: with size 3 and position -1 it
        // passes, so the inner check is what stops the lookup.
        if (adapter.p != null && adapter.o.size > holder.getAdapterPosition()) {
          val position: Int = holder.getAdapterPosition()
          if (position >= 0) {
            val item = adapter.o.get(holder.getAdapterPosition())
            (adapter.p as OnItemClickListener).onItemClick(position, item)
          }
        }
      }

      1 -> {
        val fragment = `object` as AudioCopyPanelFragment
        val viewModel = fragment.x
        val copyType = fragment.D
        // Only copyType 1 and 2 reach b, passing false and true; any other value just logs, and
        // navigation to audioEditMenuFragment runs in every case.
        if (copyType == 1) {
          viewModel.b(false)
        } else if (copyType == 2) {
          viewModel.b(true)
        } else {
          LogUtil.log("No choose copy type!")
        }
        fragment.q.navigate(R.id.audioEditMenuFragment)
      }

      2 -> {
        val fragment = `object` as AudioMaterialSearchPanelFragment
        fragment.q.navigate(R.id.audioMaterialPanelFragment)
      }

      3 -> {
        val fragment = `object` as AudioSpaceRenderPanelFragment
        val state = fragment.viewModel
        // A null or empty selected asset id skips the whole branch, so nothing is logged or
        // navigated.
        if (!TextUtils.isEmpty(state.selectedAssetId.value)) {
          var success = false
          var params: OrientationParams? = null
          val orientationView = fragment.frontView
          if (orientationView != null) {
            // Offsets are taken from half of B and scaled by D: with B = 200 and D = 0.5, an
            // orientationView.z of 150 gives x = (150 - 100) * 0.5 = 25.
            val half = orientationView.B / 2.0f
            val scale = orientationView.D
            val x = (orientationView.z - half) * scale
            val mode = orientationView.u
            // 模式 1 时 y 取自本视图、z 取自关联视图，否则相反
            val y: Float = if (mode == 1) {
              (half - orientationView.A) * scale
            } else {
              val linked = orientationView.linkedView
              // A missing linked view gives 0 on that axis instead of failing.
              if (linked == null) 0.0f else (half - linked.A) * scale
            }
            var z = 0.0f
            if (mode == 1) {
              val linked = orientationView.linkedView
              if (linked != null) {
                z = (half - linked.A) * scale
              }
            } else {
              z = (half - orientationView.A) * scale
            }
            // When all three values lie within 0.01 of zero, params stays null, and
            // SpaceRenderTask receives null rather than (0, 0, 0).
            if (Math.abs(x) > 0.01f || Math.abs(y) > 0.01f || Math.abs(z) > 0.01f) {
              params = OrientationParams(x, y, z)
            }
            val track = fragment.viewModel
            // Only an AUDIO asset is reported and rendered; for any other type success stays false
            // and the failure log runs.
            if (track != null && track.getSelectedAsset().type == HAEAsset.HAEAssetType.AUDIO) {
              val analyticsEvent = AnalyticsEvent()
              analyticsEvent.key = "position"
              analyticsEvent.value = "0"
              Reporter.report(analyticsEvent, "SpaceRender")
              val lane = track.getSelectedLane()
              val assetIndex = track.getSelectedAsset().index
              success = SpaceRenderTask(lane, assetIndex, params).execute()
            }
          }
          // On success the selection is cleared before the asset list is refreshed and navigation
          // to audioEditMenuFragment follows.
          if (success) {
            LogUtil.log("success \uff01")
            fragment.k(fragment.viewModel)
            if (!TextUtils.isEmpty(fragment.viewModel.selectedAssetId.value)) {
              fragment.viewModel.setSelectedAssetId("")
            }
            fragment.viewModel.refreshAssetList()
            fragment.q.navigate(R.id.audioEditMenuFragment)
          } else {
            LogUtil.log("setOrientation Fail!")
          }
        }
      }

      4 -> {
        val fragment = `object` as AudioVolumeSpeedPanelFragment
        fragment.q.navigate(R.id.audioEditMenuFragment)
      }

      5 -> {
        val fragment = `object` as MediaCropVideoFragment
        // S and o0 are always set to opposite values here; l0 is shown when S turns false and
        // hidden when it turns true.
        if (fragment.S) {
          fragment.S = false
          fragment.o0 = true
          fragment.l0.visibility = View.VISIBLE
          fragment.y.r()
        } else {
          fragment.S = true
          fragment.o0 = false
          fragment.l0.visibility = View.GONE
          val editor = fragment.y
          if (editor != null && editor.m() != null) {
            val editor1 = fragment.y
            // With o = 5000, a currentTime of 5000 sends (0, 5000), while 3000 sends (3000, 5000).
            editor1.s(
              if (editor1.m().currentTime == fragment.y.m().o) 0L else fragment.y.m().currentTime,
              fragment.y.m().o
            )
          }
        }
      }

      6 -> {
        (`object` as AudioPickActivity).finish()
      }

      7 -> {
        val fragment = `object` as RecordAudioEffectFragment2
        // The field L read here and the method L() called below are separate members.
        if (fragment.L) {
          fragment.Q = true
          fragment.O()
          fragment.H.a()
        } else {
          fragment.L()
          // The delayed task runs on the main thread at least 30 ms later, after the rest of this
          // branch, including onBackPressed, has finished.
          Handler(Looper.getMainLooper()).postDelayed(u1_2(fragment, 6), 30L)
          fragment.F.X()
          fragment.s.onBackPressed()
          val asset: HVEAsset? = fragment.F.h()
          // h() can return null, in which case M is not called.
          if (asset != null) {
            fragment.F.M(asset.assetId)
          }
        }
      }

      8 -> {
        val fragment = `object` as CoverImageFragment
        // Nothing happens unless i0 or Z is set; with a non-empty W both flags are cleared before
        // K and O run, otherwise N runs and the flags are left unchanged.
        if (fragment.i0 || fragment.Z) {
          if (!StringUtils.isEmpty(fragment.W)) {
            fragment.Z = false
            fragment.i0 = false
            fragment.K(fragment.W)
            fragment.O()
          } else {
            fragment.N()
          }
        }
      }

      9 -> {
        (`object` as ColorPickerFragment).dismiss()
      }

      10 -> {
        val fragment = `object` as GraffitiFragment
        fragment.A.S.setValue(true)
        fragment.s.onBackPressed()
      }

      11 -> {
        val fragment = `object` as VideoPreviewFragment
        val player = fragment.o
        // Without a player the click does nothing; q becomes visible only after pause.
        if (player != null) {
          player.pause()
          fragment.q.visibility = View.VISIBLE
        }
      }

      12 -> {
        val callback: DefaultPlayControlView.d_2? = (`object` as DefaultPlayControlView).w
        // A null callback ends the branch; any callback other than VideoClipsPlayFragment.f throws
        // on the cast. The postValue below is delivered later on the main thread, unlike the
        // synchronous setValue in branch 10.
        if (callback != null) {
          val playCallback = callback as VideoClipsPlayFragment.f
          EventTracker.track(" Preview area", "Full screen", null, null)
          val fragment = playCallback.`this$0`
          fragment.w = com.huawei.hms.videoeditor.ui.R.color.home_color_FF181818
          fragment.l(fragment.s)
          fragment.F.q.postValue(true)
          fragment.B.b()
        }
      }

      13 -> {
        val fragment = `object` as EditPreviewFragment
        // Oa.l() is evaluated again after the null check to read o.
        if (Oa.l() != null) {
          val viewModel = fragment.q
          viewModel.E(Oa.l().o)
        }
      }

      else -> {
        (`object` as WebAct).finish()
      }
    }
  }
}
