/*
 * Builds a skin config from a new SkinColorPicker and a SkinAddedHandler bound to the fragment,
 * and passes it with the host activity to the rainy dialog calls; requireActivity throws if the
 * fragment is detached.
 */
package com.welsalia.stop.watch.fragment

import com.welsalia.stop.watch.dialog.SkinColorPicker
import com.welsalia.stop.watch.dialog.SkinDialogConfig

class ShowSkinDialogAction(
    private val fragment: ClockModelFragment
) : () -> Unit {

    override fun invoke() {
        val colorProvider = SkinColorPicker()
        val activity = fragment.requireActivity()
        com.rainy.dialog.b
            .a(
                SkinDialogConfig(
                    colorProvider,
                    SkinAddedHandler(fragment)
                )
            )
            .F(activity)
    }
}
