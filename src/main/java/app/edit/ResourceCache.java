/*
 * Holds a shared raw HashMap; volatile covers only the field reference.
 */
package app.edit;

import java.util.HashMap;

public final class ResourceCache {
    public static ResourceCache instance;
    public volatile HashMap cache = new HashMap();
}
