package com.welsalia.common.module.mine.feedback

import com.welsalia.common.module.web.WebPageFragment

/**
 * The feedback page: the feedback form on the web.
 */
class FeedbackFragment : WebPageFragment() {

    override fun url(): String = FEEDBACK_URL

    override fun title(): String = "意见反馈"

    companion object {
        const val FEEDBACK_URL = "https://app.example/feedback.html"
    }
}
