package com.welsalia.common.data.bean

/**
 * A membership product on the VIP page: its prices (discountPrice, when set, is what is paid) and
 * the corner label (angleCopy).
 */
data class GoodInfo(
    val id: String,
    val name: String?,
    val originalPrice: Double?,
    val discountPrice: Double?,
    val realPrice: Double,
    val angleCopy: String?
)
