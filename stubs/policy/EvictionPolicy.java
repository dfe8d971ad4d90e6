package policy;

/** Stands for the HMS network kit's cache eviction rule. */
public final class EvictionPolicy {
}
