package app.media;

/**
 * A song file on the device in the local music list: its path, title and when it was last changed (s since 1970);
 * playing marks the row being played.
 */
public final class LocalMusicInfo {
    public String path;
    public String title;
    public long modified;
    public boolean playing;
}
