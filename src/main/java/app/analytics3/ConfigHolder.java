/*
 * A single shared holder for a pending CacheHolder, which starts as null.
 */
package app.analytics3;

import app.bravevel.gateway.CacheHolder;

public final class ConfigHolder {
    public static final ConfigHolder instance = new ConfigHolder();

    public CacheHolder pendingConfig = null;
}
