/*
 * Loading, error and empty state views are overlaid on an activity's or fragment's content and
 * removed again. showPageState finds a host ViewGroup for the builder's component and removes any
 * previous state view by its fixed id. For non-NORMAL states it then adds the matching layout,
 * caching one inflated view per layout resource. The manager's only state is that cache.
 */
package app.pagestate

import android.content.Context
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.log.LogUtil
import com.welsalia.base.R
import com.welsalia.base.arch.BaseVMActivity
import com.welsalia.base.arch.PageState
import com.welsalia.base.arch.PageStateType

class PageStateManager(val builder: Builder) {

    /**
     * The cache is keyed by layout resource id, and its capacity of 3 matches the three built-in
     * layouts.
     */
    val viewCache: SparseArray<View> = SparseArray(3)

    fun showPageState(pageState: PageState) {
        // find host
        val hostPair = when (builder.component) {
            is BaseVMActivity<*, *> -> {
                val activity = builder.component as BaseVMActivity<*, *>
                val hostGroup = (activity.findViewById<ViewGroup>(builder.containerId)
                    ?: activity.findViewById<ViewGroup>(R.id.appContent)
                    ?: activity.findViewById<View>(android.R.id.content))
                Pair(hostGroup, activity)
            }

            is Fragment -> {
                val fragment = builder.component as Fragment
                val rootView = fragment.view
                if (rootView == null) {
                    null
                } else {
                    val hostGroup = rootView.findViewById<ViewGroup>(R.id.appPageStateContainer)
                        ?: rootView.findViewById<ViewGroup>(R.id.appContent)
                    Pair(hostGroup ?: rootView as? ViewGroup, fragment.requireActivity())
                }
            }

            else -> {
                null
            }
        }
        // The pair is null for an unsupported component or a viewless fragment, and the call then
        // only logs.
        if (hostPair == null) {
            LogUtil.log("Content is null")
            LogUtil.log("Can't find host")
            return
        }
        // find host end

        val context = hostPair.second as Context

        val hostView = hostPair.first
        // A null host also fails these checks and throws, for example a fragment root that is not
        // a ViewGroup and holds neither container id.
        if (hostView !is FrameLayout && hostView !is ConstraintLayout && hostView !is RelativeLayout) {
            throw RuntimeException(builder.component.javaClass.name + ", Host layout must be FrameLayout or ConstraintLayout or RelativeLayout")
        }
        val hostGroup = hostView as ViewGroup

        val pageStateType = pageState.type

        // This runs before the NORMAL check, so showing NORMAL only removes the current state
        // view.
        removeStateView(hostGroup)

        if (PageStateType.NORMAL == pageStateType) {
            return
        }

        // Every type other than NORMAL, LOADING and ERROR gets the empty layout.
        val layoutRes = when (pageStateType) {
            PageStateType.LOADING -> builder.loadingLayoutRes
            PageStateType.ERROR -> builder.errorLayoutRes
            else -> builder.emptyLayoutRes
        }
        // The host is passed only for layout params. stateViewId is assigned so removeStateView
        // can find the view, and a reused cached view is first detached from any earlier parent.
        val contentView = viewCache[layoutRes] ?: LayoutInflater.from(context)
            .inflate(layoutRes, hostGroup, false).also {
                it.id = builder.stateViewId
                viewCache.put(layoutRes, it)
            }
        (contentView.parent as? ViewGroup)?.removeView(contentView)
        hostGroup.addView(contentView)

        builder.background?.let { contentView.setBackgroundResource(it) }

        val msgTextView: TextView? = contentView.findViewById(R.id.state_view_msg)
        // The layout's original text is saved on the tag once. For example, after an error shows
        // "Timeout", a later error with no message shows the layout's own text again.
        if (msgTextView != null && msgTextView.getTag(R.id.state_view_msg) == null) {
            msgTextView.setTag(R.id.state_view_msg, msgTextView.text)
        }
        // An explicit message wins over the throwable's message; with neither, the layout's
        // original text is shown.
        val message = pageState.message ?: pageState.throwable?.message
        msgTextView?.text = message ?: msgTextView?.getTag(R.id.state_view_msg) as? CharSequence

        if (pageStateType == PageStateType.ERROR) {
            val retryBt = contentView.findViewById<View>(R.id.state_view_bt_retry)
            retryBt?.setOnClickListener(builder.onRetryClickListener)
        }

        // Setting a click listener makes the overlay clickable, so taps on it are consumed instead
        // of reaching the content beneath.
        if (builder.clickable) contentView.setOnClickListener(PageStateClickListener())
    }

    fun removeStateView(hostGroup: ViewGroup) {
        hostGroup.removeView(hostGroup.findViewById(builder.stateViewId))
    }


    /**
     * Only emptyLayoutRes can change after construction, and every other setting is fixed here.
     */
    class Builder(val component: Any, val onRetryClickListener: View.OnClickListener) {
        val loadingLayoutRes: Int = R.layout.base_layout_loading
        var emptyLayoutRes: Int = R.layout.base_layout_empty
        val errorLayoutRes: Int = R.layout.base_layout_error

        val containerId: Int = R.id.appPageStateContainer
        val stateViewId: Int = R.id.state_view

        val background: Int? = null
        val clickable: Boolean = true
    }
}
