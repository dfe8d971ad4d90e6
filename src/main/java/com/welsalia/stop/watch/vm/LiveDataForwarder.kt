/*
 * Routes each LiveData change to one UI target, choosing the branch by the kind number fixed at
 * construction. The target is held as Any and cast inside the matching branch, so the kind and the
 * target's concrete type must agree, or the first emitted value throws a ClassCastException. Kind
 * 0 calls a plain Kotlin function with the value. Every other kind writes into fields of a
 * fragment, view or activity and refreshes it, and any kind outside 0 to 17 falls through to the
 * PickVideoFragment branch. The shared settings singleton is read on each change but written only
 * by kinds 15 and 16.
 */
package com.welsalia.stop.watch.vm

import adapter.PanelPagerAdapter
import analytics2.Settings2
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import com.google.android.exoplayer2.source.hls.o_2
import com.google.android.exoplayer2.source.hls.p_2
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialSearchPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVoiceChangeFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MLTimelineView
import com.huawei.hms.videoeditor.sdk.HVETimeLine
import com.huawei.hms.videoeditor.ui.R
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextAnimateFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.NormalLineView
import com.huawei.hms.videoeditor.ui.mediapick.fragment.PickVideoFragment
import manager.EditorManager
import app.analytics.event.MaterialLoadEvent
import h2.i_2
import h2.v_2
import app.binding3.DebouncedClickListener
import app.materials.listeners.TextStyleState
import app.log.LogUtil
import material.MaterialItem
import q2.f_2
import app.tabs.TabItem
import util.DimenUtil
import app.common.ToastUtils
import util.StringUtils
import voice.VoiceChangeInfo
import y1.c_2
import kotlin.jvm.functions.Function1

/**
 * 按 kind 将 LiveData 的变化分发给对应目标的观察者。
 */
class LiveDataForwarder(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Observer<Any?> {
    /**
     * Runs once per emission. A null value is accepted only by kind 0 and by the branches that
     * cast to a nullable type (3, 6, 8, 10, 12, 13); every other branch casts to a non-null type
     * and throws on null.
     */
    override fun onChanged(value: Any?) {
        // Fetched before the when so that kinds 15 and 16 can stamp refreshTime; the other
        // branches ignore it.
        val settings = Settings2.Holder.INSTANCE
        when (kind) {
            // The type arguments of the Function1 cast are unchecked, so any one-argument function
            // passes the cast and receives the raw value, null included.
            0 -> (target as Function1<Any?, Unit>).invoke(value)
            1 -> {
                val f = target as AudioEditMenuFragment
                val items = value as List<Nothing>
                // A is created only if missing, then cleared and refilled instead of replaced, so
                // every holder of that same list sees the new contents; x.o is then pointed at it
                // before the refresh.
                if (f.A == null) f.A = ArrayList()
                f.A.clear()
                f.A.addAll(items)
                f.x.o = f.A
                f.x.notifyDataSetChanged()
            }
            2 -> {
                val f = target as AudioMaterialSearchPanelFragment
                val list = value as List<Nothing>
                // J equal to 0 starts over: v is hidden, w is reset and L is emptied. If G is
                // playing, it is paused and G(M, false) is called, so the check below compares
                // against an empty list.
                if (f.J == 0) {
                    f.v.visibility = View.GONE
                    f.w.reset()
                    f.L.clear()
                    if (f.G != null && f.G.isPlaying) {
                        f.G.pause()
                        f.G(f.M, false)
                    }
                }
                // containsAll checks the whole batch: when every item is already in L nothing is
                // added, and when any item is missing the entire batch is appended. An empty list
                // counts as contained, so it never triggers a refresh.
                if (!f.L.containsAll(list)) {
                    LogUtil.debug("ixleZaContents is not exist.")
                    f.L.addAll(list)
                    f.adapter.notifyDataSetChanged()
                } else {
                    LogUtil.debug("ixleZaContents is exist.")
                }
            }
            3 -> {
                val f = target as AudioVoiceChangeFragment
                val voiceChange = value as VoiceChangeInfo?
                var currentPitch = 0.0f
                // A null VoiceChangeInfo falls back to pitch 0.0f, which is stored in D and passed
                // to B.a.
                if (voiceChange != null) {
                    currentPitch = voiceChange.pitch
                }
                f.D = currentPitch
                f.B.a(currentPitch)
            }
            4 -> {
                val f = target as SoundEffectItemFragment
                val isEmpty = value as Boolean
                // The Boolean goes into canLoadMore unchanged, with no inversion.
                f.canLoadMore = isEmpty
            }
            5 -> {
                val f = target as MLTimelineView
                val levelValue = value as Int
                // Only a level that differs from the current one does any work, so repeated
                // emissions of the same level rebuild no labels and post nothing. The o_2 runnable
                // is queued on the view's message queue.
                if (f.level != levelValue) {
                    f.level = levelValue
                    f.updateLabels()
                    f.post(o_2(f, 2))
                }
            }
            6 -> {
                val f = target as VideoClipsActivity
                val coverInfo = value as String?
                val editorManager = EditorManager.Holder.INSTANCE
                // A null or empty string takes the removal branch below; anything else is parsed
                // as a path and a time.
                if (!StringUtils.isEmpty(coverInfo)) {
                    // 格式为 "封面路径##封面时间"
                    val info = coverInfo!!.split("##").dropLastWhile { it.isEmpty() }
                    // dropLastWhile strips trailing empty pieces, so "a.png##" yields one part and
                    // is silently ignored, and "a##b##c" yields three and is also ignored.
                    // "x##1500" gives path x and time 1500.
                    if (info.size == 2) {
                        try {
                            val coverPath = info[0]
                            // A non-numeric time throws NumberFormatException, which the catch
                            // below logs, and every remaining step, including the UI refresh, is
                            // skipped.
                            val seekTimeLong = info[1].toLong()
                            if (editorManager.timeLine != null) {
                                editorManager.timeLine.a(coverPath)
                                editorManager.timeLine.P(seekTimeLong)
                                // The sign of the time picks the cover type: 0 or more selects
                                // FROM_VIDEO, exactly -1 selects FROM_IMAGE, and any other
                                // negative value leaves the existing type unchanged.
                                if (seekTimeLong >= 0) {
                                    editorManager.timeLine.y = HVETimeLine.HVECoverType.FROM_VIDEO
                                } else if (seekTimeLong == -1L) {
                                    editorManager.timeLine.y = HVETimeLine.HVECoverType.FROM_IMAGE
                                }
                            }
                            LogUtil.logDebug("path:$coverPath")
                            LogUtil.logDebug("seekTime:${info[1]}")
                            // These three calls run even when timeLine is null, unlike the removal
                            // branch below.
                            f.x.L(coverPath)
                            MenuFragment.k()
                            f.T()
                        } catch (e: NumberFormatException) {
                            LogUtil.logInfo(e.message)
                        }
                    }
                } else {
                    // Removal happens only when a timeline exists. With a null timeLine this
                    // branch does nothing at all, not even the UI refresh.
                    if (editorManager.timeLine != null) {
                        editorManager.timeLine.y = HVETimeLine.HVECoverType.NO_COVER
                        val lane = editorManager.timeLine.u
                        if (lane != null) {
                            lane.o()
                        }
                        f.x.L("")
                        MenuFragment.k()
                        f.T()
                    }
                }
            }
            7 -> {
                val f = target as AnimationPanelFragment
                val show = value as Boolean
                // Only a true value while o is false calls s.onBackPressed(). A false value, or o
                // already set, leaves the panel as it is.
                if (show == true && !f.o) {
                    f.s.onBackPressed()
                }
            }
            8 -> {
                // This class has the same simple name as the kind-4 target but lives in a
                // different package, so the fully qualified name is needed here.
                val f = target as com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment
                val msg = value as String?
                if (f.I == 0) {
                    f.y.visibility = View.GONE
                    f.z.reset()
                }
                ToastUtils.makeText(f.s, msg)
                ToastUtils.show()
            }
            9 -> {
                val f = target as FilterPanelFragment
                val loading = value as Boolean
                f.X = loading
            }
            10 -> {
                val f = target as CanvasBackgroundFragment
                val path = value as String?
                if (!StringUtils.isEmpty(path)) {
                    f.Y = path
                    f.N()
                    f.o0 = 0
                    f.F.visibility = View.VISIBLE
                    if (f.I != null) {
                        // Each selection index is read, set to -1, and the old row is refreshed
                        // only if it was not already -1, so clearing redraws at most one row. K.v
                        // below follows the same pattern.
                        val position = f.I.x
                        f.I.x = -1
                        if (position != -1) {
                            f.I.notifyItemChanged(position)
                        }
                    }
                    f.G.visibility = View.VISIBLE
                    f.X = -2
                    f.Q.visibility = View.GONE
                    if (f.K != null) {
                        val position = f.K.v
                        f.K.v = -1
                        if (position != -1) {
                            f.K.notifyItemChanged(position)
                        }
                    }
                    f.V = path
                    f.Q.visibility = View.VISIBLE
                    f.P.visibility = View.GONE
                    f.R_2.visibility = View.GONE
                    f.S.visibility = View.VISIBLE
                    // The path is also written to the static y0, so it is shared by every
                    // CanvasBackgroundFragment instance, not only this one.
                    CanvasBackgroundFragment.y0 = path
                    f.U = null
                    if (f.s0) {
                        f.A.h(path, null, f.i0)
                    }
                    // The Glide request options are built from f_2, c_2, i_2 and v_2, with 2dp
                    // converted to pixels through DimenUtil.
                    com.bumptech.glide.Glide.with(f.t).load(path)
                        .apply(f_2().v(c_2(i_2(), v_2(DimenUtil.dp2Px(f.t, 2.0f))), true))
                        .into(f.S)
                    f.T.visibility = View.VISIBLE
                }
            }
            11 -> {
                val f = target as GeneralSpeedFragment
                val enable = value as Boolean
                f.R_2 = enable
            }
            12 -> {
                val f = target as TransitionPanelFragment
                val msg = value as String?
                if (!TextUtils.isEmpty(msg) && f.N.size == 0) {
                    f.U.text = msg
                    f.W.reset()
                    f.T.visibility = View.VISIBLE
                }
                val endTime = System.currentTimeMillis()
                MaterialLoadEvent.reportLoad(16, f.Z, endTime, false)
            }
            13 -> {
                val f = target as StickerPanelFragment
                val materials = value as List<MaterialItem>?
                if (materials != null && materials.size > 0) {
                    val endTime = System.currentTimeMillis()
                    MaterialLoadEvent.reportLoad(4, f.P, endTime, true)
                    f.L.clear()
                    f.L.addAll(materials)
                    f.M.clear()
                    f.G.visibility = View.INVISIBLE
                    for (item in materials) {
                        f.M.add(TabItem(item.name, true, f.R_2, f.S, f.T, f.T))
                        f.I.visibility = View.GONE
                        f.J.reset()
                    }
                    f.D.setAdapter(PanelPagerAdapter(f.getChildFragmentManager(), f.lifecycle, materials))
                    f.F.e(f.M)
                    // M[0] cannot go out of bounds here: M was just cleared and then given one
                    // item per material, and the branch requires at least one material.
                    val mTab = f.F.f(f.M[0])
                    // The icon is 24dp square with 10dp top and bottom margins. The 48dp name
                    // margin and 56dp indicator margin are applied only when the first tab has an
                    // icon view.
                    val icWidth = DimenUtil.dp2Px(f.s, 24f)
                    val icHeight = DimenUtil.dp2Px(f.s, 24f)
                    val icParam: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(icWidth, icHeight)
                    icParam.setMargins(0, DimenUtil.dp2Px(f.s, 10f), 0, DimenUtil.dp2Px(f.s, 10f))
                    val nameWidth = ViewGroup.LayoutParams.WRAP_CONTENT
                    val nameHeight = DimenUtil.dp2Px(f.s, 20f)
                    val nameParam: ViewGroup.MarginLayoutParams = FrameLayout.LayoutParams(nameWidth, nameHeight)
                    val indicatorWidth = DimenUtil.dp2Px(f.s, 28f)
                    val indicatorHeight = DimenUtil.dp2Px(f.s, 2f)
                    val indicatorParam = RelativeLayout.LayoutParams(indicatorWidth, indicatorHeight)
                    if (mTab != null && mTab.getIvTabIcon() != null) {
                        mTab.getIvTabIcon().setImageResource(R.drawable.icon_selected_pic)
                        mTab.getIvTabIcon().setContentDescription(f.getResources().getString(R.string.pick_sticker))
                        mTab.getIvTabIcon().setVisibility(View.VISIBLE)
                        nameParam.setMargins(DimenUtil.dp2Px(f.s, 48f), DimenUtil.dp2Px(f.s, 13f), 0, DimenUtil.dp2Px(f.s, 13f))
                        indicatorParam.setMargins(DimenUtil.dp2Px(f.s, 56f), 0, 0, DimenUtil.dp2Px(f.s, 5f))
                        mTab.getIvTabIcon().setOnClickListener(
                            DebouncedClickListener(androidx.navigation.b(f, 12))
                        )
                    }
                    // The same check repeats, so when the first tab has no icon view, none of the
                    // prepared layout params are applied.
                    if (mTab != null && mTab.getIvTabIcon() != null) {
                        mTab.getIvTabIcon().setLayoutParams(icParam)
                        mTab.getTabNameView().setLayoutParams(nameParam)
                        indicatorParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                        mTab.getIndicatorView().setLayoutParams(indicatorParam)
                    }
                    f.D.setOffscreenPageLimit(-1)
                    // F.g is called last, after the tab views have received their params and the
                    // pager has its adapter.
                    f.F.g(f.M[0])
                }
            }
            14 -> {
                val f = target as EditTextAnimateFragment
                val enable = value as Boolean
                // E is reset before U is stored, whichever value arrives.
                f.E.reset()
                f.U = enable
            }
            15 -> {
                val f = target as EditTextStyleFragment
                val list = value as List<Nothing>
                val endTime = System.currentTimeMillis()
                // The load event is reported and N is cleared on every emission, before the
                // duplicate check, so a batch that adds nothing is still reported.
                MaterialLoadEvent.reportLoad(6, f.O, endTime, true)
                f.N = false
                // H equal to 0 also stamps the shared refreshTime, a setting that kind 16 writes
                // as well.
                if (f.H == 0) {
                    settings.refreshTime = System.currentTimeMillis()
                    f.u.reset()
                    f.B.clear()
                }
                // This uses the same whole-batch containsAll rule as kind 2: one missing item
                // appends the full list to B.
                if (!f.B.containsAll(list)) {
                    LogUtil.logDebug("ixleZaContents is not exist.")
                    f.B.addAll(list)
                    f.C.notifyDataSetChanged()
                } else {
                    LogUtil.logDebug("ixleZaContents is exist.")
                }
            }
            16 -> {
                val f = target as TextTemplateItemFragment
                val list = value as List<Nothing>
                // This mirrors kind 15 without the load event or the N flag: J equal to 0 stamps
                // refreshTime, hides A, resets B and empties G.
                if (f.J == 0) {
                    settings.refreshTime = System.currentTimeMillis()
                    f.A.visibility = View.GONE
                    f.B.reset()
                    f.G.clear()
                }
                if (!f.G.containsAll(list)) {
                    LogUtil.logDebug("ixleZaContents is not exist.")
                    f.G.addAll(list)
                    f.D.notifyDataSetChanged()
                } else {
                    LogUtil.logDebug("ixleZaContents is exist.")
                }
            }
            17 -> {
                val f = target as NormalLineView
                val ratio = value as Double
                // r is written before p_2 is posted, so the queued work runs after r already holds
                // the new ratio.
                f.r = ratio
                f.post(p_2(f, 4))
            }
            else -> {
                // This branch is reached by any kind outside 0 to 17, so an unknown kind paired
                // with any other target type throws ClassCastException.
                val f = target as PickVideoFragment
                val textStyle = value as TextStyleState
                // A title equal to x changes nothing. A new title is always stored in x, but it is
                // copied to v.s, and v.n redrawn, only while w.n.value is true; null or false
                // leaves v untouched.
                if (!f.x.equals(textStyle.title)) {
                    f.x = textStyle.title
                    val isLoading = f.w.n.value
                    if (isLoading != null && isLoading) {
                        f.v.s = textStyle.title
                        if (f.v.n != null) {
                            f.v.n.invalidate()
                        }
                    }
                }
            }
        }
    }
}
