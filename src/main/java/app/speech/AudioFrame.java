package app.speech;

/** One chunk of synthesized PCM with the text range it covers, as queued on the engine. */
public final class AudioFrame {
    public final String taskId;
    private final byte[] data;
    public final int index;
    public final boolean isLast;
    public final boolean hasAudio;
    public final int offset;
    public final int first;
    public final int second;
    public final boolean externalPlayback;
    public final boolean printStream;

    public AudioFrame(String taskId, byte[] data, int index, boolean isLast, int status, boolean interrupted,
                      int offset, int size, int payloadSize, boolean externalPlayback, boolean printStream) {
        this.taskId = taskId;
        this.data = data == null ? new byte[0] : data;
        this.index = index;
        this.isLast = isLast;
        this.hasAudio = this.data.length > 0;
        this.offset = offset;
        this.first = offset;
        this.second = offset + size;
        this.externalPlayback = externalPlayback;
        this.printStream = printStream;
    }

    public byte[] getData() {
        return data;
    }
}
