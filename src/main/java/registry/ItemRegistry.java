/*
 * Keeps a static, unsynchronized list of items and marks each one as registered when it is added.
 * count reports the list size, and registering the same item twice adds it twice.
 */
package registry;

import java.util.ArrayList;

import items.RegistryItem;
import limits.RegistryLimits;

public final class ItemRegistry {

    public static final ArrayList<RegistryItem> items = new ArrayList<>();

    public static void register(RegistryItem item) {
        if (!items.isEmpty()) {
            // The value is read but not used.
            int limit = RegistryLimits.limit;
        }
        item.registered = true;
        items.add(item);
    }

    public static int count() {
        return items.size();
    }
}
