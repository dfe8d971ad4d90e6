/*
 * Shared volatile slot for the analytics instance that Analytics sets and reads.
 */
package analytics2;

import app.edit.VideoEditSettings;

/**
 * 分析实例的持有类
 */
public final class TagInstanceHolder {
    public volatile VideoEditSettings instance;

    public static volatile TagInstanceHolder INSTANCE = new TagInstanceHolder();
}
