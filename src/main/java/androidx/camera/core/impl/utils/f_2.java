package androidx.camera.core.impl.utils;

import android.media.UnsupportedSchemeException;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.drm.h_2;
import com.google.android.exoplayer2.m1_2;
import com.google.android.exoplayer2.y0_2;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.util.Objects;
import java.util.UUID;

import logging.LogUtil;

import org.json.JSONObject;

import util.PlayerLog;

public final class f_2 implements com.google.android.exoplayer2.g_2.a_2, HuaweiVideoEditor.i_2, com.google.android.exoplayer2.drm.g_2.c_2 {

    /**
     * defaultValue is parsed even when the key is present, so a non-numeric default throws
     * NumberFormatException every time.
     */
    public static int c(String defaultValue, JSONObject json, String key) {
        return json.optInt(key, Integer.parseInt(defaultValue));
    }

    /**
     * For example, e("frame", 3, ".png") returns "frame3.png".
     */
    public static String e(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    /**
     * Mutates the caller's builder by appending the current epoch milliseconds.
     */
    public static String f(StringBuilder builder) {
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    /**
     * A null exception message is appended as the text "null".
     */
    public static void g(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        LogUtil.error(tag, builder.toString());
    }

    /**
     * Rebuilds a y0_2 from a Bundle keyed by y0_2.a(index); any key that is absent leaves the
     * matching builder field at its default.
     */
    @Override
    public com.google.android.exoplayer2.g_2 d(Bundle bundle) {
        y0_2.a_2 builder = new y0_2.a_2();

        builder.a = bundle.getCharSequence(y0_2.a(0));
        builder.b = bundle.getCharSequence(y0_2.a(1));
        builder.c = bundle.getCharSequence(y0_2.a(2));
        builder.d = bundle.getCharSequence(y0_2.a(3));
        builder.e = bundle.getCharSequence(y0_2.a(4));
        builder.f = bundle.getCharSequence(y0_2.a(5));
        builder.g = bundle.getCharSequence(y0_2.a(6));

        String bytesKey = y0_2.a(10);
        byte[] byteArray = bundle.getByteArray(bytesKey);
        String numberKey = y0_2.a(29);
        // Boxed so that a missing key gives null rather than the 0 that getInt returns for missing
        // keys.
        Integer number = bundle.containsKey(numberKey) ? Integer.valueOf(bundle.getInt(numberKey)) : null;
        // Cloned so the built object does not share the array held by the bundle.
        builder.j = byteArray == null ? null : (byte[]) byteArray.clone();
        builder.k = number;
        builder.l = (Uri) bundle.getParcelable(y0_2.a(11));
        builder.w = bundle.getCharSequence(y0_2.a(22));
        builder.x = bundle.getCharSequence(y0_2.a(23));
        builder.y = bundle.getCharSequence(y0_2.a(24));
        builder.B = bundle.getCharSequence(y0_2.a(27));
        builder.C = bundle.getCharSequence(y0_2.a(28));
        builder.D = bundle.getCharSequence(y0_2.a(30));
        builder.E = bundle.getBundle(y0_2.a(1000));

        // A key that is present but maps to a null bundle leaves the field unset.
        if (bundle.containsKey(y0_2.a(8))) {
            Bundle firstRatingBundle = bundle.getBundle(y0_2.a(8));
            if (firstRatingBundle != null) {
                builder.h = (m1_2) m1_2.n.d(firstRatingBundle);
            }
        }
        if (bundle.containsKey(y0_2.a(9))) {
            Bundle secondRatingBundle = bundle.getBundle(y0_2.a(9));
            if (secondRatingBundle != null) {
                builder.i = (m1_2) m1_2.n.d(secondRatingBundle);
            }
        }
        // Each int and boolean field is set only when its key exists, so an absent key keeps the
        // builder default instead of 0 or false.
        if (bundle.containsKey(y0_2.a(12))) {
            builder.m = bundle.getInt(y0_2.a(12));
        }
        if (bundle.containsKey(y0_2.a(13))) {
            builder.n = bundle.getInt(y0_2.a(13));
        }
        if (bundle.containsKey(y0_2.a(14))) {
            builder.o = bundle.getInt(y0_2.a(14));
        }
        if (bundle.containsKey(y0_2.a(15))) {
            builder.p = bundle.getBoolean(y0_2.a(15));
        }
        if (bundle.containsKey(y0_2.a(16))) {
            builder.q = bundle.getInt(y0_2.a(16));
        }
        if (bundle.containsKey(y0_2.a(17))) {
            builder.r = bundle.getInt(y0_2.a(17));
        }
        if (bundle.containsKey(y0_2.a(18))) {
            builder.s = bundle.getInt(y0_2.a(18));
        }
        if (bundle.containsKey(y0_2.a(19))) {
            builder.t = bundle.getInt(y0_2.a(19));
        }
        if (bundle.containsKey(y0_2.a(20))) {
            builder.u = bundle.getInt(y0_2.a(20));
        }
        if (bundle.containsKey(y0_2.a(21))) {
            builder.v = bundle.getInt(y0_2.a(21));
        }
        if (bundle.containsKey(y0_2.a(25))) {
            builder.z = bundle.getInt(y0_2.a(25));
        }
        if (bundle.containsKey(y0_2.a(26))) {
            builder.A = bundle.getInt(y0_2.a(26));
        }

        return new y0_2(builder);
    }

    @Override
    public void a() {
    }

    @Override
    public com.google.android.exoplayer2.drm.g_2 b(UUID uuid) {
        try {
            return new h_2(uuid);
        } catch (UnsupportedSchemeException e) {
            try {
                throw new UnsupportedDrmException(1, e);
            } catch (UnsupportedDrmException unused) {
            }
        } catch (Exception e) {
            try {
                throw new UnsupportedDrmException(2, e);
            } catch (UnsupportedDrmException unused) {
            }
        }

        Objects.toString(uuid);
        PlayerLog.warn();
        return new com.google.android.exoplayer2.drm.e_2();
    }
}
