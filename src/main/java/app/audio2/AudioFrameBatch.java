/*
 * Wraps a mutable list of AudioFrame that starts as an empty ArrayList.
 */
package app.audio2;

import java.util.ArrayList;
import java.util.List;

public final class AudioFrameBatch {
    public List<AudioFrame> frames;

    public AudioFrameBatch() {
        frames = new ArrayList<>();
    }
}
