/*
 * Routes each change delivered to an androidx Observer to one of many screens. Each
 * DispatchingObserver is built with a target object and a fixed integer type, and onChanged picks
 * a branch by that type. The branch then casts both the target and the incoming value to the
 * classes it expects, and updates the target's fields, adapters or views. The type, the target
 * class and the value class have to match when the observer is built, because a mismatch only
 * shows up as a ClassCastException when the first value arrives. uncheckedCast at the bottom lets
 * the paging branch pass a PagedList<*> to a typed submitList.
 */
package com.welsalia.stop.watch.vm

import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.paging.PagedList
import com.huawei.hms.audioeditor.ui.editor.menu.AudioEditMenuFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioVoiceChangeFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment
import com.huawei.hms.videoeditor.sdk.HVETimeLine
import com.huawei.hms.videoeditor.ui.R
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder
import com.huawei.hms.videoeditor.ui.mediaeditor.VideoClipsActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.cover.CoverImageFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.filter.FilterPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.CanvasBackgroundFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.TransitionPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerAnimationPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextStyleFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.TrailerFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.NormalLineView
import com.huawei.hms.videoeditor.ui.mediapick.fragment.PickVideoFragment
import com.huawei.hms.videoeditor.ui.material.Oa
import app.utils2.CommonUtils
import material.MaterialItem
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.log.LogUtil
import device.DeviceUtils
import analytics2.TimeRecorder
import app.analytics.event.MaterialDownloadEvent
import manager.EditorManager
import downloads.SoundEffectUpdate
import app.media.TextStyleHolder
import app.materials.model.IxleZaContent as SoundEffectMaterial
import toast.ToastMaker
import util.DimenUtil
import app.common.ToastUtils
import java.util.Locale
import java.util.regex.Pattern

/**
 * 包装观察者：按 type 把变化分发给 target
 */
class DispatchingObserver(val target: Any, val type: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        // The type is fixed per instance, so every value this observer receives takes the same
        // branch. Type 0 expects a function as the target, and 1 to 15 expect the classes cast
        // below. Any other value, negatives included, falls to the paged-list branch.
        when (type) {
            1 -> {
                with(target as AudioEditMenuFragment) {
                    val page = t as com.huawei.hms.audioeditor.ui.editor.menu.MenuState.MenuPage
                    if (page == com.huawei.hms.audioeditor.ui.editor.menu.MenuState.MenuPage.FIRST_MAIN) {
                        w.visibility = View.GONE
                    } else {
                        w.visibility = View.VISIBLE
                        // q's back stack is popped only when its current destination exists and is
                        // not audioEditMenuFragment.
                        if (!(q.currentDestination == null || q.currentDestination!!.id == com.huawei.hms.audioeditor.ui.R.id.audioEditMenuFragment)) {
                            q.popBackStack()
                        }
                    }
                    // This runs for both kinds of page, after the visibility of w has been set.
                    y.b(page)
                }
            }
            2 -> {
                val t = t as List<*>
                val voiceTypes = t
                with(target as AudioVoiceChangeFragment) {
                    val adapter = B
                    // o may start out null, so it is created first. Its contents are then replaced
                    // in place.
                    if (adapter.o == null) {
                        adapter.o = ArrayList()
                    }
                    adapter.o.clear()
                    // The cast to Collection<Nothing> only satisfies the compiler. Generics are
                    // erased at runtime, so no element is checked here.
                    adapter.o.addAll(voiceTypes as Collection<Nothing>)
                    B.notifyDataSetChanged()
                }
            }

            3 -> {
                // This is a non-null cast, so a null update throws before the fragment is touched.
                val t = t as SoundEffectUpdate
                val update = t
                with(target as SoundEffectItemFragment) {
                    // The id is removed from adapter.s whether or not the item below is replaced.
                    adapter.s.remove(update.materialId)
                    // Replacement needs a non-negative position, an itemIndex within items, and
                    // the same materialId at that index. For example, itemIndex 5 with 5 items
                    // fails the size test, and the list is left unchanged.
                    if (update.position >= 0 && update.itemIndex < items.size && update.materialId.equals(
                            (items[update.itemIndex] as SoundEffectMaterial).materialId
                        )
                    ) {
                        update.item.sortIndex = 0
                        items[update.itemIndex] = update.item
                        adapter.notifyItemChanged(update.position)
                    }
                    // A toast is shown on every path. Tablets get a different string from other
                    // devices.
                    if (!DeviceUtils.isTablet()) {
                        ToastMaker.makeText(
                            n,
                            Toast.LENGTH_SHORT,
                            getString(com.huawei.hms.audioeditor.ui.R.string.text_to_audio_error_2)
                        ).show()
                    } else {
                        ToastMaker.makeText(
                            n,
                            Toast.LENGTH_SHORT,
                            getString(com.huawei.hms.audioeditor.ui.R.string.text_to_audio_error_8)
                        ).show()
                    }
                }
            }

            4 -> {
                val t = t as String?
                val coverPath = t
                with(target as VideoClipsActivity) {
                    // A blank path is ignored, and so is a missing timeline. In either case
                    // neither the cover nor editor.b_3 changes.
                    if (!CommonUtils.isBlank(coverPath)) {
                        val editorManager = EditorManager.InstanceHolder.INSTANCE
                        if (null != editorManager.timeLine) {
                            editorManager.timeLine.y =
                                HVETimeLine.HVECoverType.FROM_VIDEO
                            editorManager.timeLine.a(coverPath)
                            editorManager.timeLine.P(0L)
                            x.L(coverPath)
                            // After the cover calls, the media clips and tracks of editor.b_3 are
                            // emptied and then refreshed.
                            val hevTimeLine = editorManager.editor.b_3
                            hevTimeLine.mediaClips.clear()
                            hevTimeLine.tracks.clear()
                            hevTimeLine.refresh()
                        }
                    }
                }
            }

            5 -> {
                val t = t as Boolean?
                val hasAnimation = t
                with(target as AnimationPanelFragment) {
                    // D is reset before V is assigned. A null value is stored as null.
                    D.reset()
                    V = hasAnimation
                }
            }

            6 -> {
                val t = t as String?
                val text = t
                with(target as com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectItemFragment) {
                    if (!TextUtils.isEmpty(text)) {
                        // The text is applied only when K is empty, which makes B visible and
                        // hides y.
                        if (K.size == 0) {
                            A.text = text
                            B.visibility = View.VISIBLE
                            y.visibility = View.GONE
                        }
                    }
                }
            }

            7 -> {
                val t = t as String?
                val imagePath = t
                with(target as CoverImageFragment) {
                    if (m0 && !CommonUtils.isBlank(imagePath)) {
                        // Pattern.split drops trailing empty pieces. So "a&&b" yields two parts
                        // and passes the check below, while "a&&" yields one part and "a&&b&&c"
                        // yields three, and both of those are ignored.
                        val split = Pattern.compile("&&").split(imagePath)
                        if (split.size == 2) {
                            // Only the part before "&&" is used. It goes into V, W and Y, and Y is
                            // also the Glide source.
                            val selectedPath = split[0]
                            V = selectedPath
                            Z = false
                            W = selectedPath
                            Y = selectedPath
                            val activity = s
                            // Glide loads Y into K with a centre crop and 8 dp rounded corners.
                            com.bumptech.glide.Glide.with(activity).load(Y)
                                .apply(
                                    q2.f_2().v(
                                        y1.c_2(
                                            CenterCrop(),
                                            RoundedCorners(DimenUtil.dpToPx(s, 8.0f))
                                        ), true
                                    )
                                )
                                .into(K)
                            i0 = false
                            // O() and then K(V) run only after the fields above have been set.
                            O()
                            K(V)
                        }
                    }
                }
            }

            8 -> {
                val t = t as TextStyleHolder
                val holder = t
                with(target as FilterPanelFragment) {
                    // The id leaves P.w before the check, so it is removed even when the row no
                    // longer matches.
                    P.w.remove(holder.materialId)
                    // startIndex is used as the RecyclerView position and endIndex as the index
                    // into O. For example, startIndex 3, endIndex 3, an O of size 10 and a
                    // matching name passes.
                    if (holder.startIndex >= 0 && holder.endIndex < O.size && holder.materialId.equals(
                            (O[holder.endIndex] as MaterialItem).name
                        )
                    ) {
                        // findViewHolderForAdapterPosition returns null for rows that are not
                        // currently laid out, so an off-screen row's views stay as they are.
                        val viewHolder =
                            A.findViewHolderForAdapterPosition(holder.startIndex) as RViewHolder?
                        if (viewHolder != null) {
                            viewHolder.itemView.findViewById<ProgressBar>(R.id.item_progress)
                                .visibility = View.GONE
                            viewHolder.itemView
                                .findViewById<ImageView>(R.id.item_download_view).visibility =
                                View.VISIBLE
                        }
                    }
                    // The toast and the failed-download report (false) run whether or not a row
                    // matched.
                    ToastUtils.show(s, getString(R.string.result_illegal))
                    ToastUtils.dismiss()
                    MaterialDownloadEvent.reportDownload(holder.effect, false, 2)
                }
            }

            9 -> {
                val t = t as List<MaterialItem>
                val ixleZaContents = t
                with(target as CanvasBackgroundFragment) {
                    // When h0 is 0, N is emptied first. After that, containsAll below only
                    // compares against the new data.
                    if (h0 == 0) {
                        N.clear()
                        K.notifyDataSetChanged()
                    }
                    val nowTime = System.currentTimeMillis()
                    TimeRecorder.InstanceHolder.INSTANCE.interval = nowTime
                    Z.visibility = View.GONE
                    e0.reset()
                    // If N already holds every incoming item, the branch returns without notifying
                    // K. An empty incoming list also returns here, since containsAll of nothing is
                    // true.
                    if (!N.containsAll(ixleZaContents)) {
                        LogUtil.logDebug("ixleZaContents is not exist.")
                        N.addAll(ixleZaContents)
                        if (!TextUtils.isEmpty(W)) {
                            // The search runs only when W is set and X is still negative.
                            if (X < 0) {
                                for (item in N as ArrayList<MaterialItem?>) {
                                    if (W.equals(item!!.name)) {
                                        // X is one past the item's index, so a match at index 2
                                        // gives X = 3, and K.v follows it. Each later match in the
                                        // loop overwrites both.
                                        X = N.indexOf(item) + 1
                                        K.v = X
                                    }
                                }
                            }
                        }
                        K.notifyDataSetChanged()
                    } else {
                        LogUtil.logDebug("ixleZaContents is exist.")
                        return
                    }
                }
            }

            10 -> {
                val t = t as TextStyleHolder
                val holder = t
                with(target as GeneralSpeedFragment) {
                    O.w.remove(holder.materialId)
                    if (holder.startIndex >= 0 && holder.endIndex < L.size && holder.materialId.equals(
                            (L[holder.endIndex] as MaterialItem).name
                        )
                    ) {
                        val viewHolder =
                            I.findViewHolderForAdapterPosition(holder.startIndex) as RViewHolder?
                        if (viewHolder != null) {
                            viewHolder.itemView
                                .findViewById<ProgressBar>(R.id.item_progress_curve_speed).visibility =
                                View.GONE
                            viewHolder.itemView
                                .findViewById<ImageView>(R.id.item_download_view_curve_speed).visibility =
                                View.VISIBLE
                        }
                    }
                    ToastUtils.show(s, getString(R.string.result_illegal))
                    ToastUtils.dismiss()
                    MaterialDownloadEvent.reportDownload(holder.effect, false, 2)
                }
            }

            11 -> {
                val t = t as TextStyleHolder
                val holder = t
                with(target as TransitionPanelFragment) {
                    // G.p loses the id and G.s is set before the toast is shown.
                    G.p.remove(holder.materialId)
                    G.s = true
                    // The message is the effect title followed by download_failed formatted with 0
                    // under Locale.ROOT, passed through colorDigits.
                    ToastUtils.show(
                        s,
                        holder.effect.title + CommonUtils.colorDigits(
                            resources.getColor(R.color.transparent),
                            String.format(
                                Locale.ROOT,
                                resources.getString(R.string.download_failed),
                                0
                            )
                        )
                    )
                    ToastUtils.dismiss()
                    MaterialDownloadEvent.reportDownload(holder.effect, false, 2)
                }
            }

            12 -> {
                val t = t as Boolean?
                val hasAnimation = t
                with(target as StickerAnimationPanelFragment) {
                    // The order matches branch 5: G is reset, then V is assigned.
                    G.reset()
                    V = hasAnimation
                }
            }

            13 -> {
                val t = t as String?
                with(target as EditTextStyleFragment) {
                    // t may be null, and it is passed to ToastUtils.show unchanged.
                    ToastUtils.show(v, t)
                    ToastUtils.dismiss()
                }
            }

            14 -> {
                // A null value throws here, because the cast is to a non-null Boolean.
                val t = t as Boolean
                val isCurtailBar = t
                with(target as TrailerFragment) {
                    // Nothing happens in this branch unless D is true.
                    if (D) {
                        if (isCurtailBar) {
                            // The default height is 42.5 % of the screen height plus 42 dp. For
                            // example, a 2000 px screen with dpToPx(s, 42f) returning 126 gives
                            // 850 + 126 = 976.
                            var height =
                                (DimenUtil.getScreenHeight(s) * 0.425f + DimenUtil.dpToPx(
                                    s,
                                    42f
                                )).toInt()
                            val i = B.w0
                            // A positive B.w0 replaces the default with 56 dp plus w0. For
                            // example, 168 + 300 gives 468.
                            if (i > 0) {
                                height =
                                    DimenUtil.dpToPx(s, 56f) + i
                            }
                            y.layoutParams =
                                FrameLayout.LayoutParams(
                                    FrameLayout.LayoutParams.MATCH_PARENT,
                                    height
                                )
                            // Oa.R() and its b_3 may each be null, so both are checked before
                            // locking.
                            val editor = Oa.R()
                            if (editor != null) {
                                val hevTimeLine = editor.b_3
                                if (null != hevTimeLine) {
                                    hevTimeLine.isLocked = true
                                }
                            }
                        } else {
                            // On false, the timeline is reset if it exists, and then back is
                            // pressed on s if s is not null.
                            val editor = Oa.R()
                            if (editor != null) {
                                val hevTimeLine = editor.b_3
                                if (null != hevTimeLine) {
                                    hevTimeLine.reset()
                                }
                            }
                            s?.onBackPressed()
                        }
                    }
                }
            }

            15 -> {
                val t = t as Int?
                val index = t
                (target as NormalLineView).run {
                    // q is set before post, so the runnable, which runs later on the view's UI
                    // thread, sees the new index.
                    q = index
                    post(com.google.android.exoplayer2.source.hls.o_2(this, 4))
                }
            }

            0 -> {
                // Type 0 passes the value to the function target unchanged, including null.
                val t = t
                (target as (Any?) -> Unit).invoke(t)
            }

            else -> {
                val t = t as PagedList<*>
                (target as PickVideoFragment).run {
                    // An empty list is not submitted, so u keeps its previous list.
                    if (t.size > 0) {
                        u.submitList(uncheckedCast(t))
                    }
                }
            }
        }
    }
}

// 让编译器按调用处推断泛型类型
@Suppress("UNCHECKED_CAST")
private fun <T> uncheckedCast(value: Any?): T = value as T
