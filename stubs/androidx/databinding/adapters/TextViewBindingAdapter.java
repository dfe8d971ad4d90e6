// Stand-in for the androidx data-binding runtime, which the Maven registry does not serve.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

/** The TextView setters and getters that generated bindings call. */
public class TextViewBindingAdapter {

    /**
     * View tag key under which a TextView keeps the watcher set by setTextWatcher. Package 0x02
     * meets no resource id of this app; see ViewDataBinding.
     */
    private static final int TEXT_WATCHER_TAG_KEY = 0x02db0002;

    private TextViewBindingAdapter() {
    }

    /**
     * Shows text unless the view already shows the same characters (null counting as empty), so
     * a two-way binding does not move the cursor or loop.
     */
    public static void setText(TextView view, @Nullable CharSequence text) {
        CharSequence shown = view.getText();
        if (text == shown || (text == null && shown.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(shown) : sameCharacters(text, shown)) {
            return;
        }
        view.setText(text);
    }

    /** Returns the text the view shows, as a String. */
    public static String getTextString(TextView view) {
        return view.getText().toString();
    }

    /** Shows drawable above the text, keeping the other compound drawables. */
    public static void setDrawableTop(TextView view, @Nullable Drawable drawable) {
        setIntrinsicBounds(drawable);
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelative(drawables[0], drawable, drawables[2], drawables[3]);
    }

    /** Shows drawable below the text, keeping the other compound drawables. */
    public static void setDrawableBottom(TextView view, @Nullable Drawable drawable) {
        setIntrinsicBounds(drawable);
        Drawable[] drawables = view.getCompoundDrawablesRelative();
        view.setCompoundDrawablesRelative(drawables[0], drawables[1], drawables[2], drawable);
    }

    /**
     * Replaces the watcher that an earlier call set on view with one that calls the given
     * listeners; textAttrChanged is told after each change of the text. With every listener
     * null, the earlier watcher is only removed.
     */
    public static void setTextWatcher(TextView view, @Nullable final BeforeTextChanged before,
            @Nullable final OnTextChanged on, @Nullable final AfterTextChanged after,
            @Nullable final InverseBindingListener textAttrChanged) {
        TextWatcher watcher = null;
        if (before != null || on != null || after != null || textAttrChanged != null) {
            watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after2) {
                    if (before != null) {
                        before.beforeTextChanged(s, start, count, after2);
                    }
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before2, int count) {
                    if (on != null) {
                        on.onTextChanged(s, start, before2, count);
                    }
                    if (textAttrChanged != null) {
                        textAttrChanged.onChange();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (after != null) {
                        after.afterTextChanged(s);
                    }
                }
            };
        }
        Object previous = view.getTag(TEXT_WATCHER_TAG_KEY);
        view.setTag(TEXT_WATCHER_TAG_KEY, watcher);
        if (previous instanceof TextWatcher) {
            view.removeTextChangedListener((TextWatcher) previous);
        }
        if (watcher != null) {
            view.addTextChangedListener(watcher);
        }
    }

    private static boolean sameCharacters(@Nullable CharSequence a, CharSequence b) {
        if (a == null || a.length() != b.length()) {
            return false;
        }
        for (int i = 0; i < a.length(); i++) {
            if (a.charAt(i) != b.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static void setIntrinsicBounds(@Nullable Drawable drawable) {
        if (drawable != null) {
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        }
    }

    public interface BeforeTextChanged {
        void beforeTextChanged(CharSequence s, int start, int count, int after);
    }

    public interface OnTextChanged {
        void onTextChanged(CharSequence s, int start, int before, int count);
    }

    public interface AfterTextChanged {
        void afterTextChanged(Editable s);
    }
}
