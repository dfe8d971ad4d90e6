package app.log;

/** The app logger under the name GlUtil imports; everything is in LogUtil. */
public final class LogUtils extends LogUtil {
    private LogUtils() {
    }
}
