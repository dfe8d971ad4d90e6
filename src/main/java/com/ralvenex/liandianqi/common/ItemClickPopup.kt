package com.ralvenex.liandianqi.common

/** The list fragment's name for the saved script's item popup. */
typealias ItemClickPopup = AutoScriptListItemPopup
