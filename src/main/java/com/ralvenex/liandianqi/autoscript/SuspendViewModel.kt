package com.ralvenex.liandianqi.autoscript

import app.autotask.AutoScript

/**
 * The floating window's state, one for the app: the script handed to it and whether it was
 * edited since.
 */
class SuspendViewModel {
    var mAutoScriptEntity: AutoScript? = null
    var mAutoScriptIsEdited = false
}
