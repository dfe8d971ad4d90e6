package com.ralvenex.liandianqi.common

typealias DismissDialogClickListener = com.welsalia.stop.watch.dialog.DismissClickListener
