package request;

/**
 * One file of an upload: its path and the part from startPos up to fileSize that is sent.
 */
public final class UploadFile {
    public final String filePath;
    public final long startPos;
    public final long fileSize;

    public UploadFile(String filePath, long startPos, long fileSize) {
        this.filePath = filePath;
        this.startPos = startPos;
        this.fileSize = fileSize;
    }

    @Override
    public String toString() {
        return "UploadFile{startPos=" + startPos + ", fileSize=" + fileSize + '}';
    }
}
