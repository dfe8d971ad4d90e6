package download;

/** Told that the user asked for a row's material the device lacks: position is the row, index the material's place. */
public interface DownloadHandler {
    void onDownload(int position, int index);
}
