/*
 * Binds the clock fragment layout to a ClockVm, a ClockSkinRyVM and the shared
 * FloatingVm.isFloatingShown LiveData, using the dirty-bit pattern of Android data binding.
 * Setters and LiveData change handlers only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock. It reads only the sources
 * whose bits are set, registers their LiveData again, and pushes visibility, list and style values
 * into the views. Clicks on three views come back through _internalCallbackOnClick, which forwards
 * them to callbacks held by the ClockVm.
 */
package com.welsalia.stop.watch.databinding

import di.DiffBindingAdapters
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ViewBindingAdapters
import callback.ClickCallback
import com.welsalia.stop.watch.R
import com.welsalia.stop.watch.view.CustomEditView
import com.welsalia.stop.watch.view.CustomInvertView
import com.welsalia.stop.watch.view.CustomKillView
import com.welsalia.stop.watch.view.ProgressItem
import com.welsalia.stop.watch.vm.ClockSkinRyVM
import com.welsalia.stop.watch.vm.ClockVm
import com.welsalia.stop.watch.vm.FloatingVm
import app.entity.SkinItemEntity

/**
 * Bits of mDirtyFlags: 0x1 ClockVm.isPaused, 0x2 FloatingVm.isFloatingShown, 0x4 skin items, 0x8
 * ClockVm.isRunning, 0x10 skin VM variable, 0x20 view model variable and 0x40 full rebind. The
 * field starts at -1, so every bit reads as pending until the constructor's invalidateAll replaces
 * it with 0x40.
 */
open class FragmentClockModelBindingImpl : FragmentClockModelBinding, ClickCallback.Listener {
    // Bit flags of the bindings that have to be evaluated again
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    private val mboundView11: RecyclerView
    private val mboundView12: ConstraintLayout
    private val mboundView14: TextView
    private val mboundView4: ScrollView
    private val mboundView7: LinearLayout
    /**
     * Listeners created with indices 3, 2 and 1. _internalCallbackOnClick maps each index to a
     * ClockVm callback.
     */
    private val mCallback6: View.OnClickListener
    private val mCallback5: View.OnClickListener
    private val mCallback4: View.OnClickListener

    private fun onChangeFloatingVmINSTANCEIsShowSuspendWindow(floatingVmINSTANCEIsShowSuspendWindow: MutableLiveData<Boolean>?, index: Int): Boolean {
        // Only fieldId 0, the whole-value change reported for a LiveData, marks the bit. Returning
        // false tells the caller nothing changed.
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x2
        }
        return true
    }

    /**
     * Local field 2 is the skin VM's items LiveData. Its bit 0x4 is in the 0x54 mask that rebinds
     * the RecyclerView.
     */
    private fun onChangeSkinVMData(data: MutableLiveData<List<SkinItemEntity>>?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x4
        }
        return true
    }

    /**
     * Local field 3 is ClockVm.isRunning. Its bit 0x8 reaches only the 0x68 block that sets
     * mboundView7.
     */
    private fun onChangeViewModelIsCoinMode(data: MutableLiveData<Boolean>?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x8
        }
        return true
    }

    /**
     * Local field 0 is ClockVm.isPaused, as registered in executeBindings. Its bit 0x1 reaches the
     * customKill visibility block.
     */
    private fun onChangeViewModelIsShowCustomKillTime(data: MutableLiveData<Boolean>?, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x1
        }
        return true
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return this.mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x40 lies in every mask tested in executeBindings, so any
            // bits dropped here are covered anyway.
            this.mDirtyFlags = 0x40
        }
        requestRebind()
    }

    /**
     * Local ids match the slots passed to updateLiveDataRegistration: 0 isPaused, 1
     * isFloatingShown, 2 skin items, 3 isRunning. Any other id returns false.
     */
    public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    if (localFieldId != 3) {
                        return false
                    }
                    return this.onChangeViewModelIsCoinMode(observable as MutableLiveData<Boolean>?, fieldId)
                }
                return this.onChangeSkinVMData(observable as MutableLiveData<List<SkinItemEntity>>?, fieldId)
            }
            return this.onChangeFloatingVmINSTANCEIsShowSuspendWindow(observable as MutableLiveData<Boolean>?, fieldId)
        }
        return this.onChangeViewModelIsShowCustomKillTime(observable as MutableLiveData<Boolean>?, fieldId)
    }

    override fun setSkinVM(skinVm: ClockSkinRyVM?) {
        this.mSkinVM = skinVm
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x10
        }
        // Uses the same id, 32, that setVariable routes to this setter.
        notifyPropertyChanged(32)
        super.requestRebind()
    }

    /**
     * For example, variableId 37 casts the value to ClockVm and calls setViewModel. An id other
     * than 32 or 37 returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (32 == variableId) {
            this.setSkinVM(value as ClockSkinRyVM?)
        } else {
            if (37 != variableId) {
                return false
            }
            this.setViewModel(value as ClockVm?)
        }
        return true
    }

    override fun setViewModel(viewModel: ClockVm?) {
        this.mViewModel = viewModel
        synchronized(this) {
            this.mDirtyFlags = this.mDirtyFlags or 0x20
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }

    /**
     * Index 1 comes from tvCustomSkin (confirm), 2 from btnStart (cancel) and 3 from mboundView14
     * (dismiss). Nothing happens if the view model or its callback is null, or for any other
     * index.
     */
    final override fun _internalCallbackOnClick(index: Int, view: View?) {
        if (index != 1) {
            if (index != 2) {
                if (index == 3) {
                    val viewModel = this.mViewModel
                    if (viewModel != null) {
                        val callback = viewModel.onDismissCallback
                        callback?.invoke()
                    }
                }
            } else {
                val viewModel = this.mViewModel
                if (viewModel != null) {
                    val callback = viewModel.onCancelCallback
                    callback?.invoke()
                }
            }
        } else {
            val viewModel = this.mViewModel
            if (viewModel != null) {
                val callback = viewModel.onConfirmCallback
                callback?.invoke()
            }
        }
    }

    public override fun executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.mDirtyFlags
            this.mDirtyFlags = 0
            flags
        }
        val skinVm = this.mSkinVM
        val viewModel = this.mViewModel
        // The skin list arguments are only read when the skin view model or its data changed
        val skinVmSource = if ((dirtyFlags and 0x54L) != 0L) skinVm else null
        val contentsTheSame = skinVmSource?.contentsTheSame
        val itemsTheSame = skinVmSource?.itemsTheSame
        val onItemInserted = skinVmSource?.onItemInsertedCallback
        // Defaults to 0 when there is no skin VM or its bits are clear.
        val maxSize = skinVmSource?.maxSize ?: 0
        val onItemChanged = skinVmSource?.onItemChangedCallback
        val items = skinVmSource?.items
        val createItemDiffer = skinVmSource?.createItemDiffer()
        val bindItemCallback = skinVmSource?.bindItemCallback
        if ((dirtyFlags and 0x54L) != 0L) {
            // Registering again moves the observer in slot 2 to the current items LiveData, or
            // drops it when items is null.
            this.updateLiveDataRegistration(2, items)
            items?.value
        }
        var showSuspendWindow = false
        var hideSuspendWindow = false
        // 0x42 is a full rebind or a FloatingVm.isFloatingShown change.
        if ((dirtyFlags and 0x42L) != 0L) {
            val isShowSuspendWindow = FloatingVm.isFloatingShown
            this.updateLiveDataRegistration(1, isShowSuspendWindow)
            // safeUnbox turns a null LiveData or value into false, so hideSuspendWindow is then
            // true.
            showSuspendWindow = ViewDataBinding.safeUnbox(isShowSuspendWindow?.value)
            hideSuspendWindow = ViewDataBinding.safeUnbox(!showSuspendWindow)
        }
        var notShowCustomKillTime = false
        var coinMode = false
        // 0x69 is the union of the 0x61 and 0x68 masks. For example, flags 0x8 alone pass this
        // test, skip the isPaused branch and re-read only isRunning.
        if ((dirtyFlags and 0x69L) != 0L) {
            if ((dirtyFlags and 0x61L) != 0L) {
                // After a setViewModel, bit 0x20 re-reads both LiveData of the new model and moves
                // their observers to it.
                val isShowCustomKillTime = viewModel?.isPaused
                this.updateLiveDataRegistration(0, isShowCustomKillTime)
                notShowCustomKillTime = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(isShowCustomKillTime?.value))
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                val isCoinMode = viewModel?.isRunning
                this.updateLiveDataRegistration(3, isCoinMode)
                coinMode = ViewDataBinding.safeUnbox(isCoinMode?.value)
            }
        }
        // Radii, click listeners and the preview colour never depend on data, so they are applied
        // only on a full rebind.
        if ((dirtyFlags and 0x40L) != 0L) {
            ViewBindingAdapters.setRadius(this.btnStart, 30.0f)
            ViewBindingAdapters.setDebouncedClick(this.btnStart, this.mCallback5)
            ViewBindingAdapters.setRadius(this.clPreview, 16.0f)
            ViewBindingAdapters.setRadius(this.clProgress, 16.0f)
            ViewBindingAdapters.setRadius(this.clSkin, 16.0f)
            ViewBindingAdapters.setRadius(this.llPreview, 8.0f)
            ViewBindingAdapters.setRadius(this.mboundView14, 30.0f)
            ViewBindingAdapters.setDebouncedClick(this.mboundView14, this.mCallback6)
            this.progressAlpha.setShowLine(true)
            ViewBindingAdapters.setDebouncedClick(this.tvCustomSkin, this.mCallback4)
            ViewBindingAdapters.setRadiusColor(this.tvPreview, "#A0B7FB", 0.0f, 8.0f, 8.0f)
        }
        // The locals used below hold read values only under the same mask that computed them.
        // Their false defaults are never applied to views.
        if ((dirtyFlags and 0x42L) != 0L) {
            ViewBindingAdapters.setGone(this.clPreview, showSuspendWindow)
            ViewBindingAdapters.setGone(this.clProgress, showSuspendWindow)
            ViewBindingAdapters.setGone(this.clSkin, showSuspendWindow)
            ViewBindingAdapters.setGone(this.mboundView12, showSuspendWindow)
            // This view takes the opposite flag from the other five.
            ViewBindingAdapters.setGone(this.mboundView14, hideSuspendWindow)
            ViewBindingAdapters.setGone(this.mboundView4, showSuspendWindow)
        }
        if ((dirtyFlags and 0x61L) != 0L) {
            ViewBindingAdapters.setGone(this.customKill, notShowCustomKillTime)
        }
        if ((dirtyFlags and 0x54L) != 0L) {
            // mboundView11 receives the items together with the diff callbacks and limits read
            // from the skin VM. All of them are null and maxSize is 0 when no skin VM is set.
            with(DiffBindingAdapters) { mboundView11.bindItems(items, createItemDiffer, itemsTheSame, contentsTheSame, onItemChanged, onItemInserted, maxSize, bindItemCallback) }
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            ViewBindingAdapters.setGone(this.mboundView7, coinMode)
        }
    }

    /**
     * Maps 21 views of the inflated tree into an array indexed by binding slot.
     */
    constructor(component: DataBindingComponent?, root: View) : this(component, root, ViewDataBinding.mapBindings(component, root, 21, INCLUDES, VIEWS_WITH_IDS))

    /**
     * Passes 4 as the number of local observable fields, matching ids 0 to 3. Slots 15 to 20 come
     * from VIEWS_WITH_IDS. The other slots are views bound by expression.
     */
    private constructor(component: DataBindingComponent?, root: View, os: Array<Any?>) : super(component, root, 4, os[13] as TextView?, os[1] as ConstraintLayout?, os[5] as LinearLayout?, os[9] as ConstraintLayout?, os[18] as CustomEditView?, os[19] as CustomInvertView?, os[8] as CustomKillView?, os[15] as ImageView?, os[3] as LinearLayout?, os[6] as ProgressItem?, os[17] as ProgressItem?, os[10] as TextView?, os[2] as TextView?, os[20] as TextView?, os[16] as TextView?) {
        // Tags are cleared on every bound view once mapping has read them.
        this.btnStart.setTag(null)
        this.clPreview.setTag(null)
        this.clProgress.setTag(null)
        this.clSkin.setTag(null)
        this.customKill.setTag(null)
        this.llPreview.setTag(null)
        val linearLayout0 = os[0] as LinearLayout
        this.mboundView0 = linearLayout0
        linearLayout0.setTag(null)
        val recyclerView0 = os[0xb] as RecyclerView
        this.mboundView11 = recyclerView0
        recyclerView0.setTag(null)
        val constraintLayout1 = os[0xc] as ConstraintLayout
        this.mboundView12 = constraintLayout1
        constraintLayout1.setTag(null)
        val textView14 = os[0xe] as TextView
        this.mboundView14 = textView14
        textView14.setTag(null)
        val scrollView4 = os[4] as ScrollView
        this.mboundView4 = scrollView4
        scrollView4.setTag(null)
        val linearLayout7 = os[7] as LinearLayout
        this.mboundView7 = linearLayout7
        linearLayout7.setTag(null)
        this.progressAlpha.setTag(null)
        this.tvCustomSkin.setTag(null)
        this.tvPreview.setTag(null)
        // Tags the root view so it can be traced back to this binding.
        this.setRootTag(root)
        // The listeners are assigned before invalidateAll, so they are set before any rebind reads
        // them.
        this.mCallback6 = ClickCallback(this, 3)
        this.mCallback5 = ClickCallback(this, 2)
        this.mCallback4 = ClickCallback(this, 1)
        // Schedules the first full pass, which applies every binding.
        this.invalidateAll()
    }

    companion object {
        private var INCLUDES: ViewDataBinding.IncludedLayouts? = null
        private var VIEWS_WITH_IDS: SparseIntArray? = null

        init {
            FragmentClockModelBindingImpl.INCLUDES = null
            // Views with ids but no binding expressions, keyed by resource id to their slot in the
            // mapped array.
            FragmentClockModelBindingImpl.VIEWS_WITH_IDS = SparseIntArray().apply {
                put(R.id.img_logo, 15)
                put(R.id.tv_time_detail, 16)
                put(R.id.progress_size, 17)
                put(R.id.custom_edit_view, 18)
                put(R.id.custom_invert, 19)
                put(R.id.tv_skin, 20)
            }
        }
    }
}
