package com.ralvenex.liandianqi.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.core.graphics.drawable.toBitmap
import com.ralvenex.liandianqi.R
import sprite.Sprite

class ArrowSprite(context:Context): Sprite(context) {
    private val bitmap: Bitmap
    init {
        val arrow= context.getDrawable(R.drawable.ic_arrow)!!
        // toBitmap() uses the drawable's intrinsic size, which becomes the sprite's size.
        bitmap = arrow.toBitmap()
        spriteWidth = bitmap.width
        spriteHeight = bitmap.height
    }

    override fun draw(canvas: Canvas) {
        // Drawn at the canvas origin.
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
    }
}
