package com.welsalia.base.arch

/** The states a page can show over its content; NORMAL shows the content itself. */
enum class PageStateType { NORMAL, LOADING, EMPTY, ERROR }

/** A page state with the message or error it shows, if any. */
data class PageState(
    val type: PageStateType,
    val message: String? = null,
    val throwable: Throwable? = null
)
