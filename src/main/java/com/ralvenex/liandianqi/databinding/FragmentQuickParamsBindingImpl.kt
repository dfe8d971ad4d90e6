/*
 * Binds a quick-parameters screen. Fourteen EditTexts show String LiveData values from a
 * QuickParamsViewModel. Back and save views call into a QuickParamsFragment page, and three frames
 * and nine tabs send numbered clicks to that page. Changes reach the binding through
 * onFieldChange, setPage, setViewModel or invalidateAll; each sets bits in mDirtyFlags and
 * requests a rebind. executeBindings then takes a snapshot of the flags, clears them, and writes
 * only the views whose bits are set. Bits 0x1 to 0x2000 stand for the fourteen LiveData slots,
 * 0x4000 for the page, 0x8000 for the view model and 0x10000 for a full rebind, and every mask
 * includes 0x10000.
 */
package com.ralvenex.liandianqi.databinding

import app.binding2.setOnClickListener as setDebouncedClick
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import callback.ClickCallback
import com.welsalia.base.arch.BaseViewModel
import com.welsalia.base.coroutine.Coroutine
import com.ralvenex.liandianqi.module.main.home.QuickParamsFragment
import com.ralvenex.liandianqi.module.main.home.QuickParamsViewModel
import com.ralvenex.liandianqi.module.main.home.SaveFailureAction
import com.ralvenex.liandianqi.module.main.home.SaveQuickParamsAction
import com.ralvenex.liandianqi.module.main.home.SaveSuccessAction

/**
 * Implements ClickCallback.Listener so it can be given as the listener to each ClickCallback built
 * in init. The private constructor receives the resolved bindings array. Slots 5 to 27 and 29 to
 * 34 go to the superclass, and slots 0 to 4 and 28 are kept in private fields here. The 14 passed
 * upward matches the fourteen localFieldId cases handled in onFieldChange.
 */
class FragmentQuickParamsBindingImpl private constructor(

    bindingComponent: DataBindingComponent?,
    root: View,
    mapBindings: Array<out Any?>
) :
    FragmentQuickParamsBinding(
        bindingComponent,
        root,
        14,
        mapBindings[8] as EditText,  // et1
mapBindings[23] as EditText,  // et10
mapBindings[24] as EditText,  // et11
mapBindings[25] as EditText,  // et12
mapBindings[26] as EditText,  // et13
mapBindings[27] as EditText,  // et14
mapBindings[9] as EditText,  // et2
mapBindings[10] as EditText,  // et3
mapBindings[11] as EditText,  // et4
mapBindings[12] as EditText,  // et5
mapBindings[16] as EditText,  // et6
mapBindings[17] as EditText,  // et7
mapBindings[18] as EditText,  // et8
mapBindings[19] as EditText,  // et9
mapBindings[29] as ImageView,
mapBindings[30] as ImageView,
mapBindings[31] as ImageView,
mapBindings[32] as LinearLayout,
mapBindings[5] as TextView,  // set0Tab0
mapBindings[6] as TextView,  // set0Tab1
mapBindings[7] as TextView,  // set0Tab2
mapBindings[33] as LinearLayout,
mapBindings[13] as TextView,  // set1Tab0
mapBindings[14] as TextView,  // set1Tab1
mapBindings[15] as TextView,  // set1Tab2
mapBindings[34] as LinearLayout,
mapBindings[20] as TextView,  // set2Tab0
mapBindings[21] as TextView,  // set2Tab1
mapBindings[22] as TextView // set2Tab2
    ), ClickCallback.Listener {

    /**
     * Public entry point: resolves the root's view tree into a 35-slot array (indices 0 to 34,
     * every one of which is read in the constructor or in init) using the id table below, then
     * hands it to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) :
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds))

    /**
     * Static lookup data shared by every instance and read only by the public constructor's
     * mapBindings call.
     */
    companion object {

        // No included layouts are declared, so mapBindings has no nested bindings to resolve.
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        // view ids without binding expressions, mapped to their index in the bindings array
        private val sViewsWithIds = SparseIntArray()
        // Each put pairs a view id with its array slot. Slots 29 to 34 are the three ImageViews
        // and three LinearLayouts that the superclass receives without a name comment.
        init {
            sViewsWithIds.put(2131362842, 29)
            sViewsWithIds.put(2131362843, 30)
            sViewsWithIds.put(2131362844, 31)
            sViewsWithIds.put(2131364141, 32)
            sViewsWithIds.put(2131364145, 33)
            sViewsWithIds.put(2131364149, 34)
        }
    }

    /**
     * Cached back listener, created by the first binding pass that has a non-null page and reused
     * afterwards, with setValue re-pointing it at the current page.
     */
    private var mPageOnClickBackAndroidViewViewOnClickListener: OnClickListenerImpl? = null
    /**
     * Same caching for the save listener. It is a separate class because its click starts the save
     * coroutine instead of calling goBack.
     */
    private var mPageOnClickSaveAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    /**
     * Pending-change bits: 0x1 to 0x2000 for LiveData slots 0 to 13, 0x4000 for the page, 0x8000
     * for the view model and 0x10000 for a full rebind. It starts with every bit set, and the
     * invalidateAll call at the end of init replaces that with 0x10000.
     */
    private var mDirtyFlags: Long = -1L

    /**
     * Views from slots 0 to 4 and 28 that the superclass does not expose: the root frame, the back
     * image, the save text and the three set-page frames.
     */
    private val mRoot: FrameLayout
    private val backImage: ImageView
    private val setPageFrame0: FrameLayout
    private val saveText: TextView
    private val setPageFrame1: FrameLayout
    private val setPageFrame2: FrameLayout
    /**
     * Twelve fixed click callbacks. Each is built in init with a number from 1 to 12 that matches
     * a sourceId branch of _internalCallbackOnClick; mCallback39 through mCallback50 carry 1
     * through 12 in order.
     */
    private val mCallback39: View.OnClickListener?
    private val mCallback47: View.OnClickListener?
    private val mCallback43: View.OnClickListener?
    private val mCallback42: View.OnClickListener?
    private val mCallback50: View.OnClickListener?
    private val mCallback48: View.OnClickListener?
    private val mCallback44: View.OnClickListener?
    private val mCallback49: View.OnClickListener?
    private val mCallback45: View.OnClickListener?
    private val mCallback40: View.OnClickListener?
    private val mCallback46: View.OnClickListener?
    private val mCallback41: View.OnClickListener?

    init {
        // Clear the tag of each view that mapBindings resolved; the views are now held in fields,
        // so the tag is no longer needed to find them.
        this.et1.tag = null
        this.et10.tag = null
        this.et11.tag = null
        this.et12.tag = null
        this.et13.tag = null
        this.et14.tag = null
        this.et2.tag = null
        this.et3.tag = null
        this.et4.tag = null
        this.et5.tag = null
        this.et6.tag = null
        this.et7.tag = null
        this.et8.tag = null
        this.et9.tag = null
        // The root and the five extra views are read from the array here because this class, not
        // the superclass, holds them.
        this.mRoot = mapBindings[0] as FrameLayout
        this.mRoot.tag = null
        this.backImage = mapBindings[1] as ImageView
        this.backImage.tag = null
        this.setPageFrame0 = mapBindings[2] as FrameLayout
        this.setPageFrame0.tag = null
        this.saveText = mapBindings[28] as TextView
        this.saveText.tag = null
        this.setPageFrame1 = mapBindings[3] as FrameLayout
        this.setPageFrame1.tag = null
        this.setPageFrame2 = mapBindings[4] as FrameLayout
        this.setPageFrame2.tag = null
        this.set0Tab0.tag = null
        this.set0Tab1.tag = null
        this.set0Tab2.tag = null
        this.set1Tab0.tag = null
        this.set1Tab1.tag = null
        this.set1Tab2.tag = null
        this.set2Tab0.tag = null
        this.set2Tab1.tag = null
        this.set2Tab2.tag = null
        // Ties this binding to the root view so the binding can be looked up from that view later.
        setRootTag(root)
        // listeners
        mCallback39 = ClickCallback(this, 1)
        mCallback47 = ClickCallback(this, 9)
        mCallback43 = ClickCallback(this, 5)
        mCallback42 = ClickCallback(this, 4)
        mCallback50 = ClickCallback(this, 12)
        mCallback48 = ClickCallback(this, 10)
        mCallback44 = ClickCallback(this, 6)
        mCallback49 = ClickCallback(this, 11)
        mCallback45 = ClickCallback(this, 7)
        mCallback40 = ClickCallback(this, 2)
        mCallback46 = ClickCallback(this, 8)
        mCallback41 = ClickCallback(this, 3)
        // Must come after the callbacks are assigned, because the first executeBindings pass that
        // this triggers attaches them to the frames and tabs.
        invalidateAll()
    }

    /**
     * Assigns 0x10000 rather than ORing it in. No pending change is lost, because every mask in
     * executeBindings includes 0x10000, so the next pass refreshes every text, listener and
     * LiveData registration.
     */
    override fun invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L
        }
        // Schedules executeBindings. The flag is written under the lock first so that the
        // scheduled pass sees it.
        requestRebind()
    }

    /**
     * True while any change bit is set and not yet consumed. executeBindings zeroes the word as
     * soon as it starts.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Called when an observed LiveData changes. localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings, from 0 for clickIntervalOffset up to 13 for
     * groupDelayTimeInterval1. Returning true means a rebind is needed; an unknown id returns
     * false and sets no bit.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelClickIntervalOffset((observable as MutableLiveData<String?>), fieldId)
            }
            1 -> {
                return onChangeViewModelGroupTimeInterval((observable as MutableLiveData<String?>), fieldId)
            }
            2 -> {
                return onChangeViewModelClickPressTime((observable as MutableLiveData<String?>), fieldId)
            }
            3 -> {
                return onChangeViewModelClickTimeInterval((observable as MutableLiveData<String?>), fieldId)
            }
            4 -> {
                return onChangeViewModelGroupDelayTimeInterval2((observable as MutableLiveData<String?>), fieldId)
            }
            5 -> {
                return onChangeViewModelGroupCycleTimeInterval((observable as MutableLiveData<String?>), fieldId)
            }
            6 -> {
                return onChangeViewModelClickCycleNums((observable as MutableLiveData<String?>), fieldId)
            }
            7 -> {
                return onChangeViewModelSlidingCycleNums((observable as MutableLiveData<String?>), fieldId)
            }
            8 -> {
                return onChangeViewModelClickOffset((observable as MutableLiveData<String?>), fieldId)
            }
            9 -> {
                return onChangeViewModelGroupCycleNums((observable as MutableLiveData<String?>), fieldId)
            }
            10 -> {
                return onChangeViewModelSlidingTime((observable as MutableLiveData<String?>), fieldId)
            }
            11 -> {
                return onChangeViewModelSlidingTimeInterval((observable as MutableLiveData<String?>), fieldId)
            }
            12 -> {
                return onChangeViewModelSlidingDelay((observable as MutableLiveData<String?>), fieldId)
            }
            13 -> {
                return onChangeViewModelGroupDelayTimeInterval1((observable as MutableLiveData<String?>), fieldId)
            }
        }
        return false
    }

    /**
     * Slot 0 (clickIntervalOffset) maps to bit 0x1. It reacts only to fieldId 0, and any other
     * fieldId returns false with no bit set. Example: a new value sets 0x1, and the next pass runs
     * only the 0x18001 branches, refreshing et3 and no other field.
     */
    private fun onChangeViewModelClickIntervalOffset(
        ViewModelClickIntervalOffset: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    /**
     * Slot 1 (groupTimeInterval) maps to bit 0x2, which the next pass uses to refresh et10.
     */
    private fun onChangeViewModelGroupTimeInterval(
        ViewModelGroupTimeInterval: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * Slot 2 (clickPressTime) maps to bit 0x4, which refreshes et1.
     */
    private fun onChangeViewModelClickPressTime(
        ViewModelClickPressTime: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    /**
     * Slot 3 (clickTimeInterval) maps to bit 0x8, which refreshes et2.
     */
    private fun onChangeViewModelClickTimeInterval(
        ViewModelClickTimeInterval: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    /**
     * Slot 4 (groupDelayTimeInterval2) maps to bit 0x10, which refreshes et13.
     */
    private fun onChangeViewModelGroupDelayTimeInterval2(
        ViewModelGroupDelayTimeInterval2: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    /**
     * Slot 5 (groupCycleTimeInterval) maps to bit 0x20, which refreshes et11.
     */
    private fun onChangeViewModelGroupCycleTimeInterval(
        ViewModelGroupCycleTimeInterval: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
            }
            return true
        }
        return false
    }

    /**
     * Slot 6 (clickCycleNums) maps to bit 0x40, which refreshes et5.
     */
    private fun onChangeViewModelClickCycleNums(
        ViewModelClickCycleNums: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x40L
            }
            return true
        }
        return false
    }

    /**
     * Slot 7 (slidingCycleNums) maps to bit 0x80, which refreshes et9.
     */
    private fun onChangeViewModelSlidingCycleNums(
        ViewModelSlidingCycleNums: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x80L
            }
            return true
        }
        return false
    }

    /**
     * Slot 8 (clickOffset) maps to bit 0x100, which refreshes et4.
     */
    private fun onChangeViewModelClickOffset(
        ViewModelClickOffset: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x100L
            }
            return true
        }
        return false
    }

    /**
     * Slot 9 (groupCycleNums) maps to bit 0x200, which refreshes et14.
     */
    private fun onChangeViewModelGroupCycleNums(
        ViewModelGroupCycleNums: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x200L
            }
            return true
        }
        return false
    }

    /**
     * Slot 10 (slidingTime) maps to bit 0x400, which refreshes et7.
     */
    private fun onChangeViewModelSlidingTime(
        ViewModelSlidingTime: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x400L
            }
            return true
        }
        return false
    }

    /**
     * Slot 11 (slidingTimeInterval) maps to bit 0x800, which refreshes et6.
     */
    private fun onChangeViewModelSlidingTimeInterval(
        ViewModelSlidingTimeInterval: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x800L
            }
            return true
        }
        return false
    }

    /**
     * Slot 12 (slidingDelay) maps to bit 0x1000, which refreshes et8.
     */
    private fun onChangeViewModelSlidingDelay(
        ViewModelSlidingDelay: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1000L
            }
            return true
        }
        return false
    }

    /**
     * Slot 13 (groupDelayTimeInterval1) maps to bit 0x2000, which refreshes et12.
     */
    private fun onChangeViewModelGroupDelayTimeInterval1(
        ViewModelGroupDelayTimeInterval1: MutableLiveData<String?>, fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2000L
            }
            return true
        }
        return false
    }

    /**
     * Generic setter keyed by id: 29 routes to setPage and 37 to setViewModel, the same ids those
     * setters pass to notifyPropertyChanged. Any other id returns false to tell the caller the
     * variable is not part of this layout. A value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (29 == variableId) {
            setPage(variable as QuickParamsFragment?)
        }
        else if (37 == variableId) {
            setViewModel(variable as QuickParamsViewModel?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Stores the page and sets bit 0x4000, which makes the next pass rebuild the back and save
     * listeners. No LiveData bit is set, so the text fields are not re-read.
     */
    override fun setPage(page: QuickParamsFragment?) {
        this.mPage = page
        synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4000L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }
    /**
     * Sets bit 0x8000, which every LiveData mask includes. The next pass therefore re-reads all
     * fourteen properties from the new view model and moves each slot's registration to that
     * model's LiveData.
     */
    override fun setViewModel(viewModel: QuickParamsViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8000L
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }

    /**
     * Reads and zeroes the flags under the lock, then works only on the snapshot. A change
     * arriving mid-pass sets fresh bits and leads to another pass instead of being wiped.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val page = this.mPage
        val viewModel = this.mViewModel
        // the page (0x4000) or everything (0x10000) changed: rebuild the page click listeners
        val pageDirtyFlags = dirtyFlags and 0x14000L
        var pageOnClickBack: OnClickListenerImpl? = null
        var pageOnClickSave: OnClickListenerImpl1? = null
        // With a null page both listeners stay null, and the block near the end attaches null to
        // the back and save views. Example: setPage(null) gives flags 0x4000, so pageDirtyFlags is
        // non-zero but both listeners are null.
        if (pageDirtyFlags != 0L && page != null) {
            var onClickBackListener = mPageOnClickBackAndroidViewViewOnClickListener
            if (onClickBackListener == null) {
                onClickBackListener = OnClickListenerImpl()
                mPageOnClickBackAndroidViewViewOnClickListener = onClickBackListener
            }
            // For a non-null page, setValue returns the cached instance itself, now pointing at
            // that page.
            pageOnClickBack = onClickBackListener.setValue(page)
            var onClickSaveListener = mPageOnClickSaveAndroidViewViewOnClickListener
            if (onClickSaveListener == null) {
                onClickSaveListener = OnClickListenerImpl1()
                mPageOnClickSaveAndroidViewViewOnClickListener = onClickSaveListener
            }
            pageOnClickSave = onClickSaveListener.setValue(page)
        }
        var viewModelClickIntervalOffset: String? = null
        var viewModelGroupTimeInterval: String? = null
        var viewModelClickPressTime: String? = null
        var viewModelClickTimeInterval: String? = null
        var viewModelGroupDelayTimeInterval2: String? = null
        var viewModelGroupCycleTimeInterval: String? = null
        var viewModelClickCycleNums: String? = null
        var viewModelSlidingCycleNums: String? = null
        var viewModelClickOffset: String? = null
        var viewModelGroupCycleNums: String? = null
        var viewModelSlidingTime: String? = null
        var viewModelSlidingTimeInterval: String? = null
        var viewModelSlidingDelay: String? = null
        var viewModelGroupDelayTimeInterval1: String? = null
        // 0x1bfff covers every bit except 0x4000. A page-only change (flags 0x4000) therefore
        // skips all view-model reads here and all text writes below.
        if ((dirtyFlags and 0x1bfffL) != 0L) {
            if ((dirtyFlags and 0x18001L) != 0L) {
                // A null view model yields null here, so the slot is registered with null and the
                // field later receives null text. Each slot number must equal the onFieldChange
                // case that sets this branch's bit.
                val clickIntervalOffsetData = viewModel?.clickIntervalOffset
                updateLiveDataRegistration(0, clickIntervalOffsetData)
                viewModelClickIntervalOffset = clickIntervalOffsetData?.value
            }
            if ((dirtyFlags and 0x18002L) != 0L) {
                val groupTimeIntervalData = viewModel?.groupTimeInterval
                updateLiveDataRegistration(1, groupTimeIntervalData)
                viewModelGroupTimeInterval = groupTimeIntervalData?.value
            }
            if ((dirtyFlags and 0x18004L) != 0L) {
                val clickPressTimeData = viewModel?.clickPressTime
                updateLiveDataRegistration(2, clickPressTimeData)
                viewModelClickPressTime = clickPressTimeData?.value
            }
            if ((dirtyFlags and 0x18008L) != 0L) {
                val clickTimeIntervalData = viewModel?.clickTimeInterval
                updateLiveDataRegistration(3, clickTimeIntervalData)
                viewModelClickTimeInterval = clickTimeIntervalData?.value
            }
            if ((dirtyFlags and 0x18010L) != 0L) {
                val groupDelayTimeInterval2Data = viewModel?.groupDelayTimeInterval2
                updateLiveDataRegistration(4, groupDelayTimeInterval2Data)
                viewModelGroupDelayTimeInterval2 = groupDelayTimeInterval2Data?.value
            }
            if ((dirtyFlags and 0x18020L) != 0L) {
                val groupCycleTimeIntervalData = viewModel?.groupCycleTimeInterval
                updateLiveDataRegistration(5, groupCycleTimeIntervalData)
                viewModelGroupCycleTimeInterval = groupCycleTimeIntervalData?.value
            }
            if ((dirtyFlags and 0x18040L) != 0L) {
                val clickCycleNumsData = viewModel?.clickCycleNums
                updateLiveDataRegistration(6, clickCycleNumsData)
                viewModelClickCycleNums = clickCycleNumsData?.value
            }
            if ((dirtyFlags and 0x18080L) != 0L) {
                val slidingCycleNumsData = viewModel?.slidingCycleNums
                updateLiveDataRegistration(7, slidingCycleNumsData)
                viewModelSlidingCycleNums = slidingCycleNumsData?.value
            }
            if ((dirtyFlags and 0x18100L) != 0L) {
                val clickOffsetData = viewModel?.clickOffset
                updateLiveDataRegistration(8, clickOffsetData)
                viewModelClickOffset = clickOffsetData?.value
            }
            if ((dirtyFlags and 0x18200L) != 0L) {
                val groupCycleNumsData = viewModel?.groupCycleNums
                updateLiveDataRegistration(9, groupCycleNumsData)
                viewModelGroupCycleNums = groupCycleNumsData?.value
            }
            if ((dirtyFlags and 0x18400L) != 0L) {
                val slidingTimeData = viewModel?.slidingTime
                updateLiveDataRegistration(10, slidingTimeData)
                viewModelSlidingTime = slidingTimeData?.value
            }
            if ((dirtyFlags and 0x18800L) != 0L) {
                val slidingTimeIntervalData = viewModel?.slidingTimeInterval
                updateLiveDataRegistration(11, slidingTimeIntervalData)
                viewModelSlidingTimeInterval = slidingTimeIntervalData?.value
            }
            if ((dirtyFlags and 0x19000L) != 0L) {
                val slidingDelayData = viewModel?.slidingDelay
                updateLiveDataRegistration(12, slidingDelayData)
                viewModelSlidingDelay = slidingDelayData?.value
            }
            if ((dirtyFlags and 0x1a000L) != 0L) {
                val groupDelayTimeInterval1Data = viewModel?.groupDelayTimeInterval1
                updateLiveDataRegistration(13, groupDelayTimeInterval1Data)
                viewModelGroupDelayTimeInterval1 = groupDelayTimeInterval1Data?.value
            }
        }
        // Each setText uses the same mask as the read that filled its variable, so a variable is
        // written only after it was loaded. Example: flags 0x4 refresh et1 from clickPressTime and
        // leave the other thirteen fields untouched. TextViewBindingAdapter leaves the view alone
        // when the text is unchanged.
        if ((dirtyFlags and 0x18004L) != 0L) {
            TextViewBindingAdapter.setText(this.et1, viewModelClickPressTime)
        }
        if ((dirtyFlags and 0x18002L) != 0L) {
            TextViewBindingAdapter.setText(this.et10, viewModelGroupTimeInterval)
        }
        if ((dirtyFlags and 0x18020L) != 0L) {
            TextViewBindingAdapter.setText(this.et11, viewModelGroupCycleTimeInterval)
        }
        if ((dirtyFlags and 0x1a000L) != 0L) {
            TextViewBindingAdapter.setText(this.et12, viewModelGroupDelayTimeInterval1)
        }
        if ((dirtyFlags and 0x18010L) != 0L) {
            TextViewBindingAdapter.setText(this.et13, viewModelGroupDelayTimeInterval2)
        }
        if ((dirtyFlags and 0x18200L) != 0L) {
            TextViewBindingAdapter.setText(this.et14, viewModelGroupCycleNums)
        }
        if ((dirtyFlags and 0x18008L) != 0L) {
            TextViewBindingAdapter.setText(this.et2, viewModelClickTimeInterval)
        }
        if ((dirtyFlags and 0x18001L) != 0L) {
            TextViewBindingAdapter.setText(this.et3, viewModelClickIntervalOffset)
        }
        if ((dirtyFlags and 0x18100L) != 0L) {
            TextViewBindingAdapter.setText(this.et4, viewModelClickOffset)
        }
        if ((dirtyFlags and 0x18040L) != 0L) {
            TextViewBindingAdapter.setText(this.et5, viewModelClickCycleNums)
        }
        if ((dirtyFlags and 0x18800L) != 0L) {
            TextViewBindingAdapter.setText(this.et6, viewModelSlidingTimeInterval)
        }
        if ((dirtyFlags and 0x18400L) != 0L) {
            TextViewBindingAdapter.setText(this.et7, viewModelSlidingTime)
        }
        if ((dirtyFlags and 0x19000L) != 0L) {
            TextViewBindingAdapter.setText(this.et8, viewModelSlidingDelay)
        }
        if ((dirtyFlags and 0x18080L) != 0L) {
            TextViewBindingAdapter.setText(this.et9, viewModelSlidingCycleNums)
        }
        // Runs on page changes and full rebinds. It attaches the freshly pointed listeners, or
        // null when the page is null.
        if (pageDirtyFlags != 0L) {
            setDebouncedClick(this.backImage, pageOnClickBack)
            setDebouncedClick(this.saveText, pageOnClickSave)
        }
        // the fixed click callbacks are only attached on the first full binding
        if ((dirtyFlags and 0x10000L) != 0L) {
            // Keyed only on 0x10000, so page or view-model changes do not reattach these
            // callbacks. The callbacks read mPage at click time, so they follow a new page without
            // being rebound.
            setDebouncedClick(this.setPageFrame0, mCallback39)
            setDebouncedClick(this.setPageFrame1, mCallback40)
            setDebouncedClick(this.setPageFrame2, mCallback41)
            setDebouncedClick(this.set0Tab0, mCallback42)
            setDebouncedClick(this.set0Tab1, mCallback43)
            setDebouncedClick(this.set0Tab2, mCallback44)
            setDebouncedClick(this.set1Tab0, mCallback45)
            setDebouncedClick(this.set1Tab1, mCallback46)
            setDebouncedClick(this.set1Tab2, mCallback47)
            setDebouncedClick(this.set2Tab0, mCallback48)
            setDebouncedClick(this.set2Tab1, mCallback49)
            setDebouncedClick(this.set2Tab2, mCallback50)
        }
    }

    /**
     * Source ids 1 to 3 open set pages 0 to 2. Ids 4 to 6 select tabs 0 to 2 of set 0, ids 7 to 9
     * those of set 1, and ids 10 to 12 those of set 2. Each branch reads mPage once into a local
     * and does nothing when it is null. Other ids are ignored.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // localize variables for thread safety
        when (sourceId) {
            1 -> {
                val page = mPage
                if (page != null) {
                    page.showSetPage(0)
                }
            }
            2 -> {
                val page = mPage
                if (page != null) {
                    page.showSetPage(1)
                }
            }
            3 -> {
                val page = mPage
                if (page != null) {
                    page.showSetPage(2)
                }
            }
            4 -> {
                val page = mPage
                if (page != null) {
                    page.selectSet0Tab(0)
                }
            }
            5 -> {
                val page = mPage
                if (page != null) {
                    page.selectSet0Tab(1)
                }
            }
            6 -> {
                val page = mPage
                if (page != null) {
                    page.selectSet0Tab(2)
                }
            }
            7 -> {
                val page = mPage
                if (page != null) {
                    page.selectSet1Tab(0)
                }
            }
            8 -> {
                val page = mPage
                if (page != null) {
                    page.selectSet1Tab(1)
                }
            }
            9 -> {
                val page = mPage
                if (page != null) {
                    page.selectSet1Tab(2)
                }
            }
            10 -> {
                val page = mPage
                if (page != null) {
                    page.selectSet2Tab(0)
                }
            }
            11 -> {
                val page = mPage
                if (page != null) {
                    page.selectSet2Tab(1)
                }
            }
            12 -> {
                val page = mPage
                if (page != null) {
                    page.selectSet2Tab(2)
                }
            }
        }
    }

    /**
     * Save listener: holds the page given by setValue. On click it launches SaveQuickParamsAction
     * through the page's view model and attaches SaveSuccessAction and SaveFailureAction to the
     * returned coroutine.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: QuickParamsFragment? = null

        override fun onClick(view: View) {
            // Requires a page; executeBindings attaches this listener only after setValue received
            // a non-null one.
            val value = this.value!!
            // save the parameters in the page's view model, then report success or failure
            val coroutine = BaseViewModel.launch(value.getViewModel(), SaveQuickParamsAction(value))
            // Both handlers are added to the coroutine that launch returned, and each action
            // receives the same page.
            Coroutine.onSuccess(coroutine, SaveSuccessAction(value))
            Coroutine.onError(coroutine, SaveFailureAction(value))
        }

        /**
         * Returns null for a null page, so the caller attaches no listener rather than one with
         * nothing to act on.
         */
        fun setValue(value: QuickParamsFragment?): OnClickListenerImpl1? {
            this.value = value
            return if (value == null) null else this
        }
    }

    /**
     * Back listener: calls goBack on the page it was last given.
     */
    class OnClickListenerImpl : View.OnClickListener {
        private var value: QuickParamsFragment? = null

        override fun onClick(view: View) {
            // Same precondition as the save listener: executeBindings attaches this listener only
            // after a non-null setValue.
            this.value!!.goBack()
        }

        /**
         * Mirrors the save listener's setValue: the listener itself for a page, null otherwise.
         */
        fun setValue(value: QuickParamsFragment?): OnClickListenerImpl? {
            this.value = value
            return if (value == null) null else this
        }
    }
}
