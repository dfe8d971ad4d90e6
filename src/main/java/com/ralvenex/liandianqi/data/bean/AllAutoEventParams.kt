/*
 * Groups the click, move and group event parameter lists into one value.
 */
package com.ralvenex.liandianqi.data.bean

data class AllAutoEventParams(
    val allAutoClickEventParams: List<AutoClickEventParams>,
    val allAutoMoveEventParams: List<AutoMoveEventParams>,
    val allAutoGroupEventParams: List<AutoGroupEventParams>
)
