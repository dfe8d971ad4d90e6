package com.welsalia.stop.watch.dialog

typealias CloseDialogClickListener = DismissClickListener
