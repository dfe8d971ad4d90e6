package pagestate

import com.welsalia.topon.module.common.PageState

/**
 * A page that says whether it is in front, so that ads and dialogs started for it can wait.
 */
interface PageStateProvider {
    val pageState: PageState
}
