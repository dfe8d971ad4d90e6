/*
 * Routes every change of an androidx Observer through one class: the type fixed at construction
 * picks a branch in onChanged, which casts target and the emitted value to the types that branch
 * expects. Branches call a plain callback, show error text when a list is empty, store the value
 * on the target, update progress bars or list rows once the row still matches the same material
 * id, or redraw the track view with a matching UUID. Each type must be paired with its target
 * class and value type, because a mismatch fails at the cast inside onChanged.
 */
package com.welsalia.stop.watch.fragment

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import androidx.window.embedding.f_2
import com.google.common.primitives.a_2
import com.huawei.hms.audioeditor.ui.R
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationItemAdapter
import com.huawei.hms.videoeditor.ui.mediaeditor.animation.videoanimation.AnimationPanelFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.MusicLibraryListActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLibraryFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.sticker.fragment.StickerItemFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextAnimateFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextFlowerFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.BaseTrackView
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.MainRecyclerView
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.TrackViewFrameLayout
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment
import material.MaterialItem
import app.materials.listeners.EffectResult
import app.materials.model.IxleZaContent
import app.media.TextStyleHolder
import app.analytics.event.MaterialLoadEvent
import toast.ToastMaker
import app.common.ToastUtils

// 按类型分发的统一 Observer
class ChangeDispatcher<T>(
    val target: Any?,
    val type: Int
) : Observer<T> {

    /**
     * type is a val, so an instance handles every emission through the same branch; nothing checks
     * the value against type before that branch's cast.
     */
    override fun onChanged(value: T) {
        when (type) {

            // === 类型 0 ===
            0 -> {
                // Generics are erased, so this cast only checks that target is a one-argument
                // function; a wrong parameter type fails later, inside the callback.
                @Suppress("UNCHECKED_CAST")
                val callback = target as (T) -> Unit

                callback(value)
            }

            // === 类型 1 ===
            1 -> {
                val fragment = target as AudioMaterialPanelFragment
                val `val` = value as IxleZaContent?

                fragment.q.navigate(R.id.audioEditMenuFragment)

                // The runnable built from fragment and the value runs on the main looper 100 ms
                // later, so it executes after the navigate call above has already been made.
                Handler(Looper.getMainLooper()).postDelayed(f_2(2, fragment, `val`), 100)
            }

            // === 类型 2 ===
            2 -> {
                val fragment = target as SoundEffectItemFragment
                // The error is handled only while page is 0; on any other page the emitted string
                // is dropped and the UI is left as it is.
                val errorString = value as String?

                if (fragment.page == 0) {
                    fragment.loadingLayout.setVisibility(View.GONE)
                    fragment.loadingIndicator.reset()
                    // The literal is the receiver, so a null column.menuId compares false and takes the
                    // toast path.
                    if ("sound_section".equals(fragment.column.menuId)) {
                        fragment.errorLayout.setVisibility(View.VISIBLE)
                        fragment.errorText.setText(R.string.filter_no_result)
                        fragment.errorImage
                            .setImageDrawable(fragment.getResources().getDrawable(R.drawable.search_no_result))

                        // Clearing items before notifyDataSetChanged leaves the list empty behind
                        // the no-result layout.
                        fragment.items.clear()
                        fragment.adapter.notifyDataSetChanged()
                    } else {
                        // Other sections get only a toast with errorString; the loading layout and
                        // indicator stay as they were set just above.
                        ToastMaker
                            .makeText(fragment.n, 0, errorString)
                            .show()
                    }
                }
            }

            // === 类型 3 ===
            3 -> {
                val fragment = target as com.huawei.hms.videoeditor.ui.common.BaseFragment
                // The cast accepts null, so a null emission is also written into r.
                val keyName = value as Long?
                fragment.r = keyName
            }

            // === 类型 4 ===
            4 -> {
                val fragment = target as AnimationPanelFragment
                val assetResource = value as String?
                if (!TextUtils.isEmpty(assetResource)) {
                    // The text is applied only while Y has size 0; a null or empty string skips
                    // the whole block.
                    if (fragment.Y.size == 0) {
                        fragment.C.setText(assetResource)
                        fragment.D.reset()
                        fragment.B.setVisibility(View.VISIBLE)
                    }
                }
                // The load report runs on every emission, whether or not the text was shown.
                val mStart = System.currentTimeMillis()
                MaterialLoadEvent.reportLoad(5, fragment.e0, mStart, false)
            }

            // === 类型 5 ===
            5 -> {
                val fragment = target as MusicLibraryListActivity
                val errorMsg = value as String?
                if (!TextUtils.isEmpty(errorMsg)) {
                    // Same rule as type 4, text only for a non-empty message while x has size 0,
                    // but nothing is reported.
                    if (fragment.x.size == 0) {
                        fragment.v.setText(errorMsg)
                        fragment.u.setVisibility(View.VISIBLE)
                    }
                }
            }

            // === 类型 6 ===
            6 -> {
                val fragment = target as MusicLibraryFragment
                val `val` = value as TextStyleHolder
                // This removal happens before the position check, so it takes effect even when the
                // row no longer matches the material.
                fragment.x.v.remove(`val`.materialId)
                // endIndex indexes C while startIndex is the row refreshed; for example endIndex 3
                // with C.size 5 passes the bound, while endIndex 5 fails it and nothing is
                // replaced.
                val targetPos = `val`.endIndex
                // 仅当该位置仍对应同一素材时才替换并刷新
                if (targetPos in 0 until fragment.C.size &&
                    `val`.materialId.equals((fragment.C[targetPos] as MaterialItem).contentId)
                ) {
                    // A selectedIndex of -1 skips this extra refresh; any other value refreshes
                    // that row before the replacement.
                    if (`val`.selectedIndex != -1) {
                        fragment.x.notifyItemChanged(`val`.selectedIndex)
                    }
                    fragment.C[targetPos] = `val`.effect
                    fragment.x.notifyItemChanged(`val`.startIndex)
                    if (`val`.startIndex == fragment.x.w) {
                        fragment.x(`val`.startIndex, `val`.effect)
                    }
                }
            }

            // === 类型 7 ===
            7 -> {
                val fragment = target as MaskEffectFragment
                // startIndex is the adapter position whose view holder gets the progress, endIndex
                // the index into L whose contentId must equal materialId, and style carries the
                // progress value.
                val `val` = value as TextStyleHolder
                a_2.i("progress:").append(`val`.style)
                // 仅当该位置仍对应同一素材时才更新进度条
                if (`val`.startIndex >= 0 &&
                    `val`.endIndex < fragment.L.size &&
                    `val`.materialId.equals((fragment.L[`val`.endIndex] as MaterialItem).contentId)
                ) {
                    // findViewHolderForAdapterPosition returns null for rows not currently laid
                    // out, so only visible rows get their progress bar updated.
                    val holder = fragment.y
                        .findViewHolderForAdapterPosition(`val`.startIndex) as RViewHolder?
                    if (holder != null) {
                        val mTvProgress = holder.itemView
                            .findViewById<ProgressBar>(com.huawei.hms.videoeditor.ui.R.id.item_progress_mask_effect)
                        mTvProgress.progress = `val`.style
                    }
                }
            }

            // === 类型 8 ===
            8 -> {
                val fragment = target as StickerItemFragment
                // A null payload is ignored; a null content takes the error path, and a present
                // one is recorded and forwarded.
                val payload = value as EffectResult?

                if (payload != null) {
                    val effect = payload.content
                    if (effect == null) {
                        ToastUtils.make(
                            fragment.t,
                            fragment.getString(com.huawei.hms.videoeditor.ui.R.string.result_illegal)
                        )
                        ToastUtils.show()
                        // z.A is set before the refresh calls; the position row is refreshed only
                        // when J is not -1, while listPosition is refreshed every time.
                        fragment.z.A = payload.position

                        if (fragment.J != -1) {
                            fragment.z.notifyItemChanged(payload.position)
                        }
                        fragment.z.notifyItemChanged(payload.listPosition)
                    } else {
                        val currentSelectEffectMap = fragment.z.v
                        // The first effect stored for a contentId is kept; a repeated contentId
                        // leaves the existing entry unchanged.
                        if (!currentSelectEffectMap.containsKey(effect.contentId)) {
                            currentSelectEffectMap.put(effect.contentId, effect)
                        }

                        val viewModel = fragment.E
                        val position = payload.position
                        val listPosition = payload.listPosition
                        val content = payload.content
                        val callback = viewModel.s
                        // The callback on E is optional, and content is checked again before it is
                        // passed on.
                        if (callback != null && content != null) {
                            callback.onResult(position, listPosition, content)
                        }
                    }
                }
            }

            // === 类型 9 ===
            9 -> {
                val fragment = target as EditTextAnimateFragment
                // Same matching rule as type 7, applied to X and H with the item_progress bar.
                val `val` = value as TextStyleHolder
                a_2.i("progress:").append(`val`.style)
                // 仅当该位置仍对应同一素材时才更新进度条
                if (`val`.startIndex >= 0 &&
                    `val`.endIndex < fragment.X.size &&
                    `val`.materialId.equals((fragment.X[`val`.endIndex] as MaterialItem).contentId)
                ) {
                    val holder = fragment.H
                        .findViewHolderForAdapterPosition(`val`.startIndex) as AnimationItemAdapter.ViewHolder?
                    if (holder != null) {
                        val mTvProgress = holder.itemView
                            .findViewById<ProgressBar>(com.huawei.hms.videoeditor.ui.R.id.item_progress)
                        mTvProgress.progress = `val`.style
                    }
                }
            }

            // === 类型 10 ===
            10 -> {
                val fragment = target as EditTextFlowerFragment
                val assetResource = value as String?
                if (!TextUtils.isEmpty(assetResource)) {
                    // Like type 4: the text is applied only for a non-empty message while G has
                    // size 0, and the report below runs on every emission.
                    if (fragment.G.size == 0) {
                        fragment.D.setVisibility(View.GONE)
                        fragment.E.reset()
                        fragment.C.setText(assetResource)
                        fragment.B.setVisibility(View.VISIBLE)
                    }
                }
                val mStart = System.currentTimeMillis()
                MaterialLoadEvent.reportLoad(7, fragment.O, mStart, false)
            }

            // === 类型 11 ===
            11 -> {
                // The !! asserts make a null target throw at once, and a null uuid throw once it
                // is compared against a BaseTrackView.
                val fragment = target as EditPreviewFragment?
                val uuid = value as String?
                var find = false
                // The first search looks only at the first child of z, and only when it is a
                // TrackViewFrameLayout; the first BaseTrackView with a matching UUID is redrawn.
                if (fragment!!.z != null && fragment.z.getChildCount() > 0 &&
                    fragment.z.getChildAt(0) is TrackViewFrameLayout
                ) {
                    val trackViewFrameLayout = fragment.z
                        .getChildAt(0) as TrackViewFrameLayout
                    for (i in 0 until trackViewFrameLayout.getChildCount()) {
                        if (trackViewFrameLayout.getChildAt(i) is BaseTrackView) {
                            val btv = trackViewFrameLayout
                                .getChildAt(i) as BaseTrackView
                            if (uuid!!.equals(btv.getViewUUID())) {
                                find = true
                                // postInvalidate requests a redraw and may be called off the UI
                                // thread; find then keeps the second search from running.
                                btv.postInvalidate()
                                break
                            }
                        }
                    }
                }
                // The fallback scans every TrackViewFrameLayout child of A; A is read with !! on
                // each access because Kotlin does not smart-cast this property after the null
                // check.
                if (fragment.A != null && !find) {
                    for (j in 0 until fragment.A!!.getChildCount()) {
                        if (fragment.A!!.getChildAt(j) is TrackViewFrameLayout) {
                            val framelayout2 = fragment.A!!.getChildAt(j) as TrackViewFrameLayout
                            for (i in 0 until framelayout2.getChildCount()) {
                                if (framelayout2.getChildAt(i) is BaseTrackView) {
                                    val btv = framelayout2.getChildAt(i) as BaseTrackView
                                    if (uuid!!.equals(btv.getViewUUID())) {
                                        btv.postInvalidate()
                                        // Because this is the branch's last step, returning at the
                                        // first match only skips the remaining children.
                                        return
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // === 类型 12 ===
            12 -> {
                val fragment = target as MainRecyclerView
                // A null Double passes the cast and is stored into r unchanged.
                val d = value as Double?
                fragment.r = d
            }

            // === 其他类型 ===
            else -> {
                // Any type not listed above, negative values included, lands here; the emitted
                // value is ignored and D.A is set to true.
                val fragment = target as MaterialItemFragment
                fragment.D.A = true
            }
        }
    }
}
