/*
 * Binds one goods list item to a GoodInfoWrap: the wrap's select flag drives the item background
 * and two text colours, and its goodInfo fills the name, the current price, the original price and
 * an optional angle-copy label. Setters and observable callbacks only set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes a snapshot of those bits and clears them, then
 * recomputes only the groups whose bits are set. Bit 0x1 marks a select change, 0x2 a new view
 * model and 0x4 a full invalidate. The one observable, select, is registered under local field id
 * 0, so its changes come back through onFieldChange.
 */
package com.ralvenex.liandianqi.databinding

import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import colorbinding.TextColorAdapter
import com.welsalia.common.data.bean.GoodInfo
import com.welsalia.common.data.bean.GoodInfoWrap
import app.binding3.ViewBindingAdapters

/**
 * The 1 passed to the superclass is the number of local observable slots; only slot 0 (select) is
 * used.
 */
class ItemGoodBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ItemGoodBinding(bindingComponent, root, 1) {

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? get() = null
    }

    /**
     * Starts with every bit set, but init's invalidateAll overwrites it with 0x4 before any
     * binding runs.
     */
    private var mDirtyFlags: Long = -1
    /**
     * mapBindings fills an array of 8 views, and indices 0–7 map one-to-one onto these fields.
     */
    private val mboundView0: FrameLayout = bindings[0] as FrameLayout
    private val mboundView1: LinearLayout = bindings[1] as LinearLayout
    private val mboundView2: TextView = bindings[2] as TextView
    private val mboundView3: TextView = bindings[3] as TextView
    private val mboundView4: TextView = bindings[4] as TextView
    private val mboundView5: TextView = bindings[5] as TextView
    private val mboundView6: FrameLayout = bindings[6] as FrameLayout
    private val mboundView7: TextView = bindings[7] as TextView

    init {
        this.mboundView0.setTag(null)
        this.mboundView1.setTag(null)
        this.mboundView2.setTag(null)
        this.mboundView3.setTag(null)
        this.mboundView4.setTag(null)
        this.mboundView5.setTag(null)
        this.mboundView6.setTag(null)
        this.mboundView7.setTag(null)
        // Clearing the layout tags and then tagging the root comes before invalidateAll, which
        // schedules the first full binding pass.
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds))

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs. 0x4 falls inside both the 0x7 and 0x6 masks, so the next
            // pass rebinds everything and also reapplies the strike-through.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 37 is accepted; any other id returns false so the caller knows the
        // variable is not bound here.
        if (37 == variableId) {
            setViewModel(variable as GoodInfoWrap?)
        }
        else {
            variableSet = false
        }
        return variableSet
    }

    override fun setViewModel(viewModel: GoodInfoWrap?) {
        this.mViewModel = viewModel
        synchronized(this) {
            // Sets 0x2, which passes the 0x7 and 0x6 checks but not the 0x4 check, so a new view
            // model refreshes colours and texts without touching the strike-through.
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelSelect(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    /**
     * Only fieldId 0, the id an ObservableBoolean reports when its value changes, marks 0x1; any
     * other id is ignored and returns false.
     */
    private fun onChangeViewModelSelect(ViewModelSelect: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                        mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    public override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
                // The snapshot and reset happen under the same lock the setters use. A change that
                // arrives while this pass runs sets fresh bits and is picked up by the next pass.
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
        }
        val ViewModel: GoodInfoWrap? = mViewModel
        var ViewBindingAdaptersSetBackgroundViewModelSelectMboundView1AndroidDrawableBlankBackground: Drawable? = null
        var ViewModelSelectTextColor: String? = null
        var ViewModelGoodInfo: GoodInfo? = null
        var ViewModelGoodInfoName: String? = null
        var stringValueOfViewModelGoodInfoOriginalPrice: String? = null
        var ViewModelGoodInfoDiscountPrice: Double? = null
        var ViewModelGoodInfoAngleCopy: String? = null
        var ViewBindingAdaptersSetViewVisibilityViewModelGoodInfoAngleCopyJavaLangStringEmptyBoolean: Boolean = false
        var ViewModelGoodInfoDiscountPriceNull: Boolean = false

        if ((dirtyFlags and 0x7L) != 0L) {
            var ViewModelSelect1: ObservableBoolean? = null
            var ViewModelSelect = false

            if (ViewModel != null) {
                // read <select>
                ViewModelSelect1 = ViewModel.select
            }
            // Runs even when ViewModel is null. A null observable drops the old listener, so a
            // recycled item stops reacting to the previous wrap's select flag.
            updateRegistration(0, ViewModelSelect1)

            if (ViewModelSelect1 != null) {
                // read <select>.get()
                ViewModelSelect = ViewModelSelect1.get()
            }
            if ((dirtyFlags and 0x7L) != 0L) {
                dirtyFlags = if (ViewModelSelect) dirtyFlags or 0x10L or 0x100L else dirtyFlags or 0x8L or 0x80L
            }

            // background drawable for the selected / unselected state
            ViewBindingAdaptersSetBackgroundViewModelSelectMboundView1AndroidDrawableBlankBackground = AppCompatResources.getDrawable(mboundView1.context, if (ViewModelSelect) 2131232985 else 2131232986)

            // read <select> ? #FFFE4D4D : #FF7A7A7A
            ViewModelSelectTextColor = if (ViewModelSelect) "#FFFE4D4D" else "#FF7A7A7A"

            // A pure select change (only 0x1) skips this block, so the goodInfo locals stay null;
            // the text setters below are skipped by the same mask, so they never see those nulls.
            if ((dirtyFlags and 0x6L) != 0L) {
                var ViewModelGoodInfoOriginalPrice: Double? = null

                if (ViewModel != null) {
                    // read <goodInfo>
                    ViewModelGoodInfo = ViewModel.goodInfo
                }

                if (ViewModelGoodInfo != null) {
                    // read <goodInfo>.originalPrice
                    ViewModelGoodInfoOriginalPrice = ViewModelGoodInfo.originalPrice
                    // read <goodInfo>.name
                    ViewModelGoodInfoName = ViewModelGoodInfo.name
                    // read <goodInfo>.discountPrice
                    ViewModelGoodInfoDiscountPrice = ViewModelGoodInfo.discountPrice
                    // read <goodInfo>.angleCopy
                    ViewModelGoodInfoAngleCopy = ViewModelGoodInfo.angleCopy
                }

                // Example: originalPrice 12.5 gives "¥12.5". The leading character is the yen/yuan
                // sign written as a Unicode escape.
                stringValueOfViewModelGoodInfoOriginalPrice = "\u00a5" + ViewModelGoodInfoOriginalPrice

                // read <goodInfo>.discountPrice == null
                ViewModelGoodInfoDiscountPriceNull = ViewModelGoodInfoDiscountPrice == null
                if ((dirtyFlags and 0x6L) != 0L) {
                    // Picks 0x40 (use realPrice) or 0x20 (use discountPrice), so only the needed
                    // price string below is built.
                    dirtyFlags = if (ViewModelGoodInfoDiscountPriceNull) dirtyFlags or 0x40L else dirtyFlags or 0x20L
                }

                // read !<goodInfo>.angleCopy.isEmpty()
                ViewBindingAdaptersSetViewVisibilityViewModelGoodInfoAngleCopyJavaLangStringEmptyBoolean = !(ViewModelGoodInfoAngleCopy?.isEmpty() ?: false)
            }
        }

        // read String.valueOf(<goodInfo>.realPrice)
        val stringValueOfViewModelGoodInfoRealPrice: String? = if ((dirtyFlags and 0x40L) != 0L) "" + (if (ViewModelGoodInfo != null) ViewModelGoodInfo.realPrice else 0.0) else null
        // read String.valueOf(<goodInfo>.discountPrice)
        val stringValueOfViewModelGoodInfoDiscountPrice: String? = if ((dirtyFlags and 0x20L) != 0L) "" + ViewModelGoodInfoDiscountPrice else null
        // read <goodInfo>.discountPrice == null ? realPrice : discountPrice
        val stringValueOfViewModelGoodInfoDiscountPriceJavaLangStringEmptyViewModelGoodInfoDiscountPrice: String? = if ((dirtyFlags and 0x6L) != 0L) {
            // Example: discountPrice null and realPrice 9.9 gives "9.9"; discountPrice 8.0 gives
            // "8.0". With a null goodInfo the realPrice branch falls back to 0.0.
            if (ViewModelGoodInfoDiscountPriceNull) stringValueOfViewModelGoodInfoRealPrice else stringValueOfViewModelGoodInfoDiscountPrice
        } else {
            null
        }

        if ((dirtyFlags and 0x7L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView1, ViewBindingAdaptersSetBackgroundViewModelSelectMboundView1AndroidDrawableBlankBackground)
            // mboundView3 and mboundView4 share the same selected or unselected colour;
            // mboundView4 also receives the current price text below.
            TextColorAdapter.setTextColor(this.mboundView3, ViewModelSelectTextColor)
            TextColorAdapter.setTextColor(this.mboundView4, ViewModelSelectTextColor)
        }
        if ((dirtyFlags and 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, ViewModelGoodInfoName)
            TextViewBindingAdapter.setText(this.mboundView4, stringValueOfViewModelGoodInfoDiscountPriceJavaLangStringEmptyViewModelGoodInfoDiscountPrice)
            TextViewBindingAdapter.setText(this.mboundView5, stringValueOfViewModelGoodInfoOriginalPrice)
            ViewBindingAdapters.setViewVisibility(this.mboundView6, ViewBindingAdaptersSetViewVisibilityViewModelGoodInfoAngleCopyJavaLangStringEmptyBoolean)
            TextViewBindingAdapter.setText(this.mboundView7, ViewModelGoodInfoAngleCopy)
        }
        if ((dirtyFlags and 0x4L) != 0L) {

                // Runs only on a full invalidate, such as the first pass. The OR keeps the paint's
                // other flags. The paint belongs to the view, so the strike-through on the
                // original price stays through later partial passes.
                mboundView5.getPaint().setFlags(mboundView5.getPaint().getFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
        }
    }
}
