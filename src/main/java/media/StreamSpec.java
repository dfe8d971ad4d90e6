package media;

import android.net.Uri;

/**
 * Describes a media source by its address.
 */
public final class StreamSpec {
    public final Uri uri;

    public StreamSpec(Uri uri) {
        this.uri = uri;
    }
}
