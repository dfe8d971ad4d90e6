package voice;

/** A voice change the audio editor offers: its name and its pitch (the clip's sound type; 0 = unchanged). */
public final class VoiceChangeInfo {
    public final String name;
    public final float pitch;

    public VoiceChangeInfo(String name, float pitch) {
        this.name = name;
        this.pitch = pitch;
    }

    @Override
    public String toString() {
        return name;
    }
}
