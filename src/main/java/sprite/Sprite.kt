package sprite

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/**
 * A drawable that subclasses paint in draw(); its intrinsic size is spriteWidth x spriteHeight
 * (0 each unless a subclass sets them).
 */
abstract class Sprite(val context: Context) : Drawable() {

    var spriteWidth = 0
    var spriteHeight = 0

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    abstract override fun draw(canvas: Canvas)

    override fun getIntrinsicWidth(): Int = spriteWidth

    override fun getIntrinsicHeight(): Int = spriteHeight

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
        invalidateSelf()
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
        invalidateSelf()
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
