package colorbinding

import android.graphics.Color
import android.widget.TextView
import androidx.databinding.BindingAdapter

object TextColorAdapter {

    /** Sets a colour given as text ("#AARRGGBB" or "#RRGGBB"); null leaves the colour unchanged. */
    @BindingAdapter("textColor")
    @JvmStatic
    fun setTextColor(view: TextView, color: String?) {
        if (color == null) return
        view.setTextColor(Color.parseColor(color))
    }
}
