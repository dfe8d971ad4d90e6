package com.ralvenex.liandianqi.widget

import android.content.Context
import android.graphics.Canvas
import sprite.Sprite

/**
 * Sprite that draws nothing; its width and height are not set here.
 */
class BlankSprite(context:Context): Sprite(context) {
    override fun draw(canvas: Canvas) {
        // nothing to do
    }
}
