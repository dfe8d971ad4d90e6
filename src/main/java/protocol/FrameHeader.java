package protocol;

/** The 8-byte frame header read before each synthesis reply body. */
public final class FrameHeader {
    public final int version;
    public final int compression;
    public final int messageType;
    public final int serialization;
    /** Bytes 4-5: offset of the text covered by this frame. */
    public int startOffset;
    /** Bytes 6-7: length of the body that follows. */
    public int currentLength;

    public FrameHeader(int version, int compression, int messageType, int serialization) {
        this.version = version;
        this.compression = compression;
        this.messageType = messageType;
        this.serialization = serialization;
    }
}
