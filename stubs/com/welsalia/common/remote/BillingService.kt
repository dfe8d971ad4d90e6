// Stand-in for the maker's order and payment server (membership products, orders paid through
// WeChat Pay; not served): it lists a few placeholder products and never takes a payment, so every
// order stays unpaid. Only a test may mark an order paid, through markPaid.
package com.welsalia.common.remote

import androidx.annotation.VisibleForTesting
import com.welsalia.common.data.bean.GoodInfo
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeUnit

object BillingService {

    /** A placed order; payParams are what WeChat Pay needs, null when payment can't start. */
    class Order(val id: String, val good: GoodInfo, val payParams: Map<String, String>?)

    private val days = mapOf("vip_month" to 31L, "vip_year" to 366L, "vip_forever" to 36500L)

    private val orders = mutableMapOf<String, Order>()

    /** orderId -> member expiry ("yyyy-MM-dd HH:mm:ss") of the orders that were paid. */
    private val paid = mutableMapOf<String, String>()

    fun goods(): List<GoodInfo> = listOf(
        GoodInfo("vip_month", "月度会员", 18.0, 12.0, 12.0, null),
        GoodInfo("vip_year", "年度会员", 128.0, 68.0, 68.0, "推荐"),
        GoodInfo("vip_forever", "永久会员", 198.0, 98.0, 98.0, null)
    )

    /** Places an order; no payment can be started for it. */
    fun placeOrder(good: GoodInfo): Order =
        Order(UUID.randomUUID().toString(), good, null).also { orders[it.id] = it }

    /** The member expiry that a paid order gives, or null while it is unpaid. */
    fun queryOrder(orderId: String): String? = paid[orderId]

    @VisibleForTesting
    fun markPaid(orderId: String) {
        val order = orders[orderId] ?: throw IllegalArgumentException("No order $orderId")
        val expiry = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days[order.good.id] ?: 0L))
        paid[orderId] = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(expiry)
    }
}
