package com.ralvenex.liandianqi.module.main.home

/***
 * 忽略
 */
object EmptyAction : () -> Unit {
    /**
     * Does nothing. It is the action of step 8, ending the guide chain.
     */
    override fun invoke() {
    }
}
