package properties;

/** Export settings: encodeFormat (65536 WAV, 86017 MP3, 86028 FLAC), sample rate and channels. */
public final class AudioProperty {
    public int encodeFormat = 65536;
    public int sampleRate = 44100;
    public int channels = 2;
}
