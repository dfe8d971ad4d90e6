package app.media;

/** A song file on the device in the local music list; playing marks the row being played. */
public final class LocalMusicInfo {
    public String path;
    public boolean playing;
}
