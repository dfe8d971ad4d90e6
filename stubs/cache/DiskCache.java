package cache;

import java.io.File;

import policy.EvictionPolicy;

/** Stands for the HMS network kit's request disk cache: its directory and eviction rule. */
public final class DiskCache {
    public final File directory;
    public final EvictionPolicy policy;

    public DiskCache(File directory, EvictionPolicy policy) {
        this.directory = directory;
        this.policy = policy;
    }
}
