/*
 * Computes content paths under the context's files directory once, when the class loads. Each path
 * comes from a helper given a filesDir + separator + "content" builder, the separator and a leaf
 * name. Only the "default" result is kept; the return values of the "gallery" and "aitemplate"
 * calls are not stored.
 */
package app.materials2;

import java.io.File;

import app.config.ConfigManager;

public final class MaterialPaths {
    public static final String contentDefaultPath;

    static {
        // ConfigManager must already hold a context when this class is first used, because the
        // static block dereferences it.
        StringBuilder builder = new StringBuilder().append(ConfigManager.getInstance().context.getFilesDir().getAbsolutePath());
        String separator = File.separator;
        contentDefaultPath = com.google.common.primitives.a_2.e(builder.append(separator).append("content"), separator, "default");
        com.google.common.primitives.a_2.e(new StringBuilder().append(ConfigManager.getInstance().context.getFilesDir().getAbsolutePath())
                .append(separator).append("content"), separator, "gallery");
        com.google.common.primitives.a_2.e(new StringBuilder().append(ConfigManager.getInstance().context.getFilesDir().getAbsolutePath())
                .append(separator).append("content"), separator, "aitemplate");
    }

}
