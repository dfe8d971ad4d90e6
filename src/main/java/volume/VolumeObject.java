package volume;

/** One point of a clip's volume automation: time (ms) and volume. */
public class VolumeObject {
    public long time;
    public float volume;
    /** A waveform point: the bar is sign / scale of the half height. */
    public int sign;
    public int scale = 1;

    public VolumeObject() {
    }

    public VolumeObject(int sign, int scale, long time) {
        this.sign = sign;
        this.scale = scale;
        this.time = time;
    }
}
