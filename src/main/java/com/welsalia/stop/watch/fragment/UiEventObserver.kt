/*
 * Forwards each value from an observed LiveData to one of several editor screens, with the branch
 * fixed by the integer type given at construction. Every branch casts target to one concrete
 * screen class and value to the type that branch expects, so a mismatched pairing fails with a
 * cast exception on the first emission, not when the observer is built. The branches refresh
 * timeline track views, merge material lists into adapters and restore a selection, apply results
 * and progress for single items, or show error states. Type 0 wraps a plain function, and any type
 * without its own branch falls to the final branch, which handles a successful item.
 */
package com.welsalia.stop.watch.fragment

import app.analytics.event.MaterialDownloadEvent
import app.analytics.event.MaterialLoadEvent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout
import com.huawei.hms.videoeditor.ui.R
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLibraryFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerItemFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextAnimateFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextFlowerFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplatePanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.LineVideoLayout
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.MainRecyclerView
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment
import com.huawei.hms.videoeditor.ui.material.L
import app.log.LogUtil
import material.MaterialItem
import app.media.AnimationData
import app.media.TextStyleHolder
import ui.listeners.PlayControlVisibilityTask
import app.common.ToastUtils

/**
 * Routes a LiveData value to the screen handler selected by [type].
 */
class UiEventObserver(
    val target: Any?,
    val type: Int,
) : Observer<Any?> {
    /**
     * Each call runs exactly one branch. Several branches return from onChanged itself, so a
     * return ends the whole call, not just a loop.
     */
    override fun onChanged(value: Any?) {
        when (type) {
            // Stores the value, null included, in field p of the target and does nothing else.
            15 -> {
                val fragment = target as MainRecyclerView
                fragment.p = value as Long?
            }

            14 -> {
                val fragment =
                    target as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment
                // The value is cast to a non-null Long, so a null emission throws here before any
                // view is visited.
                val openTime = value as Long
                // When z is null or has no children, this first pass is skipped, but the pass over
                // A below still runs.
                if (fragment.z == null || fragment.z.childCount <= 0) {

                } else {
                    // Only the first child of z is checked. If it is a TrackViewFrameLayout, each
                    // BaseTrackView directly inside it gets d(openTime); deeper descendants are
                    // not reached.
                    if (fragment.z.getChildAt(0) is com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout) {
                        val trackViewFrameLayout =
                            fragment.z.getChildAt(0) as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout
                        for (i in 0 until trackViewFrameLayout.childCount) {
                            if (trackViewFrameLayout.getChildAt(i) is com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView) {
                                (trackViewFrameLayout.getChildAt(i) as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView).d(
                                    openTime
                                )
                            }
                        }
                    }
                }
                if (fragment.A == null) {

                } else {
                    // Reassigned for each child: a TrackViewFrameLayout or LineVideoLayout child
                    // becomes the group to scan, and any other child yields null and is skipped by
                    // the continue.
                    var timeLineFrameLayout: ViewGroup?

                    for (position in 0 until fragment.A.childCount) {
                        if (fragment.A.getChildAt(position) is com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout) {
                            timeLineFrameLayout =
                                fragment.A.getChildAt(position) as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout
                        } else if (fragment.A.getChildAt(position) is LineVideoLayout) {
                            timeLineFrameLayout =
                                fragment.A.getChildAt(position) as LineVideoLayout
                        } else {
                            timeLineFrameLayout = null
                        }
                        if (timeLineFrameLayout == null) {
                            continue
                        }

                        // Every qualifying child of A is scanned, not just the first. With
                        // children [TrackViewFrameLayout, TextView, LineVideoLayout], the first
                        // and third are visited and each of their BaseTrackView children gets
                        // d(openTime).
                        for (j in 0 until timeLineFrameLayout.childCount) {
                            if (timeLineFrameLayout.getChildAt(j) is com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView) {
                                (timeLineFrameLayout.getChildAt(j) as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView).d(
                                    openTime
                                )
                            }
                        }
                    }
                }
            }

            13 -> {
                val fragment = target as TextTemplatePanelFragment
                val ready = value as Boolean
                // A false value does nothing. True calls H.c with M and then L.c, in that order.
                if (!ready) {

                } else {
                    fragment.H.c(fragment.M)
                    fragment.L.c()
                }
            }

            12 -> {
                val fragment = target as EditTextFlowerFragment
                // The nullable Boolean is stored as is.
                fragment.J = value as Boolean?
            }

            11 -> {
                val fragment = target as EditTextAnimateFragment
                // The element type is not checked by this cast; elements are cast to MaterialItem
                // only when read back from X below.
                val materials = value as List<MaterialItem>?
                var job = 0
                // A null or empty list resets G and the adapter's q to 0 and ends the branch.
                if (materials.isNullOrEmpty()) {
                    fragment.G = 0
                    fragment.B.q = 0
                } else {
                    if (materials.size <= 0) {
                        fragment.G = 0
                        fragment.B.q = 0
                    } else {
                        // While T is 0, every emission overwrites interval on the shared Settings2
                        // instance with the current time.
                        if (fragment.T == 0) {
                            analytics2.Settings2.InstanceHolder.instance.interval = System.currentTimeMillis()
                            fragment.G = 0
                            fragment.B.q = 0
                        }
                        fragment.E.reset()
                        val contents = fragment.X
                        // The whole emitted list is appended whenever X lacks at least one of its
                        // items, so an overlapping emission adds duplicates. For example, X = [a,
                        // b] with emission [b, c] becomes [a, b, b, c].
                        if (!contents.containsAll(materials)) {
                            LogUtil.logDebug("ixleZaContents is not exist.")
                            contents.addAll(materials)
                            val adapter = fragment.B
                            // B.b receives X itself; no copy is made here.
                            adapter.b(contents)
                        } else {
                            LogUtil.logDebug("ixleZaContents is exist.")
                        }
                        fragment.G = 0
                        fragment.B.q = 0
                        val animationVal = fragment.F
                        val animationMap = fragment.V
                        // Picks the key of V that drives selection. Key 3 wins when present and F
                        // is 2. Otherwise key 0 is used when present and F is 0, then key 1 when
                        // present and F is 1. In each case N takes that entry's duration; with no
                        // match, job is -1.
                        job = if (animationMap.get(3) == null || animationVal != 2) {
                            // With neither key 0 nor key 1 in V, N comes from K. For example, K =
                            // 300 and J = 100 give N = 200, while K = 800 gives N = 500.
                            if (animationMap.get(0) == null && animationMap.get(1) == null) {
                                val duration = fragment.K
                                if (duration < 500) {
                                    fragment.N = duration - fragment.J
                                } else {
                                    fragment.N = 500.toLong()
                                }
                                -1
                            } else if (animationMap.get(0) == null || animationVal != 0) {
                                // Keys exist but F matches none of them, so N falls back to 500
                                // and job stays -1.
                                if (animationMap.get(1) == null || animationVal != 1) {
                                    fragment.N = 500.toLong()
                                    -1
                                } else {
                                    fragment.N =
                                        (animationMap.get(1) as AnimationData).duration.toLong()
                                    1
                                }
                            } else {
                                fragment.N =
                                    (animationMap.get(0) as AnimationData).duration.toLong()
                                0
                            }
                        } else {
                            fragment.N =
                                (animationMap.get(3) as AnimationData).duration.toLong()
                            3
                        }
                        // With job -1 and F equal to 2, only P is hidden. For any other F,
                        // V.get(job) is looked up, and a null result resets G and q to 0.
                        if (job >= 0 || animationVal != 2) {
                            val animationData = animationMap.get(job) as AnimationData?
                            if (animationData == null) {
                                fragment.G = 0
                                fragment.B.q = 0
                            } else {
                                var i = 0
                                // The scan does not stop at the first hit. If several items share
                                // the effectId, each is notified and G ends at the last matching
                                // index.
                                while (i < contents.size) {
                                    if (animationData.effectId == (contents.get(i) as MaterialItem).materialId) {
                                        fragment.G = i
                                        val adapter = fragment.B
                                        adapter.q = fragment.G
                                        adapter.notifyItemChanged(fragment.G)
                                    }
                                    i++
                                }
                                // L runs with V and the final G even when no item matched, in
                                // which case G is still 0 from the reset above.
                                fragment.L(
                                    animationMap,
                                    fragment.G
                                )
                            }
                        } else {
                            fragment.P.visibility = View.INVISIBLE
                        }
                    }
                }
            }

            10 -> {
                val fragment = target as StickerItemFragment
                // A null emission fails at this cast, so the !! below never throws.
                var stickerHolder: TextStyleHolder? = value as TextStyleHolder
                // Only positions 2 and 3 change the list or adapter; any other position leaves
                // them untouched.
                when (stickerHolder!!.position) {
                    2 -> {
                        val adapter = fragment.z
                        // The material id is removed from the adapter's v whether or not the index
                        // check below passes.
                        adapter.v.remove(stickerHolder.materialId)
                        var endIndex = stickerHolder.endIndex
                        // The slot is replaced only when endIndex is in range and the item there
                        // still has the same materialId. A stale index whose slot now holds
                        // another material is left alone.
                        if (endIndex >= 0 && endIndex < fragment.H.size) {
                            if (stickerHolder.materialId == (fragment.H.get(
                                    endIndex
                                ) as MaterialItem).materialId
                            ) {
                                val selectedIndex = stickerHolder.selectedIndex
                                // A selectedIndex of -1 skips refreshing the previous row; any
                                // other value refreshes it before the slot is replaced.
                                if (selectedIndex != -1) {
                                    adapter.notifyItemChanged(selectedIndex)
                                }
                                fragment.H.set(endIndex, stickerHolder.effect)
                                adapter.notifyItemChanged(endIndex)
                                // When the replaced slot is the one at adapter.A, the new item is
                                // posted to E.p so listeners of that selection see the updated
                                // object.
                                if (endIndex == adapter.A) {
                                    val selectedLiveData = fragment.E.p
                                    val materialItem = fragment.H.get(endIndex)
                                    selectedLiveData.postValue(materialItem)
                                }
                            }
                        }
                    }

                    3 -> {
                        val adapter = fragment.z
                        adapter.v.remove(stickerHolder.materialId)
                        var startIndex = stickerHolder.startIndex
                        var endIndex = stickerHolder.endIndex
                        if (endIndex >= 0 && endIndex < fragment.H.size) {
                            if (stickerHolder.materialId == (fragment.H.get(
                                    endIndex
                                ) as MaterialItem).materialId
                            ) {
                                // Same guarded replacement as position 2, but no previously
                                // selected row is refreshed and no selection is posted.
                                fragment.H.set(
                                    endIndex,
                                    stickerHolder.effect
                                )
                                adapter.notifyItemChanged(endIndex)
                            }
                        }
                        // The toast and the failed-download report run whether or not the slot was
                        // replaced.
                        ToastUtils.show(fragment.s, fragment.getString(R.string.result_illegal))
                        ToastUtils.cancel()
                        MaterialDownloadEvent.reportDownload(stickerHolder.effect, false, 0)
                    }

                    4 -> {
                        com.google.common.primitives.a_2.i("progress:").append(stickerHolder.style)
                    }
                }
            }

            9 -> {
                val fragment = target as VideoClipsPlayFragment
                val flower = value as Boolean
                // The value is inverted for the task: true from the source hides nothing the task
                // would show for false.
                fragment.A.post(PlayControlVisibilityTask(fragment.A, !flower))
            }

            8 -> {
                val fragment = target as TransitionPanelFragment
                // Follows the same merge-then-select flow as type 11, with N as the list, G as the
                // adapter and S as the selected index.
                val materials = value as List<MaterialItem>?
                if (materials.isNullOrEmpty()) {
                    fragment.S = 0
                    fragment.G!!.q = 0
                } else {
                    if (materials.size <= 0) {
                        fragment.S = 0
                        fragment.G!!.q = 0
                    } else {
                        // While Q is 0, each emission records the current time in the shared
                        // Settings2 interval.
                        if (fragment.Q == 0) {
                            analytics2.Settings2.InstanceHolder.instance.interval = System.currentTimeMillis()
                            fragment.S = 0
                            fragment.G!!.q = fragment.S
                        }
                        fragment.W.reset()
                        val contents = fragment.N
                        if (!contents.containsAll(materials)) {
                            LogUtil.logDebug("ixleZaContents is not exist.")
                            contents.addAll(materials)
                            val adapter = fragment.G!!
                            // Here the adapter gets N through field o and is fully redrawn,
                            // instead of through a method call.
                            adapter.o = contents
                            adapter.notifyDataSetChanged()
                        } else {
                            LogUtil.logDebug("ixleZaContents is exist.")
                        }
                        fragment.S = 0
                        fragment.G!!.q = fragment.S
                        val currentEffect = fragment.D.S() ?: return
                        val effectId = currentEffect.options.a
                        if (TextUtils.isEmpty(effectId)) return
                        for (i in contents.indices) {
                            val item = contents.get(i) as MaterialItem
                            if (effectId == item.name) {
                                fragment.G!!.q = i
                                fragment.B!!.visibility = View.VISIBLE
                                fragment.I!!.visibility = View.VISIBLE
                            }
                        }
                        // J copies the final q, which is 0 when nothing matched.
                        fragment.J = fragment.G!!.q
                        val duration = (currentEffect.getEndTime() - currentEffect.getStartTime()).toFloat()
                        // The duration is turned into a whole percent of K, truncated. For
                        // example, duration 1234 with K 3000 gives 41.13, which becomes 41.
                        val percent = (duration / fragment.K * 100.0f).toInt()
                        // Converts back from the truncated percent. In the example above, 41
                        // percent of 3000 gives 1230, not the original 1234.
                        val seekValue = (percent.toFloat() / 100.0f * fragment.K).toInt()
                        // L is at least 100. For example, duration 50 with K 3000 gives percent 1
                        // and seekValue 30, which is raised to 100.
                        fragment.L = Math.max(100.0f, seekValue.toFloat()).toInt()
                        fragment.B!!.setSeekBarProgress(percent)
                    }
                }
            }

            7 -> {
                val fragment = target as MaskEffectFragment
                // The nullable Boolean is stored as is.
                fragment.O = value as Boolean?
            }

            6 -> {
                val fragment = target as GeneralSpeedFragment
                val ready = value as String?
                if (!TextUtils.isEmpty(ready) && fragment.L!!.size == 0) {
                    fragment.O!!.v = -1
                    fragment.L!!.clear()
                    fragment.O!!.notifyDataSetChanged()
                }
                val currentTime = System.currentTimeMillis()
                // The load report with code 21, U and false is sent on every emission, including
                // null or empty strings.
                MaterialLoadEvent.reportLoad(21, fragment.U, currentTime, false)
            }

            5 -> {
                val fragment = target as EffectPanelFragment
                val grayMode = value as Boolean
                // Acts only on true, and only when L.c accepts y.i(). Then y.X() runs, and P and N
                // are cleared afterwards.
                if (grayMode) {
                    if (L.c(fragment.y.i())) {
                        fragment.y.X()
                        fragment.P = null
                        fragment.N = null
                    }
                }
            }

            4 -> {
                val fragment = target as MusicLibraryFragment
                // A null message is passed on to ToastUtils.show unchanged.
                val errorDescription = value as String?
                ToastUtils.show(fragment.n, errorDescription)
                ToastUtils.cancel()
                // The loading view is reset after the toast, whatever the message, including null.
                fragment.v.reset()
            }

            3 -> {
                val fragment = target as AnimationPanelFragment
                val progress = value as TextStyleHolder
                com.google.common.primitives.a_2.i("progress:").append(progress.style)
                // A negative startIndex ends the whole call.
                if (progress.startIndex < 0) {
                    return
                }
                // The identity check uses endIndex in Y, while the row to update is looked up by
                // startIndex in z.
                if (progress.endIndex < fragment.Y.size) {
                    if (progress.materialId == (fragment.Y.get(progress.endIndex) as MaterialItem).materialId
                    ) {
                        // When no view holder comes back for startIndex, the progress value is
                        // dropped.
                        val viewHolder =
                            fragment.z.findViewHolderForAdapterPosition(progress.startIndex) as AnimationItemAdapter.ViewHolder?
                        if (viewHolder == null) {

                        } else {
                            val progressBar = viewHolder.itemView.findViewById<ProgressBar>(
                                R.id.item_progress
                            )
                            // The holder's style field is used directly as the progress bar value.
                            progressBar.progress = progress.style
                        }
                    }
                }
            }

            1 -> {
                val fragment = target as SoundEffectItemFragment
                val errorMessage = value as String?
                if (!TextUtils.isEmpty(errorMessage) && fragment.items.size == 0) {
                    fragment.errorText.text = errorMessage
                    fragment.errorLayout.visibility = View.VISIBLE
                    fragment.loadingLayout.visibility = View.GONE
                }
            }

            // Type 0 turns the observer into an adapter: target must be a one-argument function,
            // and the value is passed through unchanged.
            0 -> {
                (target as Function1<Any?, Unit>).invoke(value)
            }

            2 -> {
                val fragment = target as EditPreviewFragment
                // trackId is dereferenced with !! only when a BaseTrackView is reached, so a null
                // id throws only if such a child exists.
                val trackId = value as String?
                if (fragment.t == null) {

                } else {
                    var i = 0
                    while (i < fragment.t.childCount) {
                        // Only direct TrackViewFrameLayout children of t are searched, in order.
                        if (fragment.t.getChildAt(i) is TrackViewFrameLayout) {
                            val view = fragment.t.getChildAt(i) as TrackViewFrameLayout
                            var j = 0
                            while (j < view.childCount) {
                                if (view.getChildAt(j) is BaseTrackView) {
                                    if (trackId!! == (view.getChildAt(
                                            j
                                        ) as BaseTrackView).trackId
                                    ) {
                                        // Only the first BaseTrackView with a matching trackId is
                                        // redrawn; the return ends the whole call, so later
                                        // matches are not invalidated.
                                        view.getChildAt(j).postInvalidate()
                                        return
                                    }
                                }
                                j++
                            }
                        }
                        i++
                    }
                }
            }

            else -> {
                // Every type without its own branch lands here, including negative values and
                // values above 15.
                val fragment = target as MaterialItemFragment
                val progress = value as TextStyleHolder
                com.google.common.primitives.a_2.i("success:").append(progress.effect.downloadPath)
                // Success is reported before the index check, so it is sent even when the slot
                // turns out to be stale.
                MaterialDownloadEvent.reportDownload(progress.effect, true, 0)
                val adapter = fragment.D
                // The material id leaves r whether or not the slot is replaced.
                adapter.r.remove(progress.materialId)
                if (progress.endIndex >= 0 && progress.endIndex < fragment.H.size) {
                    if (progress.materialId == (fragment.H.get(
                            progress.endIndex
                        ) as MaterialItem).materialId
                    ) {

                        fragment.H.set(progress.endIndex, progress.effect)
                        // Unlike the sticker branch, which refreshes single rows, the whole
                        // adapter is redrawn here.
                        adapter.notifyDataSetChanged()
                        // When the replaced slot is the one at adapter.u, the new item is posted
                        // to E.p, mirroring the sticker branch's use of adapter.A.
                        if (progress.endIndex == adapter.u) {
                            val selectedMaterial = fragment.E.p
                            val materialItem = fragment.H.get(progress.endIndex)
                            selectedMaterial.postValue(materialItem)
                        }
                    }
                }
            }
        }
    }
}
