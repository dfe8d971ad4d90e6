package listeners

typealias DialogCloseListener = com.welsalia.stop.watch.dialog.DismissClickListener
