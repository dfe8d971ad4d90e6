/*
 * Builds a ChannelDialogConfigAction from the KillFragment's activity, an AddChannelAction for the
 * fragment and a new DialogPlaceholder. It passes them through com.rainy.dialog.b.b and calls F
 * with that activity.
 */
package com.welsalia.stop.watch.fragment

import com.welsalia.stop.watch.dialog.ChannelDialogConfigAction
import com.welsalia.stop.watch.dialog.DialogPlaceholder

class ShowKillDialogAction(private val fragment: KillFragment) : Function0<Unit> {
    override fun invoke() {
        val i =  DialogPlaceholder()
        // requireActivity throws IllegalStateException if the fragment is not attached when the
        // action runs.
        val activity = fragment.requireActivity()
        com.rainy.dialog.b.b(
            ChannelDialogConfigAction(
                activity, AddChannelAction(fragment), i
            )
        ).F(activity)
    }
}
