package app.log;

import android.media.MediaFormat;

import com.huawei.hms.videoeditor.sdk.engine.extractor.HmcMediaExtractor;

/** Track lookups on an extractor. */
public final class MediaFormats {
    private MediaFormats() {
    }

    /** A video file's length and frame size; null when the file can't be read. */
    public static geom.MediaMetadata getMetadata(String path) {
        android.media.MediaMetadataRetriever retriever = new android.media.MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_DURATION);
            String width = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            if (duration == null || width == null || height == null) {
                return null;
            }
            geom.MediaMetadata metadata = new geom.MediaMetadata();
            metadata.duration = Long.parseLong(duration);
            metadata.width = Integer.parseInt(width);
            metadata.height = Integer.parseInt(height);
            return metadata;
        } catch (RuntimeException e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (java.io.IOException | RuntimeException ignored) {
                // nothing held
            }
        }
    }

    /** The format of the first track whose mime starts with prefix ("video/"), selected if select; null if none. */
    public static MediaFormat selectTrack(HmcMediaExtractor extractor, String prefix, boolean select) {
        for (int i = 0; i < extractor.d(); i++) {
            MediaFormat format = extractor.e(i);
            String mime = format.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith(prefix)) {
                if (select) {
                    extractor.i(i);
                }
                return format;
            }
        }
        return null;
    }

    /** 0 when path names a readable file, 1 when it is empty, 2 when there is no such file. */
    public static int checkPath(String path) {
        if (path == null || path.isEmpty()) {
            return 1;
        }
        java.io.File file = new java.io.File(path);
        return file.isFile() && file.canRead() ? 0 : 2;
    }
}
