package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Shows one of a page's tab fragments in a container, each tagged with its position, hiding the
 * others; a tab's fragment is made the first time it is shown.
 */
class FragmentNavigator(
    @JvmField val fragmentManager: FragmentManager,
    private val containerId: Int,
    private val factories: List<() -> Fragment>
) {

    var currentPosition = -1
        private set

    fun showFragment(position: Int) {
        val transaction = fragmentManager.beginTransaction()
        for (i in factories.indices) {
            val fragment = fragmentManager.findFragmentByTag(i.toString())
            if (i == position) {
                if (fragment == null) transaction.add(containerId, factories[i](), i.toString())
                else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        transaction.commitNow()
        currentPosition = position
    }
}
