package app.tts;

/** Synthesis settings: mode ("online"/"offline"), language, speed and pitch (50-200, 100 normal), speaker. */
public class SynthConfig {
    public String mode = "online";
    public String language = "chinese";
    public int speed = 100;
    public int pitch = 100;
    public int sessionId = -1;
    public String speaker;

    /** The voice type: the session id the panel picked, 0 when none. */
    public int getType() {
        return Math.max(sessionId, 0);
    }

    public void update(SynthConfig other) {
        mode = other.mode;
        language = other.language;
        speed = other.speed;
        pitch = other.pitch;
        sessionId = other.sessionId;
        speaker = other.speaker;
    }

    @Override
    public String toString() {
        return "SynthConfig{mode=" + mode + ", language=" + language + ", speed=" + speed + ", pitch=" + pitch
                + ", type=" + getType() + ", speaker=" + speaker + "}";
    }
}
