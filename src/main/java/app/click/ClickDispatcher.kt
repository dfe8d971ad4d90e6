package app.click

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.welsalia.base.arch.list.adapter.BindingViewHolder
import com.welsalia.base.arch.list.adapter.PageAdapter
import com.welsalia.common.module.web.WebPageFragment
import com.umeng.analytics.MobclickAgent

/**
 * 统一 setOnClickListener 的分发器。
 *
 * [REPORT_ONLY] 时把点击交给列表适配器处理；其余情况上报互动插屏广告点击并打开对应网页。
 *
 * @param kind     分派到哪条 onClick 路径
 * @param target   路径一的 adapter；路径二的 activity
 * @param argument 路径一的列表项；路径二的参数表
 * @param extra    路径一的 holder；路径二的弹窗
 */
class ClickDispatcher(
    private val kind: Int,
    private val target: Any,
    private val argument: Any?,
    private val extra: Any?,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            // This path casts target to PageAdapter and extra to BindingViewHolder, so any other
            // pairing throws ClassCastException.
            REPORT_ONLY -> PageAdapter.onItemClick(target as PageAdapter, extra as BindingViewHolder, argument, v)

            else -> {
                val activity = target as FragmentActivity
                @Suppress("UNCHECKED_CAST")
                val interactContent = argument as Map<String, String>
                // The dialog is optional, so the web path also works when no popup was shown.
                val popup = extra as Dialog?
                MobclickAgent.onEvent(activity, "interactive_ad_interstitial_click", interactContent)
                // A map without "url" still opens the page rather than failing.
                WebPageFragment.start(activity, interactContent["url"] ?: "")
                popup?.dismiss()
            }
        }
    }

    /**
     * Any kind other than REPORT_ONLY, not only WEB, takes the web path.
     */
    companion object {
        const val REPORT_ONLY = 0
        const val WEB = 1
    }
}
