package net;

/** The text of an AI dubbing request and its language. */
public final class DubbingText {
    public String text;
    public String language;

    @Override
    public String toString() {
        return "AiDubbingData{text='" + text + "', language='" + language + "'}";
    }
}
