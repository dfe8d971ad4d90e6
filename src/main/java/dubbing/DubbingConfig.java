package dubbing;

/** The voice settings of an AI dubbing request, as its JSON "config" carries them. */
public final class DubbingConfig {
    public int type;
    public int outputEncoderFormat;
    public int speed;
    public int volume;
    public int pitch;

    @Override
    public String toString() {
        return "AiDubbingConfig{type=" + type + ", outputEncoderFormat=" + outputEncoderFormat + ", speed=" + speed
                + ", volume=" + volume + ", pitch=" + pitch + '}';
    }
}
