package app.imagepicker;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.j_2;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.luck.picture.lib.photoview.PhotoView;
import com.rainy.launcher_select_image.R;

import f1.s_2;

import h2.i_2;
import h2.v_2;

import y1.c_2;
import y1.h_2;

public final class GlideImageLoader implements sg.b {

    public static final class SingletonHolder {
        /**
         * Created on first access to SingletonHolder; class initialization makes this a single
         * shared instance.
         */
        public static final GlideImageLoader INSTANCE = new GlideImageLoader();
    }

    @Override
    public final void a(Context context, PhotoView photoView, String str, int width, int height) {
        // Nothing is loaded when s_2.p(context) is false.
        if (!s_2.p(context)) {
            return;
        }
        ((j_2) com.bumptech.glide.b.c(context).f(context).n(str).k(width, height)).B(photoView);
    }

    @Override
    public final void b(Context context) {
        com.bumptech.glide.b.c(context).f(context).o();
    }

    @Override
    public final void c(Context context) {
        com.bumptech.glide.b.c(context).f(context).p();
    }

    @Override
    public final void d(Context context, String str, ImageView imageView) {
        if (!s_2.p(context)) {
            return;
        }
        // Thumbnails are requested at 180x180 pixels, with i_2 and v_2(8) applied together through
        // c_2.
        q2.a_2 options = (j_2) ((j_2) com.bumptech.glide.b.c(context).f(context).f().E(str).k(180, 180)).r();
        h_2[] transformations = {new i_2(), new v_2(8)};
        ((j_2) ((j_2) options.v(new c_2<>(transformations), true)).l(R.drawable.ps_ic_placeholder)).B(imageView);
    }

    @Override
    public final void e(Context context, String str, ImageView imageView) {
        if (!s_2.p(context)) {
            return;
        }
        // Requests 200x200 with DownsampleStrategy.c and i_2, using the same placeholder drawable
        // as d().
        q2.a_2 options = (j_2) com.bumptech.glide.b.c(context).f(context).n(str).k(200, 200);
        ((j_2) ((j_2) options.t(DownsampleStrategy.c, new i_2())).l(R.drawable.ps_ic_placeholder)).B(imageView);
    }

    @Override
    public final void f(Context context, String str, PhotoView photoView) {
        if (!s_2.p(context)) {
            return;
        }
        // No size is set here, unlike the thumbnail loads in d() and e().
        com.bumptech.glide.b.c(context).f(context).n(str).B(photoView);
    }
}
