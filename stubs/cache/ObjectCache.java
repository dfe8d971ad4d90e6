package cache;

/** Stands for the HiAnalytics SDK's object cache interface that CacheHolder implements. */
public interface ObjectCache {
    void putWeak(Object key, Object value);

    Object getWeak(Object key);

    void trimMemory(int level);

    void lock();

    void unlock();

    void put(Object key, Object value);

    void remove(Object key);
}
