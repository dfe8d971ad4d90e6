/*
 * Passes the first path of a list on; an empty list throws.
 */
package com.welsalia.stop.watch.dialog

class FirstElementAction(private val action: (String) -> Unit) : (List<String>) -> Unit {
    override fun invoke(paths: List<String>) {
        action(paths.first())
    }
}
