package span;

import android.text.style.ClickableSpan;

/** A clickable span that s_2.c finds under a touch point. */
public abstract class TouchableSpan extends ClickableSpan {
}
