/*
 * Acts as one of several objects depending on kind. Kind 3 is a map of weak references guarded by
 * a ReentrantLock. The no-argument form sets kind 1, holds a tag string and a ConfigRouter
 * registered under that tag, which hasConfig inspects. Kind 0 carries a material id and type that
 * toString prints. The map methods cast store and guard, so they need a kind-3 instance.
 */
package app.bravevel.gateway;

import android.text.TextUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.locks.ReentrantLock;

import app.analytics3.ConfigModule;
import app.analytics3.ConfigRegistry;
import app.analytics3.ConfigRouter;
import cache.ObjectCache;

public final class CacheHolder implements ObjectCache {

    /**
     * Selects the role: 3 for the weak-reference map, 1 for the config holder, 0 for the material
     * record.
     */
    public final int kind;
    public Object store;
    public Object guard;
    /** kind 0: the material whose download address is asked for, and its type. */
    public String materialId;
    public String type;

    /**
     * Only kind 3 allocates the map and lock; every other kind leaves store and guard null.
     */
    public CacheHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 3:
                store = new HashMap<>();
                guard = new ReentrantLock();
                break;
            default:
                break;
        }
    }

    public CacheHolder() {
        this.kind = 1;
        this.store = "_hms_config_tag";
        guard = new ConfigRouter();
        // The returned instance is discarded, and the router is then added to the static routers
        // map under the tag held in store.
        ConfigRegistry.getInstance();
        ConfigRegistry.routers.put((String) store, (ConfigRouter) guard);
    }

    /**
     * Does not take the lock; callers that need atomicity wrap it in lock() and unlock().
     */
    @Override
    public void putWeak(Object key, Object value) {
        ((HashMap) store).put(key, new WeakReference<>(value));
    }

    @Override
    public Object getWeak(Object key) {
        Reference ref = (Reference) ((HashMap) store).get(key);
        // A null result means either the key is absent or its value has already been
        // garbage-collected.
        if (ref != null) {
            return ref.get();
        }
        return null;
    }

    @Override
    public void trimMemory(int level) {
    }

    @Override
    public void lock() {
        ((ReentrantLock) guard).lock();
    }

    @Override
    public void unlock() {
        ((ReentrantLock) guard).unlock();
    }

    /**
     * Like putWeak, but under the lock. Because the lock is reentrant, this is also safe to call
     * between lock() and unlock().
     */
    @Override
    public void put(Object key, Object value) {
        ((ReentrantLock) guard).lock();
        try {
            ((HashMap) store).put(key, new WeakReference<>(value));
        } finally {
            ((ReentrantLock) guard).unlock();
        }
    }

    @Override
    public void remove(Object key) {
        ((ReentrantLock) guard).lock();
        try {
            ((HashMap) store).remove(key);
        } finally {
            ((ReentrantLock) guard).unlock();
        }
    }

    /**
     * For type 2, compares store with the default tag; a no-argument instance holds
     * "_hms_config_tag", so it returns false. Types 0 and 1 read operConfig and maintConfig. Any
     * other type yields false, as does a module whose url is null or "".
     */
    public boolean hasConfig(int configType) {
        if (configType == 2) {
            return "_default_config_tag".equals((String) store);
        }
        ConfigModule configItem = null;

        switch (configType) {
            case 0:
                configItem = ((ConfigRouter) guard).operConfig;
                break;
            case 1:
                configItem = ((ConfigRouter) guard).maintConfig;
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }

        return configItem != null && !TextUtils.isEmpty(configItem.url);
    }

    @Override
    public String toString() {
        // Only kind 0 has a custom description.
        switch (kind) {
            case 0:
                return "MaterialsDownLoadEvent{" +
                        "materialsId='" + materialId + '\'' +
                        ", materialType='" + type + '\'' +
                        '}';
            default:
                return super.toString();
        }

    }
}
