/*
 * Binds the mine-page layout to a MineFragment page and a MineViewModel. The constructor maps 18
 * layout views. setPage and setViewModel store their argument, OR a dirty bit into mDirtyFlags and
 * request a rebind, and executeBindings later reads and clears those bits to decide which views to
 * refresh. Setting the page (bit 0x2) rewires ten debounced click listeners to the fragment.
 * Setting the view model (0x4) or a user LiveData update (0x1, reported through onFieldChange)
 * refreshes avatar, nickname, VIP rows and expiry text, and a full invalidation (0x8) also applies
 * the fixed SettingItem titles, icons and colours.
 */
package com.ralvenex.liandianqi.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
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
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.rainy.ui.view.SettingItem
import settingitem.SettingItemUtils

/**
 * Holds the views the base binding does not expose, plus one cached listener per fragment action;
 * mDirtyFlags is shared between the setters and the binding pass and is read or written only
 * inside synchronized(this).
 */
class FragmentVestMineBindingImpl : FragmentVestMineBinding {
    /**
     * Pending work as bits: 0x1 user LiveData changed, 0x2 page set, 0x4 view model set, 0x8 full
     * refresh. It starts as -1 (every bit) until the constructor's invalidateAll replaces it with
     * exactly 0x8.
     */
    private var mDirtyFlags: Long = -1

    /**
     * Views with no public field in the base binding, taken from the bindings array by index and
     * kept here so executeBindings can update them on every pass.
     */
    private val mboundView0: FrameLayout
    private val mboundView10: SettingItem
    private val mboundView11: SettingItem
    private val mboundView12: SettingItem

    /**
     * One listener per fragment action, created on first use in executeBindings and reused across
     * rebinds; only its target fragment is swapped through setValue.
     */
    private var mPageOnClickCustomerServiceAndroidViewViewOnClickListener: OnClickListenerImpl? =
        null
    private var mPageOnClickVipAndroidViewViewOnClickListener: OnClickListenerImpl1? = null
    private var mPageOnClickPolicyAndroidViewViewOnClickListener: OnClickListenerImpl2? = null
    private var mPageOnClickLoginAndroidViewViewOnClickListener: OnClickListenerImpl3? = null
    private var mPageOnClickContactAndroidViewViewOnClickListener: OnClickListenerImpl4? = null
    private var mPageOnClickAccountSettingAndroidViewViewOnClickListener: OnClickListenerImpl5? =
        null
    private var mPageOnClickFeedbackAndroidViewViewOnClickListener: OnClickListenerImpl6? = null
    private var mPageOnClickAgreementAndroidViewViewOnClickListener: OnClickListenerImpl7? = null
    private var mPageOnClickUpdateAndroidViewViewOnClickListener: OnClickListenerImpl8? = null

    // Views
    private val mboundView14: LinearLayout
    private val mboundView15: QMUIRadiusImageView
    private val mboundView16: TextView
    private val mboundView2: LinearLayoutCompat
    private val mboundView3: TextView
    private val mboundView4: LinearLayoutCompat
    private val mboundView5: TextView
    private val mboundView7: SettingItem
    private val mboundView8: SettingItem
    private val mboundView9: SettingItem

    // ==================== 构造函数 ====================

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds)
    )

    /**
     * Receives the 18-slot array from mapBindings; slot 17 is the view registered by id in
     * sViewsWithIds and is cast to ATNativeAdView. The 1 passed to super is the count of
     * observable slots, matching the single LiveData that executeBindings registers in slot 0.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        1,
        bindings[17] as ATNativeAdView,
        bindings[6] as TextView,
        bindings[1] as FrameLayout,
        bindings[13] as SettingItem
    ) {
        // 初始化所有字段
        this.goVip.setTag(null)
        // Tags are cleared once mapBindings has used them to fill the array, so the bound views
        // carry no binding tags afterwards.
        this.llVip.setTag(null)
        this.mboundView0 = bindings[0] as FrameLayout
        this.mboundView0.setTag(null)
        this.mboundView10 = bindings[10] as SettingItem
        this.mboundView10.setTag(null)
        this.mboundView11 = bindings[11] as SettingItem
        this.mboundView11.setTag(null)
        this.mboundView12 = bindings[12] as SettingItem
        this.mboundView12.setTag(null)

        // 绑定布局中的View
        this.mboundView14 =
            bindings[14] as LinearLayout
        this.mboundView14.setTag(null)

        this.mboundView15 =
            bindings[15] as QMUIRadiusImageView
        this.mboundView15.setTag(null)

        this.mboundView16 = bindings[16] as TextView
        this.mboundView16.setTag(null)

        this.mboundView2 =
            bindings[2] as LinearLayoutCompat
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 =
            bindings[4] as LinearLayoutCompat
        this.mboundView4.setTag(null)
        this.mboundView5 = bindings[5] as TextView
        this.mboundView5.setTag(null)

        this.mboundView7 = bindings[7] as SettingItem
        this.mboundView7.setTag(null)
        this.mboundView8 = bindings[8] as SettingItem
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as SettingItem
        this.mboundView9.setTag(null)
        this.settingVersionUpdate.setTag(null)

        // setRootTag links the root view to this binding; invalidateAll comes last so the first
        // pass is scheduled only after every field above has been assigned.
        setRootTag(root)
        invalidateAll()
    }

    /**
     * Assigns rather than ORs 0x8, and every branch of executeBindings tests a mask containing it
     * (0xa, 0xd and 0x8), so the next pass refreshes every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    /**
     * True while any dirty bit is still waiting for executeBindings to clear it, including the 0x8
     * left by the constructor.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    /**
     * Routes by variable id: 29 goes to setPage and 37 to setViewModel, the same ids those setters
     * pass to notifyPropertyChanged. Any other id returns false so the caller learns this layout
     * has no such variable; a value of the wrong type fails the cast.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        if (29 == variableId) {
            setPage(variable as MineFragment?)
        } else {
            if (37 != variableId) {
                return false
            }
            setViewModel(variable as MineViewModel?)
        }
        return true
    }

    /**
     * Called when an observed slot changes; slot 0 is the user LiveData, and a true result asks
     * for a rebind. Other slots are ignored and return false.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelOUser(
                (observable as MutableLiveData<User?>),
                fieldId
            )
        }
        return false
    }

    private fun onChangeViewModelOUser(
        ViewModelOUser: MutableLiveData<User?>,
        fieldId: Int
    ): Boolean {
        // Field id 0 is a change of the LiveData value itself; the 0x1 bit makes the next pass
        // re-read the user without rewiring click listeners, since 0xa does not contain 0x1.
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

    /**
     * The page is stored before the bit is set, so the pass that requestRebind schedules sees the
     * new fragment. 0x2 alone reruns only the listener block, because 0xd and 0x8 do not contain
     * it.
     */
    override fun setPage(Page: MineFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(29)
        super.requestRebind()
    }

    /**
     * 0x4 reruns only the user block (mask 0xd), which re-reads userLiveData from the new view
     * model and moves the slot 0 registration to it.
     */
    override fun setViewModel(viewModel: MineViewModel?) {
        this.mViewModel = viewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(37)
        super.requestRebind()
    }


    /**
     * Worked case: setPage then setViewModel before a pass leaves flags 0x6. The listener block
     * runs because 0x6 and 0xa is 0x2, and the user block runs because 0x6 and 0xd is 0x4. The
     * static SettingItem block is skipped because 0x6 and 0x8 is 0.
     */
    public override fun executeBindings() {
        var viewModelText2: String? = null
        var viewModelText: String? = null
        var viewModelOUserNotNullMStatus: Boolean = false
        var viewModelOUserNotNullExpireTime: String? = null
        var viewModelOUserNotNullAvatarUrl: String? = null

        var jDynamicUtilgetViewModelUserLiveDataValueMNickName: String? = null
        var viewModelOUser: MutableLiveData<User?>? = null
        var localFieldVarViewModelOUser: User? = null
        var booleanjDynamicUtilgetViewModelUserLiveDataValue: Boolean = false
        var viewModelUserLiveDataValue: Boolean = false
        var flag: Long
        var page: MineFragment?
        var viewModel: AhzyMineViewModel? = null
        var pageOnClickCustomerServiceAndroidViewViewOnClickListenerValue: OnClickListenerImpl? =
            null
        var androidDatabindingCollectionsAsListAsMutableListJDynamicUtilgetIsVipViewModel: Boolean =
            false
        var pageOnClickVipAndroidViewViewOnClickListenerValue: OnClickListenerImpl1? = null
        var pageOnClickPolicyAndroidViewViewOnClickListenerValue: OnClickListenerImpl2? = null
        var pageOnClickLoginAndroidViewViewOnClickListenerValue: OnClickListenerImpl3? = null
        var pageOnClickContactAndroidViewViewOnClickListenerValue: OnClickListenerImpl4? = null
        var pageOnClickAccountSettingAndroidViewViewOnClickListenerValue: OnClickListenerImpl5? =
            null
        var pageOnClickFeedbackAndroidViewViewOnClickListenerValue: OnClickListenerImpl6? = null
        var pageOnClickAgreementAndroidViewViewOnClickListenerValue: OnClickListenerImpl7? = null
        var pageOnClickUpdateAndroidViewViewOnClickListenerValue: OnClickListenerImpl8? = null

        // Copies and clears the flags under the lock, then works on the copy; bits a setter adds
        // after the clear stay in mDirtyFlags for the next pass instead of being lost.
        synchronized(this) {
            flag = mDirtyFlags
            mDirtyFlags = 0
        }

        // Both fields are read once, after the lock, so a setter running during this pass affects
        // the following pass rather than this one.
        page = mPage
        viewModel = mViewModel

        // 0xa means the page was set or a full refresh was requested. With a null page no listener
        // value is assigned, so the click block below passes null to every clickable view.
        if ((flag and 0xaL) != 0L) {
            // ==================== Click Listener 初始化 ====================
            if (page != null) {
                // Each listener is created only when its field is still null; setValue then points
                // it at the current page and returns it, or returns null if the page is null.
                if (mPageOnClickCustomerServiceAndroidViewViewOnClickListener == null) {
                    mPageOnClickCustomerServiceAndroidViewViewOnClickListener = OnClickListenerImpl()
                }
                pageOnClickCustomerServiceAndroidViewViewOnClickListenerValue =
                    mPageOnClickCustomerServiceAndroidViewViewOnClickListener!!.setValue(
                        page!!
                    )

                if (mPageOnClickVipAndroidViewViewOnClickListener == null) {
                    mPageOnClickVipAndroidViewViewOnClickListener = OnClickListenerImpl1()
                }
                pageOnClickVipAndroidViewViewOnClickListenerValue =
                    mPageOnClickVipAndroidViewViewOnClickListener!!.setValue(page!!)

                if (mPageOnClickPolicyAndroidViewViewOnClickListener == null) {
                    mPageOnClickPolicyAndroidViewViewOnClickListener = OnClickListenerImpl2()
                }
                pageOnClickPolicyAndroidViewViewOnClickListenerValue =
                    mPageOnClickPolicyAndroidViewViewOnClickListener!!.setValue(page!!)

                if (mPageOnClickLoginAndroidViewViewOnClickListener == null) {
                    mPageOnClickLoginAndroidViewViewOnClickListener = OnClickListenerImpl3()
                }
                pageOnClickLoginAndroidViewViewOnClickListenerValue =
                    mPageOnClickLoginAndroidViewViewOnClickListener!!.setValue(page!!)

                if (mPageOnClickContactAndroidViewViewOnClickListener == null) {
                    mPageOnClickContactAndroidViewViewOnClickListener = OnClickListenerImpl4()
                }
                pageOnClickContactAndroidViewViewOnClickListenerValue =
                    mPageOnClickContactAndroidViewViewOnClickListener!!.setValue(page!!)

                if (mPageOnClickAccountSettingAndroidViewViewOnClickListener == null) {
                    mPageOnClickAccountSettingAndroidViewViewOnClickListener = OnClickListenerImpl5()
                }
                pageOnClickAccountSettingAndroidViewViewOnClickListenerValue =
                    mPageOnClickAccountSettingAndroidViewViewOnClickListener!!.setValue(page!!)

                if (mPageOnClickFeedbackAndroidViewViewOnClickListener == null) {
                    mPageOnClickFeedbackAndroidViewViewOnClickListener = OnClickListenerImpl6()
                }
                pageOnClickFeedbackAndroidViewViewOnClickListenerValue =
                    mPageOnClickFeedbackAndroidViewViewOnClickListener!!.setValue(page!!)

                if (mPageOnClickAgreementAndroidViewViewOnClickListener == null) {
                    mPageOnClickAgreementAndroidViewViewOnClickListener = OnClickListenerImpl7()
                }
                pageOnClickAgreementAndroidViewViewOnClickListenerValue =
                    mPageOnClickAgreementAndroidViewViewOnClickListener!!.setValue(page!!)

                if (mPageOnClickUpdateAndroidViewViewOnClickListener == null) {
                    mPageOnClickUpdateAndroidViewViewOnClickListener = OnClickListenerImpl8()
                }
                pageOnClickUpdateAndroidViewViewOnClickListenerValue =
                    mPageOnClickUpdateAndroidViewViewOnClickListener!!.setValue(page!!)
            }
        }

        // ==================== ViewModel 相关处理 ====================
        if ((flag and 0xdL) != 0L) {

            // ViewModel LiveData
            if (viewModel != null) {
                // Without a view model the LiveData stays null, and the user is then treated as
                // absent.
                viewModelOUser =
                    viewModel.userLiveData
            }
            // Registering in slot 0 routes later value changes of this LiveData to onFieldChange;
            // repeating it on every user pass keeps the observer on the current view model's
            // LiveData.
            updateLiveDataRegistration(0, viewModelOUser)

            // User 对象和属性
            localFieldVarViewModelOUser = if (viewModelOUser != null) viewModelOUser.getValue() else null
            // A null user selects the logged-out path: local bit 0x20 instead of 0x10.
            booleanjDynamicUtilgetViewModelUserLiveDataValue = localFieldVarViewModelOUser == null

            // 0x10 and 0x20 exist only in this local copy of the flags and never reach
            // mDirtyFlags.
            if ((flag and 0xdL) != 0L) {
                if (booleanjDynamicUtilgetViewModelUserLiveDataValue) {
                    flag = flag or 0x20L
                } else {
                    flag = flag or 0x10L
                }
            }

            // With no user the status stays false and expiry and avatar stay null, so the
            // logged-out state gets the same VIP row values as a user whose mStatus is false.
            if (localFieldVarViewModelOUser != null) {
                viewModelOUserNotNullMStatus =
                    localFieldVarViewModelOUser.mStatus
                viewModelOUserNotNullExpireTime = localFieldVarViewModelOUser.expireTime
                viewModelOUserNotNullAvatarUrl = localFieldVarViewModelOUser.avatarUrl
            }
            // mStatus and its negation feed setGone for mboundView2 and mboundView4, so exactly
            // one receives true: mStatus true gives (true, false), any other case gives (false,
            // true).
            viewModelUserLiveDataValue = !viewModelOUserNotNullMStatus
            androidDatabindingCollectionsAsListAsMutableListJDynamicUtilgetIsVipViewModel =
                viewModelOUserNotNullMStatus

            if (viewModelOUserNotNullExpireTime != null) {
                // Keeps the first 10 characters of expireTime; a 19-character value contributes
                // only its leading 10 to the label.
                viewModelText2 = viewModelOUserNotNullExpireTime.substring(0, 10) // 取日期部分
            }
            viewModelText = "到期时间：" + viewModelText2

            // The nickname is read only on the logged-in path marked by 0x10.
            if ((flag and 0x10L) != 0L) {
                if (localFieldVarViewModelOUser != null) {
                    jDynamicUtilgetViewModelUserLiveDataValueMNickName =
                        localFieldVarViewModelOUser.nickName
                }
            }

            if ((flag and 0xdL) != 0L) {
                // On the logged-out path the name view shows the login prompt, so mboundView16
                // gets a non-null text whenever there is no user.
                if (booleanjDynamicUtilgetViewModelUserLiveDataValue) {
                    jDynamicUtilgetViewModelUserLiveDataValueMNickName = "点击登录"
                }
            }
        }

        // ==================== 按钮状态更新 ====================
        if ((flag and 0xaL) != 0L) {
            // VIP按钮
            ViewBindingAdapters.setDebouncedClick(this.goVip, pageOnClickVipAndroidViewViewOnClickListenerValue)
            // goVip and mboundView3 share the VIP listener; mboundView14 gets the login check,
            // mboundView7 the feedback launcher, and each remaining item its own MineFragment
            // handler.
            ViewBindingAdapters.setDebouncedClick(this.mboundView10, pageOnClickAccountSettingAndroidViewViewOnClickListenerValue)
            ViewBindingAdapters.setDebouncedClick(this.mboundView11, pageOnClickContactAndroidViewViewOnClickListenerValue)
            ViewBindingAdapters.setDebouncedClick(this.mboundView12, pageOnClickCustomerServiceAndroidViewViewOnClickListenerValue)
            ViewBindingAdapters.setDebouncedClick(this.mboundView14, pageOnClickLoginAndroidViewViewOnClickListenerValue)
            ViewBindingAdapters.setDebouncedClick(this.mboundView3, pageOnClickVipAndroidViewViewOnClickListenerValue)
            ViewBindingAdapters.setDebouncedClick(this.mboundView7, pageOnClickFeedbackAndroidViewViewOnClickListenerValue)
            ViewBindingAdapters.setDebouncedClick(this.mboundView8, pageOnClickAgreementAndroidViewViewOnClickListenerValue)
            ViewBindingAdapters.setDebouncedClick(this.mboundView9, pageOnClickPolicyAndroidViewViewOnClickListenerValue)
            ViewBindingAdapters.setDebouncedClick(this.settingVersionUpdate, pageOnClickUpdateAndroidViewViewOnClickListenerValue)
        }

        // Runs only on a full refresh, so llVip visibility follows MembershipUtil.isVipHidden() as
        // it stood at that moment; a later change of that result shows only after another
        // invalidateAll.
        if ((flag and 0x8L) != 0L) {
            // 配置 SettingItem
            ViewBindingAdapters.setGone(this.llVip, MembershipUtil.isVipHidden())

            // Drawable resource ids passed directly to SettingItemUtils.setIcon; icon1 and icon2
            // hold the same id, so the contact and customer-service rows share one icon.
            val icon = 2131232095
            val icon1 = 2131231942
            val icon2 = 2131231942
            val icon3 = 2131232093
            val icon4 = 2131232092
            val icon5 = 2131232094
            val icon6 = 2131231863

            // Each SettingItem gets the same four calls: white background, icon, black title
            // colour and a fixed title, with colours resolved through the item view from R.color.
            SettingItemUtils.setBackgroundColor(this.mboundView10, ViewDataBinding.getColorFromResource(this.mboundView10, R.color.white))
            SettingItemUtils.setIcon(this.mboundView10, icon)
            SettingItemUtils.setTitleColor(this.mboundView10, ViewDataBinding.getColorFromResource(this.mboundView10, R.color.black))
            SettingItemUtils.setTitle(this.mboundView10, "账户管理")
            SettingItemUtils.setBackgroundColor(this.mboundView11, ViewDataBinding.getColorFromResource(this.mboundView11, R.color.white))
            SettingItemUtils.setIcon(this.mboundView11, icon1)
            SettingItemUtils.setTitleColor(this.mboundView11, ViewDataBinding.getColorFromResource(this.mboundView11, R.color.black))
            SettingItemUtils.setTitle(this.mboundView11, "联系我们")
            SettingItemUtils.setBackgroundColor(this.mboundView12, ViewDataBinding.getColorFromResource(this.mboundView12, R.color.white))
            SettingItemUtils.setIcon(this.mboundView12, icon2)
            SettingItemUtils.setTitleColor(this.mboundView12, ViewDataBinding.getColorFromResource(this.mboundView12, R.color.black))
            SettingItemUtils.setTitle(this.mboundView12, "联系客服")
            SettingItemUtils.setBackgroundColor(this.mboundView7, ViewDataBinding.getColorFromResource(this.mboundView7, R.color.white))
            SettingItemUtils.setIcon(this.mboundView7, icon3)
            SettingItemUtils.setTitleColor(this.mboundView7, ViewDataBinding.getColorFromResource(this.mboundView7, R.color.black))
            SettingItemUtils.setTitle(this.mboundView7, "意见反馈")
            SettingItemUtils.setBackgroundColor(this.mboundView8, ViewDataBinding.getColorFromResource(this.mboundView8, R.color.white))
            SettingItemUtils.setIcon(this.mboundView8, icon4)
            SettingItemUtils.setTitleColor(this.mboundView8, ViewDataBinding.getColorFromResource(this.mboundView8, R.color.black))
            SettingItemUtils.setTitle(this.mboundView8, "用户协议")
            SettingItemUtils.setBackgroundColor(this.mboundView9, ViewDataBinding.getColorFromResource(this.mboundView9, R.color.white))
            SettingItemUtils.setIcon(this.mboundView9, icon5)
            SettingItemUtils.setTitleColor(this.mboundView9, ViewDataBinding.getColorFromResource(this.mboundView9, R.color.black))
            SettingItemUtils.setTitle(this.mboundView9, "隐私政策")
            SettingItemUtils.setBackgroundColor(this.settingVersionUpdate, ViewDataBinding.getColorFromResource(this.settingVersionUpdate, R.color.white))
            SettingItemUtils.setIcon(this.settingVersionUpdate, icon6)
            SettingItemUtils.setTitleColor(this.settingVersionUpdate, ViewDataBinding.getColorFromResource(this.settingVersionUpdate, R.color.black))
            SettingItemUtils.setTitle(this.settingVersionUpdate, "版本更新")
        }

        // Refreshes the user views from the values computed above; with a null user the image
        // adapter gets a null URL together with the fallback drawable.
        if ((flag and 0xdL) != 0L) {
            // 用户信息
            ViewBindingAdapters.loadImageWithGlide(
                this.mboundView15,
                viewModelOUserNotNullAvatarUrl,
                AppCompatResources.getDrawable(
                    mboundView15.getContext(), 2131231859
                ), null
            )

            TextViewBindingAdapter.setText(this.mboundView16, jDynamicUtilgetViewModelUserLiveDataValueMNickName)

            // VIP状态下隐藏非VIP相关视图
            ViewBindingAdapters.setGone(this.mboundView2, androidDatabindingCollectionsAsListAsMutableListJDynamicUtilgetIsVipViewModel)
            ViewBindingAdapters.setGone(this.mboundView4, viewModelUserLiveDataValue)
            // mboundView5 receives the expiry label built above, which always begins with the
            // fixed caption.
            TextViewBindingAdapter.setText(this.mboundView5, viewModelText)
        }
    }

    // ==================== OnClickListenerImpl 类定义 ====================

    class OnClickListenerImpl : View.OnClickListener {
        /**
         * Target fragment, replaced on each page rebind, so one listener object serves successive
         * pages.
         */
        private var value: MineFragment? = null
        override fun onClick(arg0: View) {
            this.value!!.openCustomerService(arg0)
        }

        /**
         * Returning null for a null page lets the binding hand null to setDebouncedClick instead
         * of a listener with no target.
         */
        fun setValue(value: MineFragment?): OnClickListenerImpl? {
            this.value = value
            return if ((value == null)) null else this
        }
    }

    /**
     * Same pattern as the listener above; clicks are forwarded to onClickVip on the stored
     * fragment.
     */
    class OnClickListenerImpl1 : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(arg0: View) {
            this.value!!.onClickVip(arg0)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl1? {
            this.value = value
            return if ((value == null)) null else this
        }
    }

    class OnClickListenerImpl2 : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(arg0: View) {
            this.value!!.onClickPolicy(arg0)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl2? {
            this.value = value
            return if ((value == null)) null else this
        }
    }

    /**
     * Wired to mboundView14; clicks go through checkLoginBeforeAction on the stored fragment.
     */
    class OnClickListenerImpl3 : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(arg0: View) {
            this.value!!.checkLoginBeforeAction(arg0)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl3? {
            this.value = value
            return if ((value == null)) null else this
        }
    }

    class OnClickListenerImpl4 : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(arg0: View) {
            this.value!!.onClickContact(arg0)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl4? {
            this.value = value
            return if ((value == null)) null else this
        }
    }

    class OnClickListenerImpl5 : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(arg0: View) {
            this.value!!.onClickAccountSetting(arg0)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl5? {
            this.value = value
            return if ((value == null)) null else this
        }
    }

    class OnClickListenerImpl6 : View.OnClickListener {
        private var value: MineFragment? = null
        /**
         * Unlike the other listeners, this one opens FeedbackFragment through a FragmentLauncher
         * built from the stored fragment instead of calling a MineFragment method.
         */
        override fun onClick(arg0: View) {
            // 打开意见反馈页面
            FragmentLauncher.start(FragmentLauncher(this.value!!), FeedbackFragment::class.java)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl6? {
            this.value = value
            return if ((value == null)) null else this
        }
    }

    class OnClickListenerImpl7 : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(arg0: View) {
            this.value!!.onClickAgreement(arg0)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl7? {
            this.value = value
            return if ((value == null)) null else this
        }
    }

    class OnClickListenerImpl8 : View.OnClickListener {
        private var value: MineFragment? = null
        override fun onClick(arg0: View) {
            this.value!!.onClickUpdate(arg0)
        }

        fun setValue(value: MineFragment?): OnClickListenerImpl8? {
            this.value = value
            return if ((value == null)) null else this
        }
    }

    companion object {
        /**
         * No included layouts, so mapBindings receives null for them.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps one view id to slot 17 of the bindings array, the slot the private constructor
         * casts to ATNativeAdView; filled once when the companion object is initialised.
         */
        private val sViewsWithIds = SparseIntArray()

        init {
            // ==================== 视图ID映射 ====================
            sViewsWithIds.put(2131362190, 17)
        }
    }
}
