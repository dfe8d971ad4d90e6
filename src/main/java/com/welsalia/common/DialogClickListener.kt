package com.welsalia.common

/** Closes the dialog it is given (the reward dialog's close button). */
typealias DialogClickListener = com.welsalia.stop.watch.dialog.DismissClickListener
