/*
 * Move events use only the shared defaults and add no fields of their own.
 */
package com.ralvenex.liandianqi.data.bean

class AutoMoveEventParams :
    AutoEventParams()
