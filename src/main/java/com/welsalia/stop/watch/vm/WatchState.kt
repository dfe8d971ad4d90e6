package com.welsalia.stop.watch.vm

/** The pages and the floating window name the clock state WatchState; it is SkinState. */
typealias WatchState = SkinState
