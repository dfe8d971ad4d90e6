package config;

/** A step that takes one value and answers another (the network kit's download runs its call through one). */
public interface AppConfigStore {
    Object apply(Object obj);
}
