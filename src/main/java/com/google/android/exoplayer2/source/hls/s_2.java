/*
 * Keeps a kind code a and an untyped object b whose type depends on the kind. The one-argument
 * constructor creates b from the kind, while the two-argument one stores any object given. a()
 * clears the cache for kind 2 and, for every other kind, reads an "aborted" flag from b as a Map
 * and throws when it is set. getAsBoolean advances a spliterator held in b. The static c() maps a
 * touch on a TextView to a span.
 */
package com.google.android.exoplayer2.source.hls;

import android.text.Layout;
import android.text.Spannable;
import android.util.LruCache;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.collection.SparseArrayCompat;

import java.util.HashMap;
import java.util.Map;

import java8.util.Spliterator;
import java8.util.function.Consumer;

import app.utils.AppUtils;

public class s_2 implements java8.util.function.BooleanSupplier {
    public final int a;
    public Object b;

    // Creates the backing store that matches the given kind; kind 5 starts without one.
    public s_2(int i) {
        this.a = i;
        if (i != 2) {
            if (i != 3) {
                if (i != 4) {
                    if (i != 5) {
                        this.b = new SparseArray();
                        return;
                    }
                    return;
                }
                this.b = new SparseArrayCompat();
                return;
            }
            this.b = new HashMap();
            return;
        }
        this.b = new LruCache(128);
    }

    public final void a() {
        switch (this.a) {
            case 2:
                ((LruCache) this.b).evictAll();
                return;
            default:
                // Any kind other than 2 needs b to be a Map, as kind 3 or a map passed to the
                // two-argument constructor provides.
                if (b()) {
                    throw new com.huawei.hms.videoeditor.common.network.http.ability.component.exception.a_2();
                }
                return;
        }
    }

    @Override
    public final boolean getAsBoolean() {
        // Only valid when b holds {spliterator, sink}, as with the two-argument constructor.
        Object[] pipeline = (Object[]) this.b;
        return ((Spliterator) pipeline[0]).tryAdvance((Consumer) pipeline[1]);
    }

    public s_2(Object obj, int i) {
        this.a = i;
        this.b = obj;
    }

    // Returns the span under the touch point of the event, or null if there is none.
    public static span.TouchableSpan c(TextView textView, Spannable spannable, MotionEvent motionEvent) {
        // Touch coordinates are moved into layout space: padding removed, scroll added. Example: x
        // 50, left padding 10, scrollX 5 gives 45.
        int x = ((int) motionEvent.getX()) - textView.getTotalPaddingLeft();
        int x2 = textView.getScrollX() + x;
        int y = (((int) motionEvent.getY()) - textView.getTotalPaddingTop()) + textView.getScrollY();
        Layout layout = textView.getLayout();
        int lineForVertical = layout.getLineForVertical(y);
        float f = x2;
        try {
            int offsetForHorizontal = layout.getOffsetForHorizontal(lineForVertical, f);
            // A point left or right of the line's text gets offset -1 rather than the nearest
            // character's offset.
            if (f < layout.getLineLeft(lineForVertical) || f > layout.getLineRight(lineForVertical)) {
                offsetForHorizontal = -1;
            }
            span.TouchableSpan[] spans = spannable.getSpans(offsetForHorizontal, offsetForHorizontal, span.TouchableSpan.class);
            if (spans.length > 0) {
                return spans[0];
            }
            return null;
        } catch (IndexOutOfBoundsException unused) {
            return null;
        }
    }

    public final boolean b() {
        // True only when "aborted" maps to Boolean.TRUE; a missing key gives false, since
        // Boolean.TRUE.equals(null) is false.
        return Boolean.TRUE.equals((Boolean) AppUtils.castIfInstance(Boolean.class, ((Map) this.b).get("aborted")));
    }
}
