/*
 * Looks up resources and resource ids. When the given Context is missing or yields no Resources,
 * it falls back to the context stored in ContextHolder2.
 */
package util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;

import app.context.ContextHolder2;
import app.log.LogUtil;

/**
 * 资源工具
 */
public final class ResourceUtils {
    /**
     * Returns 0 when no context is stored or when the lookup throws NotFoundException, and logs
     * the exception message in that case. Resources.getIdentifier itself also returns 0 for a name
     * it cannot find.
     */
    @Deprecated
    public static int getIdentifier(String str, String str2, String str3) {
        int i = 0;
        try {
            if (ContextHolder2.getContext() != null) {
                i = ContextHolder2.getContext().getResources().getIdentifier(str, str2, str3);
            }
        } catch (Resources.NotFoundException e) {
            LogUtil.logInfo(e.getMessage());
        }
        return i;
    }

    /**
     * The same 0-on-failure rule applies, but the Resources come from getResources(context), so a
     * null context uses the stored one.
     */
    public static int getIdentifier(Context context, String str, String str2, String str3) {
        int i = 0;
        try {
            i = getResources(context).getIdentifier(str, str2, str3);
        } catch (Resources.NotFoundException e) {
            LogUtil.logInfo(e.getMessage());
        }
        return i;
    }

    @Deprecated
    public static Resources getResources() {
        return ContextHolder2.getContext().getResources();
    }

    /**
     * Resources come from the given context first. The stored context is used only when the given
     * one is null or returns null.
     */
    @NonNull
    public static Resources getResources(Context context) {
        Resources resources = null;
        if (context != null) {
            resources = context.getResources();
        }
        if (resources == null) {
            resources = ContextHolder2.getContext().getResources();
        }
        return resources;
    }
}
