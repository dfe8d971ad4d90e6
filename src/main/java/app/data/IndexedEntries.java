/*
 * Holds a label and a public map from string keys to lists of Zoom entries; findEntries reads the
 * map and returns null when nothing is stored.
 */
package app.data;

import java.util.HashMap;
import java.util.List;

/**
 * 按键分组的 {@link Zoom} 列表集合。
 */
public final class IndexedEntries {

    public String label;

    public HashMap<String, List<Zoom>> entriesByKey = new HashMap<>();

    public IndexedEntries() {
    }

    /**
     * 按键查找条目列表，没有时返回 null。
     */
    public final List<Zoom> findEntries(String key) {
        if (entriesByKey != null && entriesByKey.containsKey(key)) {
            return entriesByKey.get(key);
        }
        return null;
    }

}
