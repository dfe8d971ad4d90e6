package app.tts;

/** One chunk of synthesized 16-bit PCM. */
public final class AudioData {
    public final byte[] data;

    public AudioData(byte[] data) {
        this.data = data;
    }
}
