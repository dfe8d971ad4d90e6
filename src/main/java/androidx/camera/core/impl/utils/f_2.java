/*
 * Gathers unrelated helpers behind one class. Four static methods do small jobs: build strings,
 * read a JSON int, and log an exception message. The instance side rebuilds ExoPlayer
 * MediaMetadata from a Bundle, supplies an ExoMediaDrm that falls back to a placeholder when the
 * platform DRM cannot be created, and implements a() as an empty callback. The instance keeps no
 * state, so one object can serve all three interfaces at once.
 */
package androidx.camera.core.impl.utils;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Rating;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.util.Log;
import com.huawei.hms.videoeditor.sdk.HuaweiVideoEditor;

import java.util.Objects;
import java.util.UUID;

import app.log.LogUtil;

import org.json.JSONObject;

public final class f_2 implements Bundleable.Creator, HuaweiVideoEditor.i_2, ExoMediaDrm.Provider {

    /**
     * Reads key as an int, falling back to the parsed default. The default is parsed before the
     * lookup, so a non-numeric default throws NumberFormatException even when the key exists. With
     * {"w":7}, c("0", json, "w") gives 7 and c("0", json, "x") gives 0.
     */
    public static int c(String defaultValue, JSONObject json, String key) {
        return json.optInt(key, Integer.parseInt(defaultValue));
    }

    /**
     * Concatenates prefix, the decimal number and suffix; for example, e("v", 3, ".x") returns
     * "v3.x".
     */
    public static String e(String prefix, int number, String suffix) {
        return new StringBuilder(prefix).append(number).append(suffix).toString();
    }

    /**
     * Appends the current wall-clock time in milliseconds to the caller's builder, changing it in
     * place, and returns the builder's whole content.
     */
    public static String f(StringBuilder builder) {
        builder.append(System.currentTimeMillis());
        return builder.toString();
    }

    /**
     * Appends the exception's message, or "null" when it has none, then logs the builder's full
     * text at error level under tag. The caller's builder keeps the appended message.
     */
    public static void g(Exception e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        LogUtil.error(tag, builder.toString());
    }

    /** MediaMetadata's bundle key of a field: its index in base 36. */
    private static String key(int field) {
        // For example, key(10) is "a", key(29) is "t" and key(1000) is "rs", since 1000 = 27·36 +
        // 28 and r and s are digits 27 and 28.
        return Integer.toString(field, 36);
    }

    /**
     * Rebuilds a MediaMetadata from a Bundle keyed by key(index); any key that is absent leaves the
     * matching builder field at its default.
     */
    @Override
    public Bundleable fromBundle(Bundle bundle) {
        MediaMetadata.Builder builder = new MediaMetadata.Builder();

        builder.setTitle(bundle.getCharSequence(key(0)));
        builder.setArtist(bundle.getCharSequence(key(1)));
        builder.setAlbumTitle(bundle.getCharSequence(key(2)));
        builder.setAlbumArtist(bundle.getCharSequence(key(3)));
        builder.setDisplayTitle(bundle.getCharSequence(key(4)));
        builder.setSubtitle(bundle.getCharSequence(key(5)));
        builder.setDescription(bundle.getCharSequence(key(6)));

        // Artwork bytes ("a") and their picture type ("t") go to one setter. The type is passed as
        // null unless its key is present. The bytes are cloned, so the metadata does not share the
        // array held in the bundle.
        String bytesKey = key(10);
        byte[] byteArray = bundle.getByteArray(bytesKey);
        String numberKey = key(29);
        Integer number = bundle.containsKey(numberKey) ? Integer.valueOf(bundle.getInt(numberKey)) : null;
        builder.setArtworkData(byteArray == null ? null : (byte[]) byteArray.clone(), number);
        builder.setArtworkUri((Uri) bundle.getParcelable(key(11)));
        builder.setWriter(bundle.getCharSequence(key(22)));
        builder.setComposer(bundle.getCharSequence(key(23)));
        builder.setConductor(bundle.getCharSequence(key(24)));
        builder.setGenre(bundle.getCharSequence(key(27)));
        builder.setCompilation(bundle.getCharSequence(key(28)));
        builder.setStation(bundle.getCharSequence(key(30)));
        builder.setExtras(bundle.getBundle(key(1000)));

        // Each rating is a nested bundle decoded by Rating.CREATOR; a key that is present but maps
        // to null is skipped, leaving the rating unset.
        if (bundle.containsKey(key(8))) {
            Bundle firstRatingBundle = bundle.getBundle(key(8));
            if (firstRatingBundle != null) {
                builder.setUserRating(Rating.CREATOR.fromBundle(firstRatingBundle));
            }
        }
        if (bundle.containsKey(key(9))) {
            Bundle secondRatingBundle = bundle.getBundle(key(9));
            if (secondRatingBundle != null) {
                builder.setOverallRating(Rating.CREATOR.fromBundle(secondRatingBundle));
            }
        }
        // Primitive fields are set only when their key exists, because getInt and getBoolean
        // return 0 or false for a missing key. Reading them anyway would replace the builder's
        // unset default with a real-looking value.
        if (bundle.containsKey(key(12))) {
            builder.setTrackNumber(bundle.getInt(key(12)));
        }
        if (bundle.containsKey(key(13))) {
            builder.setTotalTrackCount(bundle.getInt(key(13)));
        }
        if (bundle.containsKey(key(14))) {
            builder.setFolderType(bundle.getInt(key(14)));
        }
        if (bundle.containsKey(key(15))) {
            builder.setIsPlayable(bundle.getBoolean(key(15)));
        }
        if (bundle.containsKey(key(16))) {
            builder.setRecordingYear(bundle.getInt(key(16)));
        }
        if (bundle.containsKey(key(17))) {
            builder.setRecordingMonth(bundle.getInt(key(17)));
        }
        if (bundle.containsKey(key(18))) {
            builder.setRecordingDay(bundle.getInt(key(18)));
        }
        if (bundle.containsKey(key(19))) {
            builder.setReleaseYear(bundle.getInt(key(19)));
        }
        if (bundle.containsKey(key(20))) {
            builder.setReleaseMonth(bundle.getInt(key(20)));
        }
        if (bundle.containsKey(key(21))) {
            builder.setReleaseDay(bundle.getInt(key(21)));
        }
        if (bundle.containsKey(key(25))) {
            builder.setDiscNumber(bundle.getInt(key(25)));
        }
        if (bundle.containsKey(key(26))) {
            builder.setTotalDiscCount(bundle.getInt(key(26)));
        }

        return builder.build();
    }

    /**
     * Empty callback: calls through this interface have no effect.
     */
    @Override
    public void a() {
    }

    @Override
    public ExoMediaDrm acquireExoMediaDrm(UUID uuid) {
        // Asks the platform for a FrameworkMediaDrm for the scheme uuid. If creation fails with
        // any exception, a warning naming the uuid is logged and a DummyExoMediaDrm is returned,
        // so such an exception does not reach the caller.
        try {
            return FrameworkMediaDrm.newInstance(uuid);
        } catch (UnsupportedDrmException e) {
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
        Log.w("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid);
        return new DummyExoMediaDrm();
    }
}
