package click

import android.view.View
import androidx.databinding.BindingAdapter
import app.binding2.setDebouncedClick as bindDebouncedClick
import app.binding3.ViewBindingAdapters

/** Click adapters of the floating-window bindings; both debounce through the app/binding adapters. */
object ClickBindingAdapters {

    /** A null listener clears click handling. */
    @BindingAdapter("onClick")
    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) =
        ViewBindingAdapters.setViewClickListener(view, listener)

    /** A null listener clears click handling. */
    @JvmStatic
    fun setDebouncedClick(view: View, listener: View.OnClickListener?) = bindDebouncedClick(view, listener)
}
