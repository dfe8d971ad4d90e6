/*
 * Dispatches LiveData-style updates to many editor screens through one Observer type, where the
 * integer kind decides which branch runs. Each branch casts both the emitted value and the target
 * to the types it expects, so pairing a kind with the wrong target or value type fails with a cast
 * exception when the value arrives. Most branches refresh a list-backed adapter, toggle loading,
 * error or empty views, or walk track-view hierarchies to change alpha or scale. Branches 8 and 9
 * also write timing fields on the shared Settings2 instance.
 */
package com.welsalia.stop.watch.view

import analytics2.Settings2
import android.media.MediaPlayer
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioBalancePanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.fragment.EditPreviewFragment
import com.huawei.hms.audioeditor.ui.editor.trackview.view.BaseTrackView
import com.huawei.hms.audioeditor.ui.editor.trackview.view.TrackViewFrameLayout
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.ui.R
import com.huawei.hms.videoeditor.ui.common.BaseFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLibraryFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.effect.fragment.EffectPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.VideoClipsPlayFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerItemFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextFlowerFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.LineVideoLayout
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.WaveTrackView2
import com.huawei.hms.videoeditor.ui.mediapick.activity.MediaPickActivity
import com.huawei.hms.videoeditor.ui.mediapick.adapter.MaterialItemAdapter
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment
import com.huawei.hms.videoeditor.ui.material.Oa
import com.huawei.hms.videoeditor.ui.material.MediaAdapter
import com.huawei.hms.videoeditor.ui.material.n_2
import material.MaterialItem
import app.media.TextStyleHolder
import app.analytics.event.MaterialDownloadEvent
import app.analytics.event.MaterialLoadEvent
import android.text.TextUtils as StringUtil
import app.log.LogUtil
import app.utils2.CommonUtils as TextChecks
import app.common.ToastUtils

/** Shared observer; [kind] selects the branch and [target] is the object that branch acts on. */
class TaggedObserver(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * Runs on every emission; any kind outside 0..15 falls through to the else branch, which
     * expects a TextStyleHolder and a MaterialItemFragment.
     */
    override fun onChanged(t: Any?) {
        // Fetched on every call although only kinds 8 and 9 write to it.
        val ts = Settings2.Holder.instance
        when (kind) {
            // The target must be a one-argument function; the emitted value is passed through
            // unchanged and the result is dropped.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val action = target as Function1<Any?, Any?>
                action.invoke(t)
            }
            1 -> {
                val index = t as Int?
                val asset = target as AudioBalancePanelFragment
                // a(index) runs before m0 is updated, so a still sees the previous m0; a null
                // index is passed and stored as is.
                asset.a(index)
                asset.m0 = index
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val error = t as List<MaterialItem>
                val onFailure = target as SoundEffectItemFragment
                // Page 0 is treated as a fresh load: loading and error views are hidden, the list
                // is cleared and any playing preview is paused with its row icon reset.
                if (onFailure.page == 0) {
                    onFailure.loadingLayout.setVisibility(View.GONE)
                    onFailure.errorLayout.setVisibility(View.GONE)
                    onFailure.loadingIndicator.reset()
                    onFailure.items.clear()
                    val player: MediaPlayer? = onFailure.mediaPlayer
                    if (player != null && player.isPlaying) {
                        onFailure.mediaPlayer.pause()
                        onFailure.updatePlayIcon(onFailure.playingPosition, false)
                    }
                }
                // An empty incoming list is always "contained", so nothing is added; with partial
                // overlap, e.g. items [a, b] and incoming [b, c], the whole incoming list is
                // appended, giving [a, b, b, c].
                if (!onFailure.items.containsAll(error)) {
                    LogUtil.info("ixleZaContents is not exist.")
                    onFailure.items.addAll(error)
                    onFailure.adapter.notifyDataSetChanged()
                } else {
                    LogUtil.info("ixleZaContents is exist.")
                }
            }
            3 -> {
                val message = t as String?
                val steps = target as EditPreviewFragment
                // restore full opacity on every track view
                if (TextChecks.isNotEmpty(message) && TextChecks.isNotEmpty(message) && steps.t != null) {
                    // Only BaseTrackView children sitting directly inside TrackViewFrameLayout
                    // children of t are touched; other children and deeper nesting are skipped,
                    // and nothing changes when the message is empty.
                    for (i in 0 until steps.t.childCount) {
                        if (steps.t.getChildAt(i) is TrackViewFrameLayout) {
                            val childAt: ViewGroup = steps.t.getChildAt(i) as TrackViewFrameLayout
                            for (j in 0 until childAt.childCount) {
                                if (childAt.getChildAt(j) is BaseTrackView) {
                                    childAt.getChildAt(j).alpha = 1.0f
                                }
                            }
                        }
                    }
                }
            }
            4 -> {
                val tags = t as TextStyleHolder?
                val seekTo = target as AnimationPanelFragment
                // A null holder only sets the adapter's s flag; no selection or playback changes
                // are made.
                if (tags == null) {
                    seekTo.I.s = true
                } else {
                    seekTo.I.a(tags.materialId)
                    val position = tags.endIndex
                    val adapter: AnimationItemAdapter = seekTo.I
                    adapter.q = position
                    seekTo.H = position
                    // An endIndex of 0 or below stores the position but skips the refresh and the
                    // effect replay.
                    if (position > 0) {
                        adapter.notifyDataSetChanged()
                        if (position == seekTo.I.q) {
                            val oa: Oa = seekTo.E
                            oa.E(oa.Z)
                            val map = seekTo.W
                            // W is looked up with keys 0 and 1, and G picks which one may be
                            // replayed; if the matching entry is absent, n_2.e is not called but
                            // L(effect) still runs.
                            if (map[0] != null && seekTo.G == 0) {
                                val oa1: Oa = seekTo.E
                                val asset: HVEAsset = seekTo.P
                                n_2.e(oa1, asset, map, 0)
                            } else if (map[1] != null && seekTo.G == 1) {
                                val oa1: Oa = seekTo.E
                                val asset: HVEAsset = seekTo.P
                                n_2.e(oa1, asset, map, 1)
                            }
                            seekTo.L(tags.effect)
                        }
                    }
                }
            }
            5 -> {
                val checked = t as String?
                val isSystemReminder = target as MusicLibraryFragment
                // The text view is shown only when the message is non-empty and the C list is
                // empty, so a message arriving after results have loaded is ignored.
                if (!TextUtils.isEmpty(checked) && isSystemReminder.C.size == 0) {
                    isSystemReminder.v.reset()
                    isSystemReminder.u.setText(checked)
                    isSystemReminder.t.setVisibility(View.VISIBLE)
                }
            }
            6 -> {
                val holder = t as Boolean
                val line: BaseFragment = target as SoundEffectFragment
                // A null value throws on the non-null Boolean cast; when o is set, the page stays
                // open even on true.
                if (holder && !line.o) {
                    line.s.onBackPressed()
                }
            }
            7 -> {
                val hourOfDay = t as Boolean
                val noteChapter: BaseFragment = target as EffectPanelFragment
                // Same rule as kind 6: true closes the page through the host's back press unless o
                // is set.
                if (hourOfDay && !noteChapter.o) {
                    LogUtil.info("timeout, close this page")
                    noteChapter.s.onBackPressed()
                }
            }
            8 -> {
                @Suppress("UNCHECKED_CAST")
                val cachedComputation = t as List<MaterialItem>?
                val lastEndIndex = target as GeneralSpeedFragment
                // A null or empty list does nothing; otherwise K is replaced, a load event is
                // reported with code 21, L is cleared, and the first item becomes the current
                // content before B.e is invoked with it and Q.
                if (cachedComputation != null && cachedComputation.size > 0) {
                    val currentTimeMillis = System.currentTimeMillis()
                    MaterialLoadEvent.reportLoad(21, lastEndIndex.U, currentTimeMillis, true)
                    lastEndIndex.K.clear()
                    lastEndIndex.K.addAll(cachedComputation)
                    val item = lastEndIndex.K[0] as MaterialItem
                    lastEndIndex.L.clear()
                    // Start and request times are taken from two separate clock reads, so they can
                    // differ by a few milliseconds.
                    ts.startTime = System.currentTimeMillis()
                    ts.requestTime = System.currentTimeMillis()
                    ts.contentId = (lastEndIndex.K[0] as MaterialItem).contentId
                    lastEndIndex.B.e(item, lastEndIndex.Q)
                }
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val input = t as List<MaterialItem>
                val fragment = target as MaskEffectFragment
                // N of 0 marks a fresh load: the loader is hidden and reset, the request time is
                // stamped and the list is cleared before new items are added.
                if (fragment.N == 0) {
                    fragment.H.setVisibility(View.GONE)
                    fragment.H.reset()
                    ts.requestTime = System.currentTimeMillis()
                    fragment.L.clear()
                }
                if (!fragment.L.containsAll(input)) {
                    LogUtil.info("ixleZaContents is not exist.")
                    fragment.L.addAll(input)
                    if (!TextUtils.isEmpty(fragment.Q)) {
                        // The scan does not stop at the first hit, so the last item whose
                        // contentName equals Q wins; v is one more than the list index, e.g. a
                        // match at index 2 sets v to 3.
                        for (i in 0 until fragment.L.size) {
                            if (fragment.Q == (fragment.L[i] as MaterialItem).contentName) {
                                fragment.z.v = i + 1
                                fragment.M.setSelected(false)
                            }
                        }
                    }
                    fragment.z.notifyDataSetChanged()
                } else {
                    LogUtil.info("ixleZaContents is exist.")
                }
                // These visibility changes run on every emission, even when the incoming items
                // were already present.
                fragment.I.setVisibility(View.INVISIBLE)
                fragment.y.setVisibility(View.VISIBLE)
                fragment.F.setVisibility(View.VISIBLE)
            }
            10 -> {
                val currentDate = t as String?
                val cacheChanged = target as VideoClipsPlayFragment
                cacheChanged.D.setText(currentDate)
                // The text is set even when empty, but the view is then hidden, so a null or empty
                // value both clears and hides it.
                cacheChanged.D.setVisibility(if (!StringUtil.isEmpty(currentDate)) View.VISIBLE else View.GONE)
            }
            11 -> {
                val chapters = t as Int
                val speed = target as StickerItemFragment
                if (chapters != 0) {
                    if (chapters == 1) {
                        if (speed.I == 0) {
                            speed.C.setVisibility(View.GONE)
                            speed.D.reset()
                        }
                        ToastUtils.make(speed.s, speed.getString(R.string.result_empty))
                        ToastUtils.show()
                    }
                } else {
                    val list = speed.H
                    // Status 0 shows the error area only when H holds no items; a non-empty H
                    // leaves the screen unchanged.
                    if (list == null || list.isEmpty()) {
                        speed.C.setVisibility(View.GONE)
                        speed.D.reset()
                        speed.B.setText(speed.getString(R.string.result_illegal))
                        speed.A.setVisibility(View.VISIBLE)
                    }
                }
            }
            12 -> {
                val id = t as TextStyleHolder
                val maxTime = target as EditTextFlowerFragment
                val adapter: MediaAdapter = maxTime.H
                // The id is removed from selectedItems whether or not the item is replaced below.
                adapter.selectedItems.remove(id.materialId)
                // position is the adapter row to refresh, while endIndex indexes G; both must be
                // non-negative, and G at endIndex must still carry the same content id before it
                // is replaced.
                val position = id.position
                val index = id.endIndex
                if (position >= 0 && index >= 0 && index < maxTime.G.size && id.materialId == (maxTime.G[index] as MaterialItem).contentId) {
                    maxTime.G.set(index, id.effect)
                    maxTime.H.notifyItemChanged(position)
                }
                // The toast and the download report with false run on every emission, whether or
                // not an item was replaced.
                val activity: FragmentActivity = maxTime.s
                val resultIllegal = R.string.result_illegal
                ToastUtils.make(activity, maxTime.getString(resultIllegal))
                ToastUtils.show()
                MaterialDownloadEvent.reportDownload(id.effect, false, 2)
            }
            13 -> {
                // The emitted value must be a non-null Double; this EditPreviewFragment is the
                // mediaeditor type named in full, not the audio editor one imported above.
                val scale = t as Double
                val targetChild = target as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment
                val z: ViewGroup? = targetChild.z
                // Only the first child of z is scaled, and only when it is a TrackViewFrameLayout.
                if (z != null && z.childCount > 0 &&
                    targetChild.z.getChildAt(0) is com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout
                ) {
                    val childAt: ViewGroup =
                        targetChild.z.getChildAt(0) as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout
                    for (i in 0 until childAt.childCount) {
                        if (childAt.getChildAt(i) is com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView) {
                            (childAt.getChildAt(i) as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView)
                                .b(scale)
                        }
                    }
                }
                // Every child of A that is a TrackViewFrameLayout or LineVideoLayout has its
                // direct BaseTrackView children scaled; other child types are skipped.
                if (targetChild.A != null) {
                    for (i in 0 until targetChild.A.childCount) {
                        val childAt: ViewGroup? =
                            if (targetChild.A.getChildAt(i) is com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout) {
                                targetChild.A.getChildAt(i) as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout
                            } else if (targetChild.A.getChildAt(i) is LineVideoLayout) {
                                targetChild.A.getChildAt(i) as LineVideoLayout
                            } else {
                                null
                            }
                        if (childAt != null) {
                            for (j in 0 until childAt.childCount) {
                                if (childAt.getChildAt(j) is com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView) {
                                    (childAt.getChildAt(j) as com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView)
                                        .b(scale)
                                }
                            }
                        }
                    }
                }
            }
            14 -> {
                // The emitted value is never read; any emission only triggers a redraw, and none
                // happens while L0 is set.
                val maxChapters = t as Boolean?
                val significantChangeTime = target as WaveTrackView2
                if (!significantChangeTime.L0) {
                    significantChangeTime.invalidate()
                }
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val maxLines = t as List<MaterialItem>
                val miniChapHeight = target as MediaPickActivity
                // Items are appended to R_2 without clearing it or checking for duplicates, so
                // repeated emissions accumulate.
                miniChapHeight.R_2.addAll(maxLines)
            }
            else -> {
                val requests = t as TextStyleHolder
                val minuteHeightNight = target as MaterialItemFragment
                com.google.common.primitives.a_2.i("progress:").append(requests.style)
                // The bounds and content-id checks make sure row endIndex still shows the same
                // material before its progress bar is changed.
                val index = requests.endIndex
                if (index >= 0 && index < minuteHeightNight.H.size &&
                    requests.materialId == (minuteHeightNight.H[index] as MaterialItem).contentId
                ) {
                    // findViewHolderForAdapterPosition returns null for rows not currently laid
                    // out, so progress for off-screen rows is dropped and shows again only on the
                    // next emission after they rebind.
                    val holder: RecyclerView.ViewHolder? =
                        minuteHeightNight.C.findViewHolderForAdapterPosition(index) as MaterialItemAdapter.ViewHolder?
                    if (holder != null) {
                        (holder.itemView.findViewById<View>(R.id.item_progress) as ProgressBar).setProgress(requests.style)
                    }
                }
            }
        }
    }
}
