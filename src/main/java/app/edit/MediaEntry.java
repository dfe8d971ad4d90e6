/*
 * Abstract media record plus a helper that groups entries into a raw-typed multimap.
 */
package app.edit;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class MediaEntry {
   public String url;
   public String path;
    public String id;
   public String description;
   public String label;
   public String mimeType;
   public String format;
   public long timestamp = 0;
   public String name;
   /**
    * Appends entry to the list under key s, creating the list when absent, and keeps duplicates.
    */
   public static void addToMultiMap(HashMap map, MediaEntry entry, String s) {
        List list = (List)map.get(s);
        if (list == null) {
            list = new ArrayList();
        }

        list.add(entry);
        map.put(s, list);
    }
}
