package thumbnail;

/** One audio source's waveform cache: its folder and the file it is drawn from. */
public final class ThumbnailCache {
    public final String folderPath;
    public final String sourcePath;

    public ThumbnailCache(String folderPath, String sourcePath) {
        this.folderPath = folderPath;
        this.sourcePath = sourcePath;
    }
}
