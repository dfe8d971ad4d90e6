package speaker;

import app.tts.Speaker;

/**
 * A speaker in the voice list, with whether it is selected.
 */
public final class SpeakerItem {
    public final Speaker speaker;
    public boolean selected;

    public SpeakerItem(Speaker speaker, boolean selected) {
        this.speaker = speaker;
        this.selected = selected;
    }
}
