/*
 * Holds one process-wide DiskCache with an EvictionPolicy. It is rooted at a "req" folder under
 * the context's files directory, or under AppContext.defaultFilesPath when there is no context or
 * no files directory.
 */
package app.materials;

import android.content.Context;

import java.io.File;

import cache.DiskCache;
import core.AppContext;
import policy.EvictionPolicy;

public final class RequestCacheManager {
    public static final RequestCacheManager INSTANCE = new RequestCacheManager();
    public final DiskCache diskCache;

    public RequestCacheManager() {
        Context context = AppContext.context;
        File file = new File((context != null && context.getFilesDir() != null ? AppContext.context.getFilesDir().getPath() : AppContext.defaultFilesPath) + File.separator + "req");
        this.diskCache = new DiskCache(file, new EvictionPolicy());
    }
}
