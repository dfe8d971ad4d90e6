package span

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView

/** Builds a TextView's text from coloured pieces. */
object SpanUtils {

    /** Appends text to the TextView's text in the given colour. */
    @JvmStatic
    fun appendColored(textView: TextView, text: String, color: Int) {
        val piece = SpannableString(text)
        piece.setSpan(ForegroundColorSpan(color), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.append(piece)
    }
}
