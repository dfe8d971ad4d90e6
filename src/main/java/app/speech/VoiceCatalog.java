/*
 * Two fixed lookup tables of eight voice names. One maps each name to itself, and the other maps
 * ids 1 to 8 to the same names in the same order.
 */
package app.speech;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Voice name mappings by name and by numeric id.
 */
public final class VoiceCatalog {
    public static final Map<String, String> voiceNames;
    public static final Map<Integer, String> voiceIds;

    static {
        Map<String, String> names = new HashMap<>();
        names.put("sweet-boy", "sweet-boy");
        names.put("cute-girl", "cute-girl");
        names.put("ancient-male", "ancient-male");
        names.put("gentle-ancient-female", "gentle-ancient-female");
        names.put("martial-arts-female", "martial-arts-female");
        names.put("kind-female", "kind-female");
        names.put("suspenseful-male", "suspenseful-male");
        names.put("sunshine-male", "sunshine-male");
        // The maps are wrapped as unmodifiable, so any put or remove on them throws
        // UnsupportedOperationException. Looking up an unknown key returns null.
        voiceNames = Collections.unmodifiableMap(names);

        Map<Integer, String> ids = new HashMap<>();
        ids.put(1, "sweet-boy");
        ids.put(2, "cute-girl");
        ids.put(3, "ancient-male");
        ids.put(4, "gentle-ancient-female");
        ids.put(5, "martial-arts-female");
        ids.put(6, "kind-female");
        ids.put(7, "suspenseful-male");
        ids.put(8, "sunshine-male");
        voiceIds = Collections.unmodifiableMap(ids);
    }
}
