/*
 * Routes each LiveData value to one of many screens, choosing the branch by the type fixed at
 * construction and casting target to that branch's class. A mismatched target or value fails its
 * cast, so whoever builds the observer must pair type, target and emitted value. Download events
 * in TextStyleHolder use endIndex to check the backing list and startIndex to find or redraw the
 * row. Branches 4, 7, 9 and 10 call ToastUtils.create before ToastUtils.show.
 */
package com.welsalia.stop.watch.fragment

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Observer
import app.analytics.event.MaterialDownloadEvent
import app.media.TextStyleHolder
import analytics2.Settings2
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.AudioMaterialPanelFragment
import com.huawei.hms.audioeditor.ui.editor.panel.fragments.SoundEffectItemFragment
import com.huawei.hms.videoeditor.sdk.asset.HVEAsset
import com.huawei.hms.videoeditor.ui.R
import com.huawei.hms.videoeditor.ui.common.adapter.comment.RViewHolder
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.activity.MusicLibraryListActivity
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.MusicLibraryFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.audio.fragment.SoundEffectFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.GeneralSpeedFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.fragment.MaskEffectFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.EditMenuContentLayout
import com.huawei.hms.videoeditor.ui.mediaeditor.menu.MenuFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextAnimateFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.texts.fragment.EditTextFlowerFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.fragment.EditPreviewFragment
import com.huawei.hms.videoeditor.ui.mediaeditor.trackview.view.MainRecyclerView
import com.huawei.hms.videoeditor.ui.mediapick.fragment.MaterialItemFragment
import app.log.LogUtil
import material.MaterialItem
import app.utils2.CommonUtils
import app.common.ToastUtils
import ui.listeners.EditMenuBean
import java.util.Locale

class SwitchObserver(
    private val target: Any,
    private val type: Int
) : Observer<Any?> {

    override fun onChanged(it: Any?) {
        when (type) {
            // Type 0 treats target as a one-argument function and passes the value straight
            // through.
            0 -> (target as (Any?) -> Unit).invoke(it)
            1 -> {
                // Type 1 swaps the loading view for the error view, resets the loading indicator
                // and shows the String value as the message.
                val fragment = target as AudioMaterialPanelFragment
                val msg = it as String
                fragment.errorLayout.visibility = View.VISIBLE
                fragment.loadingLayout.visibility = View.GONE
                fragment.loadingIndicator.reset()
                fragment.errorTextView.text = msg
            }
            2 -> {
                val fragment = target as SoundEffectItemFragment
                // A null or non-Boolean value fails this cast.
                fragment.canLoadMore = it as Boolean
            }
            3 -> {
                val activity = target as MusicLibraryListActivity
                val textStyleHolder = it as TextStyleHolder
                // Progress applies only when endIndex lies inside activity.x and the item there
                // still has this materialId. With a list of 3, endIndex 3 is skipped.
                if (textStyleHolder.endIndex >= 0 && textStyleHolder.endIndex < activity.x.size &&
                    textStyleHolder.materialId == (activity.x[textStyleHolder.endIndex] as MaterialItem).contentId
                ) {
                    val viewHolder =
                        activity.t.findViewHolderForAdapterPosition(textStyleHolder.startIndex) as RViewHolder?
                    if (null != viewHolder) {
                        val pbDownload = viewHolder.itemView.findViewById<ProgressBar>(R.id.progress_bar)
                        val progressValue =
                            viewHolder.itemView.findViewById<TextView>(R.id.progress_value_text)
                        pbDownload.progress = textStyleHolder.style
                        // style is the percentage, so 42 sets the bar to 42 and the label to 42%.
                        progressValue.text = textStyleHolder.style.toString() + "%"
                    }
                }
            }
            4 -> {
                val fragment = target as MusicLibraryFragment
                val textStyleHolder = it as TextStyleHolder
                // materialId is removed from fragment.x.v before the index check, so it goes even
                // when the list entry no longer matches.
                fragment.x.v.remove(textStyleHolder.materialId)
                if (textStyleHolder.endIndex >= 0 && textStyleHolder.endIndex < fragment.C.size &&
                    textStyleHolder.materialId == (fragment.C[textStyleHolder.endIndex] as MaterialItem).contentId
                ) {
                    // On a match the slot at endIndex takes the holder's effect and only row
                    // startIndex is redrawn. The toast below is shown either way.
                    fragment.C[textStyleHolder.endIndex] = textStyleHolder.effect
                    fragment.x.notifyItemChanged(textStyleHolder.startIndex)
                }
                ToastUtils.create(
                    fragment.n,
                    textStyleHolder.effect.name + fragment.getString(R.string.download_failed)
                )
                ToastUtils.show()
            }
            5 -> {
                val fragment = target as SoundEffectFragment
                val item = it as MaterialItem
                // The back press runs first, and the follow-up is posted to the main thread 100 ms
                // later.
                fragment.s.onBackPressed()
                Handler(Looper.getMainLooper()).postDelayed(androidx.window.embedding.f_2(3, fragment, item), 100)
            }
            6 -> {
                val fragment = target as GeneralSpeedFragment
                val materials = it as MutableList<MaterialItem>
                // A Q of 0 starts afresh: the current time goes into Settings2's interval and L is
                // emptied. Any other Q appends to what L holds.
                if (fragment.Q == 0) {
                    Settings2.Holder.INSTANCE.interval = System.currentTimeMillis()
                    fragment.L.clear()
                }
                // If L already has every incoming material, nothing is added. An empty list always
                // counts as contained, so it changes nothing.
                if (!fragment.L.containsAll(materials)) {
                    LogUtil.logDebug("ixleZaContents is not exist.")
                    val customSpeedParam = MaterialItem()
                    customSpeedParam.name = fragment.t?.getString(R.string.custom)!!
                    customSpeedParam.drawableId = R.drawable.icon_speed_custom
                    fragment.L.add(customSpeedParam)
                    fragment.L.addAll(materials)
                    if (fragment.N != null && !TextUtils.isEmpty(fragment.T)) {
                        // Each entry whose name equals T sets O.v to its index plus one and clears
                        // P's selection. If several match the last wins, so a match at index 2
                        // gives 3.
                        for (i in 0 until fragment.L.size) {
                            if (fragment.T == (fragment.L[i] as MaterialItem).name) {
                                fragment.O.v = i + 1
                                fragment.P.isSelected = false
                            }
                        }
                    }
                    fragment.O.notifyDataSetChanged()
                } else {
                    LogUtil.logDebug("ixleZaContents is exist.")
                }
            }
            7 -> {
                val fragment = target as MaskEffectFragment
                // Type 7 follows type 4: materialId leaves fragment.z.w whatever the list holds.
                // Only a matching slot with a found holder swaps its progress view for the
                // download icon.
                val textStyleHolder = it as TextStyleHolder
                fragment.z.w.remove(textStyleHolder.materialId)
                if (textStyleHolder.endIndex >= 0 && textStyleHolder.endIndex < fragment.L.size &&
                    textStyleHolder.materialId == (fragment.L[textStyleHolder.endIndex] as MaterialItem).contentId
                ) {
                    val viewHolder =
                        fragment.y.findViewHolderForAdapterPosition(textStyleHolder.startIndex) as RViewHolder?
                    if (null != viewHolder) {
                        viewHolder.itemView.findViewById<ProgressBar>(R.id.item_progress_mask_effect).visibility =
                            View.GONE
                        viewHolder.itemView.findViewById<ImageView>(R.id.item_download_view_mask_effect).visibility =
                            View.VISIBLE
                    }
                }
                ToastUtils.create(
                    fragment.s,
                    fragment.getString(R.string.result_illegal)
                )
                ToastUtils.show()
            }
            8 -> {
                val fragment = target as MenuFragment
                val hveAsset = it as HVEAsset?
                val contentEnables: MutableList<Int> = ArrayList()
                var isAudio = false
                val layout: EditMenuContentLayout
                // Codes are collected only when p is 101. A null asset gives 101202 and a tail
                // image gives 101206 and 101216, both with isAudio set; another image gives 101204
                // and 101215 without it.
                if (fragment.p == 101) {
                    if (hveAsset == null || hveAsset is com.huawei.hms.videoeditor.sdk.asset.ImageAsset) {
                        if (hveAsset == null) {
                            contentEnables.add(101202)
                            isAudio = true
                        } else if (hveAsset.isTail) {
                            contentEnables.add(101206)
                            contentEnables.add(101216)
                            isAudio = true
                        } else {
                            contentEnables.add(101204)
                            contentEnables.add(101215)
                        }
                        layout = fragment.q ?: return
                    } else {
                        // A video asset leaves the list empty with isAudio false, and any other
                        // asset type returns with the menu unchanged.
                        if (hveAsset !is com.huawei.hms.videoeditor.sdk.asset.VideoAsset) return
                        layout = fragment.q ?: return
                    }
                } else {
                    // Outside p 101 the list stays empty with isAudio false, so every bean ends up
                    // enabled.
                    layout = fragment.q ?: return
                }
                val menuBeans = layout.r
                if (menuBeans != null) {
                    for (index in menuBeans.indices) {
                        val menuBean = menuBeans[index] as EditMenuBean
                        // A bean is enabled when its id is among the codes, and isAudio decides
                        // whether that is inverted.
                        var isEnable = contentEnables.contains(menuBean.id)
                        if (!isAudio) {
                            isEnable = !isEnable
                        }
                        // For a null asset only bean 101202 gets 1. For an ordinary image, beans
                        // 101204 and 101215 get 0 and all others get 1.
                        menuBean.enable = if (isEnable) 1 else 0
                    }
                    // The refresh happens only when the layout has a bean list; a null q has
                    // already returned.
                    layout.u.notifyDataSetChanged()
                }
            }
            9 -> {
                val textTextAnimateFragment = target as EditTextAnimateFragment
                val textEffectHolder = it as TextStyleHolder
                // Type 9 calls B.a with the failed materialId and sets B.s before telling the
                // user, then reports the download as failed.
                textTextAnimateFragment.B.a(textEffectHolder.materialId)
                textTextAnimateFragment.B.s = true
                // The text is the effect name followed by download_failed formatted with 0 under
                // Locale.ROOT, passed with the transparent color to CommonUtils.colorDigits.
                ToastUtils.create(
                    textTextAnimateFragment.s,
                    textEffectHolder.effect.name + CommonUtils.colorDigits(
                        textTextAnimateFragment.resources.getColor(R.color.transparent),
                        String.format(
                            Locale.ROOT,
                            textTextAnimateFragment.resources.getString(R.string.download_failed),
                            0
                        )
                    )
                )
                ToastUtils.show()
                MaterialDownloadEvent.reportDownload(textEffectHolder.effect, false, 2)
            }
            10 -> {
                val fragment = target as EditTextFlowerFragment
                val errorMsg = it as String
                if (fragment.I == 0) {
                    fragment.D.visibility = View.GONE
                    fragment.E.reset()
                }
                ToastUtils.create(
                    fragment.s,
                    errorMsg
                )
                ToastUtils.show()
            }
            11 -> {
                val fragment = target as EditPreviewFragment
                val show = it as Boolean
                fragment.W.visibility = if (show) View.VISIBLE else View.GONE
            }
            12 -> MainRecyclerView.c(target as MainRecyclerView, it as String)

            else -> {
                // Every unlisted type ends here and ignores the value: D.u becomes -1 and row K of
                // D is redrawn.
                val fragment = target as MaterialItemFragment
                fragment.D.u = -1
                fragment.D.notifyItemChanged(fragment.K)
            }
        }
    }
}
