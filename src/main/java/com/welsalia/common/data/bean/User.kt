package com.welsalia.common.data.bean

/**
 * The signed-in user: whether a member (mStatus), until when, and the profile shown on Mine.
 */
data class User(
    @JvmField var nickName: String? = null,
    @JvmField var avatarUrl: String? = null,
    @JvmField var mStatus: Boolean = false,
    @JvmField var expireTime: String? = null
)
