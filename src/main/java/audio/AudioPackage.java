/*
 * Groups AudioFrame objects; the frames list starts out empty.
 */
package audio;

import java.util.ArrayList;
import java.util.List;

public final class AudioPackage {
    public List<AudioFrame> frames = new ArrayList<>();
}
