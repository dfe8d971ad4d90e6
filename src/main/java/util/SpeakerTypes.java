package util;

import app.speech.VoiceCatalog;

/** The voice types the speaker list knows (ids of VoiceCatalog), as the speaker callback checks them. */
public final class SpeakerTypes {
    private SpeakerTypes() {
    }

    /** Whether the type is a known voice id. */
    public static boolean validate(int type) {
        return VoiceCatalog.voiceIds.containsKey(type);
    }

    /** The voice name of the type, or "" for an unknown one. */
    public static String prepare(int type) {
        String name = VoiceCatalog.voiceIds.get(type);
        return name == null ? "" : name;
    }
}
