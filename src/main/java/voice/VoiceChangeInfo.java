package voice;

/** A voice change chosen in the audio editor: its pitch (1 = unchanged). */
public final class VoiceChangeInfo {
    public float pitch;
}
