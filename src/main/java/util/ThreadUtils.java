/*
 * Sizes a shared core pool count from the processor count, and turns a throwable into its printed
 * stack trace while logging its message.
 */
package util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.log.LogUtil;

/**
 * 线程工具类
 */
@Deprecated
public final class ThreadUtils {
    public static final Object LOCK = new Object();
    public static final HashMap sCache = new HashMap();
    public static final int CORE_POOL_SIZE;

    static {
        // 处理器核心数 至少2个 最多4个
        int availableProcessors = Runtime.getRuntime().availableProcessors();
        // For 8 processors, min(7, 4) is 4, giving 4. For 2 processors, min(1, 4) is 1, which is
        // raised to 2.
        int corePoolSize = Math.max(2, Math.min(availableProcessors - 1, 4));
        CORE_POOL_SIZE = Math.max(2, Math.min(availableProcessors - 1, 4));
        new ThreadPoolExecutor(corePoolSize, (availableProcessors * 2) + 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue());
    }

    /**
     * 记录异常消息，并返回字符串写入器中的内容
     */
    public static String getStackTraceString(Throwable th) {
        StringWriter stringWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stringWriter);
        try {
            // Appending "" turns a null message into the text "null" rather than passing null to
            // the logger.
            String str = th.getMessage() + "";
            LogUtil.logInfo(str);
            th.printStackTrace(printWriter);
            printWriter.flush();
            return stringWriter.toString();
        } finally {
            printWriter.close();
        }
    }
}
