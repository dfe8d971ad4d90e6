package com.welsalia.common.widget

typealias DismissClickListener = com.welsalia.stop.watch.dialog.DismissClickListener
