/*
 * Holds a shared HashMap of entries behind a static instance field.
 */
package app.analytics3;

import java.util.HashMap;

public final class CacheRegistry {
    public static CacheRegistry instance;

    public volatile HashMap entries = new HashMap<>();
}
