package audio;

/**
 * One block of PCM with a timestamp in microseconds. The constructor and getData() each work on a
 * copy of the array.
 */
public final class AudioFrame {
    /**
     * time stamp.
     */
    public long timeUs;
    /**
     * The data structure currently stores frame information.
     */
    public byte[] data;
    /**
     * bit depth.
     */
    public final int bitDepth;
    /**
     * channel count.
     */
    public final int channelCount;
    /**
     * sample rate.
     */
    public final int sampleRate;

    /**
     * Instantiates a new Audio frame.
     *
     * @param timeUs the time us
     * @param data   the data
     * @param bitDepth the BaseBitDepth
     * @param channelCount the channelCount
     * @param sampleRate the SampleRate
     */
    public AudioFrame(long timeUs, byte[] data, int bitDepth, int channelCount, int sampleRate) {
        this.timeUs = timeUs;
        // A null data array throws NullPointerException here.
        this.data = data.clone();
        this.bitDepth = bitDepth;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
    }

    /**
     * Copy audio frame.
     *
     * @return the audio frame
     */
    public AudioFrame copy() {
        return new AudioFrame(timeUs, this.data.clone(), this.bitDepth, this.channelCount, this.sampleRate);
    }

    /**
     * Gets data.
     *
     * @return the data
     */
    public byte[] getData() {
        // Yields an empty array, not null, when data was set to null through the public field.
        if (data == null) {
            return new byte[0];
        }
        return data.clone();
    }
}
