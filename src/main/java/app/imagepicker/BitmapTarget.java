/*
 * Relays a bitmap load result to the listener: a() passes the received object on as a Bitmap, and
 * e() passes null instead; both do nothing while the listener is null.
 */
package app.imagepicker;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import r2.c_2;

import vk.n_2;

public final class BitmapTarget extends c_2<Bitmap> {
    /**
     * Stored as n_2.a_2 but cast back to bl.c_2 before each call.
     */
    public final n_2.a_2 callback;

    public BitmapTarget(bl.c_2 listener) {
        this.callback = listener;
    }

    @Override
    public final void a(@NonNull Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        n_2.a_2 listener = this.callback;
        if (listener != null) {
            ((bl.c_2) listener).a(bitmap);
        }
    }

    @Override
    public final void e(@Nullable Drawable drawable) {
        n_2.a_2 listener = this.callback;
        if (listener != null) {
            ((bl.c_2) listener).a(null);
        }
    }
}
