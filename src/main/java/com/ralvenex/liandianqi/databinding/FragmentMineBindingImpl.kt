/*
 * Binds the "mine" screen layout: it pulls views out of the inflated hierarchy, then on each
 * rebind pushes the fragment's click handlers and the current user's profile and membership state
 * into them. Setting the page or view model, or a change in the observed user LiveData, ORs a bit
 * into mDirtyFlags and requests a rebind. executeBindings takes and clears those bits under a lock
 * and runs only the sections the taken bits select: click wiring follows the page, user fields
 * follow the view model and its LiveData, and fixed styling runs only on the initial-bind bit.
 * Each click listener is a small cached class holding the fragment.
 */
package com.ralvenex.liandianqi.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import app.binding2.setDebouncedClick
import app.binding2.setGone
import app.binding2.setRadius
import app.binding3.ViewBindingAdapters
import com.welsalia.base.util.FragmentLauncher
import com.welsalia.common.data.bean.User
import com.welsalia.common.module.mine.AhzyMineViewModel
import com.welsalia.common.module.mine.feedback.FeedbackFragment
import com.welsalia.common.util.MembershipUtil
import com.anythink.nativead.api.ATNativeAdView
import com.ralvenex.liandianqi.module.mine.MineFragment
import com.ralvenex.liandianqi.module.mine.MineViewModel
import com.ralvenex.liandianqi.R
import com.rainy.ui.view.SettingItem
import settingitem.SettingItemUtils

/**
 * Implementation of FragmentMineBinding whose view fields are filled from the array that
 * mapBindings returns.
 */
class FragmentMineBindingImpl : FragmentMineBinding {

    /**
     * Public entry point: mapBindings walks root into a 20-slot array, placing tagged views by
     * their layout tags and flContainer at slot 19 through sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds)
    )

    /**
     * Unpacks the mapped array into typed fields; the 1 given to super is the count of observed
     * local fields, matching the single LiveData registered at index 0 in executeBindings.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        1,
        bindings[19] as ATNativeAdView,
        bindings[10] as TextView,
        bindings[11] as LinearLayout,
        bindings[6] as FrameLayout,
        bindings[18] as SettingItem
    ) {
        // Views handed to super are stored by the base class, so only their tags are cleared here;
        // the ones unpacked below are stored in this class's own fields.
        goVip.tag = null
        llSetting.tag = null
        llVip.tag = null
        // Each tag is cleared after the cast because mapBindings located these views by their
        // layout tags, which are no longer needed once the field holds the reference.
        rootLayout = bindings[0] as FrameLayout
        rootLayout.tag = null
        loginLayout = bindings[1] as LinearLayout
        loginLayout.tag = null
        feedbackItem = bindings[12] as SettingItem
        feedbackItem.tag = null
        agreementItem = bindings[13] as SettingItem
        agreementItem.tag = null
        policyItem = bindings[14] as SettingItem
        policyItem.tag = null
        accountSettingItem = bindings[15] as SettingItem
        accountSettingItem.tag = null
        contactItem = bindings[16] as SettingItem
        contactItem.tag = null
        customerServiceItem = bindings[17] as SettingItem
        customerServiceItem.tag = null
        avatarImage = bindings[2] as ImageView
        avatarImage.tag = null
        nicknameText = bindings[3] as TextView
        nicknameText.tag = null
        vipStatusLayout = bindings[4] as LinearLayoutCompat
        vipStatusLayout.tag = null
        vipStatusText = bindings[5] as TextView
        vipStatusText.tag = null
        openVipLayout = bindings[7] as LinearLayoutCompat
        openVipLayout.tag = null
        vipButtonText = bindings[8] as TextView
        vipButtonText.tag = null
        vipNoticeLayout = bindings[9] as LinearLayoutCompat
        vipNoticeLayout.tag = null
        settingVersionUpdate.tag = null
        // setRootTag links root back to this binding, and invalidateAll sets the initial-bind bit
        // so the first executeBindings fills every view.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Cached listener instances, created on first need and reused on later rebinds; each rebind
     * only repoints them at the current page through setValue.
     */
    private var loginListener: LoginClickListener? = null
    private var feedbackListener: FeedbackClickListener? = null
    private var agreementListener: AgreementClickListener? = null
    private var policyListener: PolicyClickListener? = null
    private var accountSettingListener: AccountSettingClickListener? = null
    private var contactListener: ContactClickListener? = null
    private var customerServiceListener: CustomerServiceClickListener? = null
    private var vipListener: VipClickListener? = null
    private var updateListener: UpdateClickListener? = null

    // Bits: 1 = viewModel.oUser, 2 = page, 4 = viewModel, 8 = initial bind
    private var mDirtyFlags: Long = -1L

    /**
     * Views that only this class touches, read once in the constructor and never reassigned.
     */
    private val rootLayout: FrameLayout
    private val loginLayout: LinearLayout
    private val feedbackItem: SettingItem
    private val agreementItem: SettingItem
    private val policyItem: SettingItem
    private val accountSettingItem: SettingItem
    private val contactItem: SettingItem
    private val customerServiceItem: SettingItem
    private val avatarImage: ImageView
    private val nicknameText: TextView
    private val vipStatusLayout: LinearLayoutCompat
    private val vipStatusText: TextView
    private val openVipLayout: LinearLayoutCompat
    private val vipButtonText: TextView
    private val vipNoticeLayout: LinearLayoutCompat

    /**
     * Takes the dirty bits under the lock and clears them first, so a change that arrives while
     * the views are being updated sets a fresh bit and triggers another pass instead of being
     * lost.
     */
    override fun executeBindings() {
        var flags: Long
        synchronized(this) {
            flags = mDirtyFlags
            mDirtyFlags = 0L
        }

        // Reads the variables once so every section below sees the same page and view model even
        // if a setter runs during this pass.
        val page = mPage
        val viewModel: AhzyMineViewModel? = mViewModel

        var loginClickListener: LoginClickListener? = null
        var feedbackClickListener: FeedbackClickListener? = null
        var agreementClickListener: AgreementClickListener? = null
        var policyClickListener: PolicyClickListener? = null
        var accountSettingClickListener: AccountSettingClickListener? = null
        var contactClickListener: ContactClickListener? = null
        var customerServiceClickListener: CustomerServiceClickListener? = null
        var vipClickListener: VipClickListener? = null
        var updateClickListener: UpdateClickListener? = null
        // 10 is the page bit 2 plus the initial bit 8; for example setPage leaves flags at 2, and
        // 2 and 10 is 2, so listeners are rebuilt, while 2 and 13 is 0, so the user views are
        // skipped.
        if ((flags and 10L) != 0L) {
            // When page is null every listener local stays null, so the wiring at the next mask
            // check hands null to each view.
            if (page != null) {
                loginClickListener = loginListener
                if (loginClickListener == null) {
                    loginClickListener = LoginClickListener()
                    loginListener = loginClickListener
                }
                // setValue returns this for a non-null page, so inside this branch the local is
                // always a live listener pointing at the current fragment.
                loginClickListener = loginClickListener.setValue(page)

                feedbackClickListener = feedbackListener
                if (feedbackClickListener == null) {
                    feedbackClickListener = FeedbackClickListener()
                    feedbackListener = feedbackClickListener
                }
                feedbackClickListener = feedbackClickListener.setValue(page)

                agreementClickListener = agreementListener
                if (agreementClickListener == null) {
                    agreementClickListener = AgreementClickListener()
                    agreementListener = agreementClickListener
                }
                agreementClickListener = agreementClickListener.setValue(page)

                policyClickListener = policyListener
                if (policyClickListener == null) {
                    policyClickListener = PolicyClickListener()
                    policyListener = policyClickListener
                }
                policyClickListener = policyClickListener.setValue(page)

                accountSettingClickListener = accountSettingListener
                if (accountSettingClickListener == null) {
                    accountSettingClickListener = AccountSettingClickListener()
                    accountSettingListener = accountSettingClickListener
                }
                accountSettingClickListener = accountSettingClickListener.setValue(page)

                contactClickListener = contactListener
                if (contactClickListener == null) {
                    contactClickListener = ContactClickListener()
                    contactListener = contactClickListener
                }
                contactClickListener = contactClickListener.setValue(page)

                customerServiceClickListener = customerServiceListener
                if (customerServiceClickListener == null) {
                    customerServiceClickListener = CustomerServiceClickListener()
                    customerServiceListener = customerServiceClickListener
                }
                customerServiceClickListener = customerServiceClickListener.setValue(page)

                vipClickListener = vipListener
                if (vipClickListener == null) {
                    vipClickListener = VipClickListener()
                    vipListener = vipClickListener
                }
                vipClickListener = vipClickListener.setValue(page)

                updateClickListener = updateListener
                if (updateClickListener == null) {
                    updateClickListener = UpdateClickListener()
                    updateListener = updateClickListener
                }
                updateClickListener = updateClickListener.setValue(page)
            }
        }

        // Defaults used when no user is present: not a member, no expiry text, no avatar URL.
        var isMember = false
        var expireTime: String? = null
        var uData: User? = null
        var notMember = false
        var avatarUrl: String? = null
        var viewModelOUserIsNull = false
        var hasExpireTime = false

        // 13 combines the LiveData bit 1, the view-model bit 4 and the initial bit 8, so a new
        // user value, a new view model or the first bind all recompute the profile fields.
        if ((flags and 13L) != 0L) {
            val oUser = viewModel?.userLiveData
            // Registers the view model's user LiveData as local field 0, which routes its updates
            // to onFieldChange; a null view model passes null here and reads a null user.
            updateLiveDataRegistration(0, oUser)
            uData = oUser?.value
            viewModelOUserIsNull = uData == null
            if ((flags and 13L) != 0L) {
                // Records the null-user outcome as bit 32 or bit 16; bit 16 is what later allows
                // the nickname to be read.
                flags = if (viewModelOUserIsNull) {
                    flags or 32L
                } else {
                    flags or 16L
                }
            }
            if (uData != null) {
                isMember = uData.mStatus
                expireTime = uData.expireTime
                avatarUrl = uData.avatarUrl
            }

            // A null user leaves isMember false, so notMember becomes true and the screen shows
            // the non-member state.
            notMember = !isMember
            hasExpireTime = expireTime != null

            if ((flags and 13L) != 0L) {
                // Records whether an expiry string exists as bit 128 or 64; only hasExpireTime
                // itself is read below.
                flags = if (hasExpireTime) {
                    flags or 128L
                } else {
                    flags or 64L
                }
            }
        }

        // The nickname is read only when bit 16 marked a non-null user; with no user, nickName
        // stays null.
        val nickName = if ((flags and 16L) != 0L && uData != null) uData.nickName else null

        // With no expiry string the status text falls back to a fixed upgrade prompt; otherwise
        // the expiry string is shown as is.
        val vipStatusContent = if ((flags and 13L) != 0L) {
            if (!hasExpireTime) {
                "升级会员享受全部功能"
            } else {
                expireTime
            }
        } else null

        // A null user shows a fixed prompt asking to log in in place of the nickname; a present
        // user shows its nickname, which may itself be null.
        val nicknameContent = if ((flags and 13L) != 0L) {
            if (viewModelOUserIsNull) "点击登录" else nickName
        } else null

        // goVip and vipButtonText share one VIP listener, so both open the same action on the
        // current page.
        if ((flags and 10L) != 0L) {
            goVip.setDebouncedClick(vipClickListener)
            loginLayout.setDebouncedClick(loginClickListener)
            feedbackItem.setDebouncedClick(feedbackClickListener)
            agreementItem.setDebouncedClick(agreementClickListener)
            policyItem.setDebouncedClick(policyClickListener)
            accountSettingItem.setDebouncedClick(accountSettingClickListener)
            contactItem.setDebouncedClick(contactClickListener)
            customerServiceItem.setDebouncedClick(customerServiceClickListener)
            vipButtonText.setDebouncedClick(vipClickListener)
            settingVersionUpdate.setDebouncedClick(updateClickListener)
        }

        // Bit 8 is set only by invalidateAll, never by a setter, so this styling runs on the first
        // bind and after explicit invalidation only; later changes in MembershipUtil.isVipHidden
        // are not picked up until then.
        if ((flags and 8L) != 0L) {
            // Fixed corner radius for the settings container.
            llSetting.setRadius(12f)
            llVip.setGone(MembershipUtil.isVipHidden())
            // Each settings row gets the same white background and black title colour, read
            // through getColorFromResource from that row's own context.
            SettingItemUtils.setBackgroundColor(
                feedbackItem,
                getColorFromResource(feedbackItem, R.color.white)
            )
            SettingItemUtils.setIcon(feedbackItem, 2131689541)
            SettingItemUtils.setTitleColor(
                feedbackItem,
                getColorFromResource(feedbackItem, R.color.black)
            )
            SettingItemUtils.setTitle(feedbackItem, "意见反馈")
            SettingItemUtils.setBackgroundColor(
                agreementItem,
                getColorFromResource(agreementItem, R.color.white)
            )
            SettingItemUtils.setIcon(agreementItem, 2131689542)
            SettingItemUtils.setTitleColor(
                agreementItem,
                getColorFromResource(agreementItem, R.color.black)
            )
            SettingItemUtils.setTitle(agreementItem, "用户协议")
            SettingItemUtils.setBackgroundColor(
                policyItem,
                getColorFromResource(policyItem, R.color.white)
            )
            SettingItemUtils.setIcon(policyItem, 2131689543)
            SettingItemUtils.setTitleColor(
                policyItem,
                getColorFromResource(policyItem, R.color.black)
            )
            SettingItemUtils.setTitle(policyItem, "隐私政策")
            SettingItemUtils.setBackgroundColor(
                accountSettingItem,
                getColorFromResource(accountSettingItem, R.color.white)
            )
            SettingItemUtils.setIcon(accountSettingItem, 2131689546)
            SettingItemUtils.setTitleColor(
                accountSettingItem,
                getColorFromResource(accountSettingItem, R.color.black)
            )
            SettingItemUtils.setTitle(accountSettingItem, "账号设置")
            SettingItemUtils.setBackgroundColor(
                contactItem,
                getColorFromResource(contactItem, R.color.white)
            )
            SettingItemUtils.setIcon(contactItem, 2131689544)
            SettingItemUtils.setTitleColor(
                contactItem,
                getColorFromResource(contactItem, R.color.black)
            )
            SettingItemUtils.setTitle(contactItem, "联系我们")
            SettingItemUtils.setBackgroundColor(
                customerServiceItem,
                getColorFromResource(customerServiceItem, R.color.white)
            )
            // customerServiceItem is given the same icon resource as accountSettingItem.
            SettingItemUtils.setIcon(customerServiceItem, 2131689546)
            SettingItemUtils.setTitleColor(
                customerServiceItem,
                getColorFromResource(customerServiceItem, R.color.black)
            )
            SettingItemUtils.setTitle(customerServiceItem, "联系客服")
            // Customer service and the VIP status text are shown only when isVipHidden returns
            // false, the opposite of the value llVip receives for setGone.
            ViewBindingAdapters.setViewVisibility(customerServiceItem, !MembershipUtil.isVipHidden())
            vipStatusLayout.setRadius(18f)
            ViewBindingAdapters.setViewVisibility(vipStatusText, !MembershipUtil.isVipHidden())
            SettingItemUtils.setBackgroundColor(
                settingVersionUpdate,
                getColorFromResource(settingVersionUpdate, R.color.white)
            )
            SettingItemUtils.setIcon(settingVersionUpdate, 2131689545)
            SettingItemUtils.setTitleColor(
                settingVersionUpdate,
                getColorFromResource(settingVersionUpdate, R.color.black)
            )
            SettingItemUtils.setTitle(settingVersionUpdate, "应用更新")
        }

        // Runs under the same mask as the profile computation, so these views always receive
        // values from the current pass, never stale ones.
        if ((flags and 13L) != 0L) {
            // avatarUrl is null when no user is present; the drawable resource passed here is
            // handed to loadImageWithGlide alongside the URL.
            ViewBindingAdapters.loadImageWithGlide(
                avatarImage,
                avatarUrl,
                AppCompatResources.getDrawable(avatarImage.context, 2131231146),
                null
            )
            TextViewBindingAdapter.setText(nicknameText, nicknameContent)
            // vipStatusLayout and vipNoticeLayout receive notMember while openVipLayout receives
            // isMember, so the open-VIP layout and the status/notice pair always get opposite
            // values.
            vipStatusLayout.setGone(notMember)
            TextViewBindingAdapter.setText(vipStatusText, vipStatusContent)
            openVipLayout.setGone(isMember)
            vipNoticeLayout.setGone(notMember)
        }
    }

    /**
     * Any nonzero bit means a setter or LiveData change has not yet been applied by
     * executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Replaces all pending bits with the initial-bind bit; since 8 is part of both masks 10 and
     * 13, the next pass still redoes every section.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the user LiveData registered in executeBindings, is observed; any other
     * id is reported as not handled.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        if (localFieldId != 0) return false
        return onChangeViewModelOUser(`object` as MutableLiveData<User>, fieldId)
    }

    /**
     * Field id 0 is the whole-value change of the LiveData; it sets bit 1 so the next pass reloads
     * the user, and true reports the change as relevant.
     */
    private fun onChangeViewModelOUser(ViewModelOUser: MutableLiveData<User>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 1L
            }
            return true
        }
        return false
    }

    /**
     * Stores the page, marks bit 2 and notifies id 29, the same id setVariable maps back to
     * setPage.
     */
    override fun setPage(page: MineFragment?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * Generic setter keyed by variable id: 29 goes to setPage and 37 to setViewModel; any other id
     * returns false and changes nothing.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when (variableId) {
            29 -> {
                setPage(value as MineFragment?)
                return true
            }
            37 -> {
                setViewModel(value as MineViewModel?)
                return true
            }
        }
        return false
    }

    /**
     * Stores the view model and marks bit 4, which falls under mask 13 so the user LiveData is
     * re-registered from the new model on the next pass.
     */
    override fun setViewModel(viewModel: MineViewModel?) {
        mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }

    /**
     * Each listener class below follows one pattern: setValue stores the fragment and returns null
     * when given null, and onClick forwards to the stored fragment, asserting with !! that
     * setValue ran with a non-null page first.
     */
    class LoginClickListener : View.OnClickListener {
        private var value: MineFragment? = null

        /**
         * Returning null for a null page lets executeBindings wire no listener at all in that case
         * instead of one that would fail on click.
         */
        fun setValue(value: MineFragment?): LoginClickListener? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Passes the clicked view to the fragment's login check.
         */
        override fun onClick(arg0: View) {
            value!!.checkLoginBeforeAction(arg0)
        }
    }

    class FeedbackClickListener : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): FeedbackClickListener? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Opens FeedbackFragment through a FragmentLauncher built on the stored fragment, not
         * through a fragment method.
         */
        override fun onClick(arg0: View) {
            val value = value!!
            FragmentLauncher.launch(FragmentLauncher(value), FeedbackFragment::class.java)
        }
    }

    class AgreementClickListener : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): AgreementClickListener? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Forwards to the fragment's agreement handler.
         */
        override fun onClick(arg0: View) {
            value!!.onClickAgreement(arg0)
        }
    }

    class PolicyClickListener : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): PolicyClickListener? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Forwards to the fragment's policy handler.
         */
        override fun onClick(arg0: View) {
            value!!.onClickPolicy(arg0)
        }
    }

    class AccountSettingClickListener : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): AccountSettingClickListener? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Forwards to the fragment's account-setting handler.
         */
        override fun onClick(arg0: View) {
            value!!.onClickAccountSetting(arg0)
        }
    }

    class ContactClickListener : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): ContactClickListener? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Forwards to the fragment's contact handler.
         */
        override fun onClick(arg0: View) {
            value!!.onClickContact(arg0)
        }
    }

    class CustomerServiceClickListener : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): CustomerServiceClickListener? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Forwards to openCustomerService on the fragment.
         */
        override fun onClick(arg0: View) {
            value!!.openCustomerService(arg0)
        }
    }

    class VipClickListener : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): VipClickListener? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Used by both goVip and vipButtonText, so either view reaches onClickVip.
         */
        override fun onClick(arg0: View) {
            value!!.onClickVip(arg0)
        }
    }

    class UpdateClickListener : View.OnClickListener {
        private var value: MineFragment? = null

        fun setValue(value: MineFragment?): UpdateClickListener? {
            this.value = value
            return if (value == null) null else this
        }

        /**
         * Forwards to the fragment's update handler for the version-update row.
         */
        override fun onClick(arg0: View) {
            value!!.onClickUpdate(arg0)
        }
    }

    /**
     * Shared layout metadata for mapBindings: there are no included layouts, and flContainer,
     * which carries an id, is placed in slot 19, the slot the constructor casts to ATNativeAdView.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray =
            SparseIntArray().apply { put(R.id.flContainer, 19) }
    }
}
