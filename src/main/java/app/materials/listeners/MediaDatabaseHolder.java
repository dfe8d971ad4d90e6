package app.materials.listeners;

import java.util.concurrent.ConcurrentHashMap;

import app.media.MediaInfo;

/** The pickers' records of media already known by path (kept for the app's lifetime). */
public final class MediaDatabaseHolder {
    public final ConcurrentHashMap<String, MediaInfo> records = new ConcurrentHashMap<>();

    public static final class Holder {
        public static final MediaDatabaseHolder INSTANCE = new MediaDatabaseHolder();
    }

    public MediaInfo findByPath(String path) {
        return path == null ? null : records.get(path);
    }
}
