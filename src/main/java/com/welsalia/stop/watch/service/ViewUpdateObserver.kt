/*
 * Routes each LiveData change to one of several editor screens or views, chosen by the integer
 * type fixed at construction. onChanged casts both the target and the new value to the classes
 * that type expects, so a target or value of the wrong class makes the cast throw. Types from
 * MUSIC on go through a nested when whose else branch treats every unlisted type as a
 * MaterialFragment. Several branches share a failure pattern: they drop the material's entry, show
 * and dismiss the result_illegal toast, and report the download through MaterialDownloadEvent.
 */
package com.welsalia.stop.watch.service

import app.analytics.event.MaterialDownloadEvent
import app.analytics.event.MaterialLoadEvent
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.huawei.hms.audioeditor.sdk.asset.HAEAsset
import com.huawei.hms.audioeditor.ui.editor.clip.AudioClipsActivity
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectPanelFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView
import com.huawei.hms.audioeditor.ui.editor.trackview.view.MainRecyclerView
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout
import com.huawei.hms.videoeditor.ui.R
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectItemFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerAnimationPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextBubblesFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.texttemplate.fragment.TextTemplateItemFragment
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialFragment
import app.materials.listeners.EffectResult
import material.MaterialItem
import app.media.TextStyleHolder
import ui.listeners.EditMenuBean
import analytics2.Settings2
import util.DimenUtil
import app.common.ToastUtils
import e.ConnectionUtils

/** Forwards a LiveData change to the target selected by [type]. */
class ViewUpdateObserver(val target: Any?, val type: Int) : Observer<Any?> {

    /**
     * These are the type codes checked by onChanged; any other number, negative or above 12, is
     * handled by the final else branch as a MaterialFragment.
     */
    companion object {
        const val ALT = 0
        const val AUDIO = 1
        const val EFFECT = 2
        const val TRACK = 3
        const val BUTTON = 4
        const val EDITOR = 5
        const val MUSIC = 6
        const val VIDEO = 7
        const val BACKGROUND = 8
        const val ANIMATION = 9
        const val BUBBLE = 10
        const val TEMPLATE = 11
        const val VIDEO_EDITOR = 12
    }

    /**
     * The function cast for ALT and the list cast for BUBBLE cannot check their generic types at
     * run time, so a wrong parameter or element type fails only later, when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (type) {
            // The lambda's return value is discarded.
            ALT -> (target as (Any?) -> Any?)(t)
            AUDIO -> (target as AudioClipsActivity).J(t as Int?)
            EFFECT -> {
                // Shows G, hides H and calls y.reset() before putting the string into F; a null
                // string is passed to setText as is.
                val fragment = target as SoundEffectPanelFragment
                val str = t as String?
                fragment.G.visibility = View.VISIBLE
                fragment.H.visibility = View.GONE
                fragment.y.reset()
                fragment.F.setText(str)
            }
            TRACK -> {
                val fragment = target as EditPreviewFragment
                val str = t as String?
                if (fragment.t != null) {
                    // Every BaseTrackView inside each TrackViewFrameLayout child of t receives
                    // h(str); children of other classes are skipped.
                    for (i in 0 until fragment.t.childCount) {
                        val trackLayout: ViewGroup? = if (fragment.t.getChildAt(i) is TrackViewFrameLayout) {
                            fragment.t.getChildAt(i) as TrackViewFrameLayout
                        } else {
                            null
                        }
                        if (trackLayout != null) {
                            for (j in 0 until trackLayout.childCount) {
                                if (trackLayout.getChildAt(j) is BaseTrackView) {
                                    (trackLayout.getChildAt(j) as BaseTrackView).h(str)
                                }
                            }
                        }
                    }
                }
                fragment.B = str
                // When ConnectionUtils.isEmpty reports str as empty, o.d() runs unless o.u holds
                // true, and a null value counts as not true. Otherwise the lane at the asset's
                // laneIndex is passed to o.i with false, and nothing happens if o.o() returns
                // null.
                if (ConnectionUtils.isEmpty(str)) {
                    if (fragment.o.u.value != true) {
                        fragment.o.d()
                    }
                } else {
                    val asset = fragment.o.o()
                    if (asset != null) {
                        val lane = fragment.o.K.getLane(asset.laneIndex)
                        fragment.o.i(lane, false)
                    }
                }
                // Both redraws run whichever path was taken above.
                fragment.A.invalidateItemDecorations()
                fragment.K.notifyDataSetChanged()
            }
            BUTTON -> {
                val recyclerView = target as MainRecyclerView
                val str = t as String?
                val dragging = !ConnectionUtils.isEmpty(str)
                // isDragging is set for empty values too, but the snap-point search runs only
                // while dragging.
                recyclerView.isDragging = dragging
                if (dragging) {
                    for (i in 0 until recyclerView.childCount) {
                        val child = recyclerView.getChildAt(i)
                        if (child is TrackViewFrameLayout) {
                            for (j in 0 until child.childCount) {
                                // Every child of a TrackViewFrameLayout must be a BaseTrackView
                                // here, or this cast throws.
                                val trackView = child.getChildAt(j) as BaseTrackView?
                                if (trackView != null && str == trackView.trackId) {
                                    recyclerView.dragView = trackView
                                    recyclerView.dragTime = trackView.startTime
                                    // assetLocations is cleared only once a matching track is
                                    // found, so it is rebuilt from scratch for each drag start.
                                    val points = recyclerView.assetLocations
                                    points.clear()
                                    // start and end both come from startTime, so the first entry is a
                                    // zero-width point at the play position.
                                    val start = recyclerView.timeToX(recyclerView.startTime)
                                    val end = recyclerView.timeToX(recyclerView.startTime)
                                    points.add(MainRecyclerView.AssetLocation(start, end, recyclerView.startTime, recyclerView.startTime))
                                    // Snap points for every beat of every audio asset
                                    for (lane in recyclerView.viewModel.laneContainer.getLanes()) {
                                        for (asset in lane.assets) {
                                            if (asset is com.huawei.hms.audioeditor.sdk.asset.AudioAsset) {
                                                for (f in asset.volumeEnvelope) {
                                                    // The beat offset is shifted by the asset's startTime. For
                                                    // example, f = 500 and startTime = 2000 gives 2500.
                                                    val time = f.toLong() + asset.startTime
                                                    points.add(
                                                        MainRecyclerView.AssetLocation(
                                                            recyclerView.timeToX(time), recyclerView.timeToX(time), time, time
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // For an audio drag, each other asset's start-to-end span is
                                    // added as well; assets whose y equals the dragged view's
                                    // trackId are left out.
                                    val selectedAsset = recyclerView.dragView.asset
                                    if (selectedAsset != null && selectedAsset.type == HAEAsset.HAEAssetType.AUDIO) {
                                        for (lane in recyclerView.viewModel.laneContainer.getLanes()) {
                                            for (asset in lane.assets) {
                                                if (!asset.y.equals(recyclerView.dragView.trackId)) {
                                                    points.add(
                                                        MainRecyclerView.AssetLocation(
                                                            recyclerView.timeToX(asset.startTime), recyclerView.timeToX(asset.endTime),
                                                            asset.startTime, asset.endTime
                                                        )
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    // Only the first view whose trackId equals str is used; when
                                    // none matches, dragView, dragTime and assetLocations keep
                                    // their earlier values.
                                    return
                                }
                            }
                        }
                    }
                }
            }
            EDITOR -> {
                val activity = target as VideoClipsActivity
                // A null value cannot be cast to Boolean and throws.
                val expanded = t as Boolean
                val bottomView = activity.R_2
                if (bottomView != null) {
                    val layoutParams = bottomView.layoutParams as ConstraintLayout.LayoutParams
                    // Expanded gives a 133 dp bottom margin and collapsed gives 70 dp, converted
                    // to pixels by DimenUtil.
                    layoutParams.bottomMargin = DimenUtil.dpToPx(if (expanded) 133.0f else 70.0f)
                    // Assigning layoutParams back makes the view request a new layout; editing the
                    // margin alone would not.
                    activity.R_2.layoutParams = layoutParams
                }
            }
            else -> {
                when (type) {
                    // A null value is stored in H as is.
                    MUSIC -> (target as SoundEffectItemFragment).H = t as Boolean?
                    VIDEO -> {
                        val fragment = target as EffectItemFragment
                        val res = t as EffectResult?
                        if (res != null) {
                            val effect = res.item
                            // For a result with no item, the code shows and dismisses the
                            // result_illegal toast and stores the position in z.A. It refreshes
                            // that row only when J is not -1, and it always refreshes
                            // previousPosition.
                            if (effect == null) {
                                ToastUtils.show(
                                    fragment.t,
                                    fragment.getString(R.string.result_illegal)
                                )
                                ToastUtils.dismiss()
                                fragment.z.A = res.position
                                if (fragment.J != -1) {
                                    fragment.z.notifyItemChanged(res.position)
                                }
                                fragment.z.notifyItemChanged(res.previousPosition)
                            } else {
                                val filters = fragment.z.v
                                // An effect whose id is already in z.v keeps the entry stored
                                // earlier.
                                if (!filters.containsKey(effect.id)) {
                                    filters.put(effect.id, effect)
                                }
                                val panel = fragment.F
                                val position = res.position
                                val previousPosition = res.previousPosition
                                val selectedItem = res.item
                                val listener = panel.s
                                // selectedItem is the same non-null item as effect, so only a
                                // missing listener skips onSelected.
                                if (listener != null && selectedItem != null) {
                                    listener.onSelected(position, previousPosition, selectedItem)
                                }
                            }
                        }
                    }
                    BACKGROUND -> {
                        val fragment = target as CanvasBackgroundFragment
                        val res = t as TextStyleHolder
                        // The materialId entry is removed from K.w before the toast and the
                        // failed-download report.
                        fragment.K.w.remove(res.materialId)
                        ToastUtils.show(
                            fragment.t,
                            fragment.getString(R.string.result_illegal)
                        )
                        ToastUtils.dismiss()
                        MaterialDownloadEvent.reportDownload(res.effect, false, 2)
                    }
                    ANIMATION -> {
                        val fragment = target as StickerAnimationPanelFragment
                        val res = t as TextStyleHolder
                        // This follows the same failure pattern as BACKGROUND, except that the id
                        // goes to J.a and J.s is set to true first.
                        fragment.J.a(res.materialId)
                        fragment.J.s = true
                        ToastUtils.show(
                            fragment.s,
                            fragment.getString(R.string.result_illegal)
                        )
                        ToastUtils.dismiss()
                        MaterialDownloadEvent.reportDownload(res.effect, false, 2)
                    }
                    BUBBLE -> {
                        val fragment = target as EditTextBubblesFragment
                        val bubbles = t as List<Nothing>
                        val end = System.currentTimeMillis()
                        // The load is reported with the current time as its end, before the list
                        // changes.
                        MaterialLoadEvent.reportLoad(8, fragment.O, end, true)
                        // First page: reset the list before filling it
                        if (fragment.I == 0) {
                            Settings2.Holder.INSTANCE.interval = System.currentTimeMillis()
                            fragment.D.visibility = View.GONE
                            fragment.E.reset()
                            fragment.G.clear()
                            fragment.H.selectedPosition = -1
                        }
                        // An empty page changes nothing. Otherwise the whole page is appended
                        // unless G already holds every item, so items already present in G are
                        // appended again.
                        if (!fragment.G.containsAll(bubbles)) {
                            fragment.G.addAll(bubbles)
                            fragment.H.notifyDataSetChanged()
                        }
                    }
                    TEMPLATE -> {
                        val fragment = target as TextTemplateItemFragment
                        val res = t as TextStyleHolder
                        fragment.D.contentViews.remove(res.materialId)
                        val startIndex: Int = res.startIndex
                        val endIndex: Int = res.endIndex
                        // The slot is replaced only when startIndex is non-negative, endIndex is
                        // inside G and the item there, which must be a MaterialItem or the cast
                        // throws, has the same id. For example, startIndex 2, endIndex 5 and size
                        // 8 with a matching id replace G[5] and refresh row 2.
                        if (startIndex >= 0 && endIndex < fragment.G.size && res.materialId == (fragment.G
                                .get(endIndex) as MaterialItem).id
                        ) {
                            fragment.G.set(endIndex, res.effect)
                            fragment.D.notifyItemChanged(startIndex)
                        }
                        // The toast and the report run whether or not the slot was replaced; this
                        // branch reports with 0 where the other failure branches pass 2.
                        ToastUtils.show(
                            fragment.s,
                            fragment.getString(R.string.result_illegal)
                        )
                        ToastUtils.dismiss()
                        MaterialDownloadEvent.reportDownload(res.effect, false, 0)
                    }
                    VIDEO_EDITOR -> {
                        val fragment =
                            target as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment
                        // A null menu value is ignored; any other value resets G.c to 0, calls
                        // q.W() and refreshes E.
                        if ((t as EditMenuBean?) != null) {
                            fragment.G.c = 0
                            fragment.q.W()
                            fragment.E.notifyDataSetChanged()
                        }
                    }
                    else -> {
                        val fragment = target as MaterialFragment
                        val str = t as String?
                        if (!TextUtils.isEmpty(str)) {
                            fragment.B.setText(str)
                            fragment.A.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
