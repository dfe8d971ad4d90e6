package com.ralvenex.liandianqi.module.mine.vip

import account.UserStore
import android.app.Application
import com.welsalia.common.PermissionChecker2
import com.welsalia.common.data.bean.GoodInfoWrap
import com.welsalia.common.remote.BillingService
import com.ralvenex.liandianqi.module.base.MYBaseViewModel

/**
 * The VIP page's products (the first one selected), the order placed for the selected one, and
 * the user's VIP state once that order is paid.
 */
class VipViewModel(app: Application) : MYBaseViewModel(app) {

    val goods: List<GoodInfoWrap> = BillingService.goods().map { GoodInfoWrap(it) }.also { it.firstOrNull()?.select?.set(true) }

    /** The last order placed from this page. */
    var order: BillingService.Order? = null
        private set

    fun select(good: GoodInfoWrap) {
        goods.forEach { it.select.set(it === good) }
    }

    /** Places an order for the selected product; null when none is selected. */
    fun placeOrder(): BillingService.Order? {
        val good = goods.firstOrNull { it.select.get() } ?: return null
        return BillingService.placeOrder(good.goodInfo).also { order = it }
    }

    /**
     * Asks whether the last order was paid; if so the signed-in user becomes VIP until the expiry
     * it gives. Returns whether the user is VIP now.
     */
    fun reCheck(): Boolean {
        val app = getApplication<Application>()
        val expiry = order?.let { BillingService.queryOrder(it.id) }
        val user = PermissionChecker2.getUser(app)
        if (expiry != null && user != null) {
            user.mStatus = true
            user.expireTime = expiry
            UserStore.setCurrentUser(app, user)
        }
        return PermissionChecker2.isVip(app)
    }
}
