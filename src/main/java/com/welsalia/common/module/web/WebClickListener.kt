package com.welsalia.common.module.web

/** Closes the dialog it is given (the guide's skip button). */
typealias WebClickListener = com.welsalia.stop.watch.dialog.DismissClickListener
