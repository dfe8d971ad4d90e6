package config;

/** A step that takes one value and answers another. */
public interface AppConfigStore {
    Object apply(Object obj);
}
