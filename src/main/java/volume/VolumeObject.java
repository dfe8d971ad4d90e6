package volume;

/** One point of a clip's volume automation: time (ms) and volume. */
public class VolumeObject {
    public long time;
    public float volume;
}
