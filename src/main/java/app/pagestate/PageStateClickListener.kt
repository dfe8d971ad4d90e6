package app.pagestate

import android.view.View

/** Takes the clicks on a state view so they don't reach the content under it. */
class PageStateClickListener : View.OnClickListener {
    override fun onClick(v: View?) {
    }
}
