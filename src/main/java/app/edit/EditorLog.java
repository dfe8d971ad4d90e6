/*
 * Joins a LogEntry's prefix to a message and writes the line, with its level, to one shared
 * RequestTracker.
 */
package app.edit;

import logging.RequestTracker;

public final class EditorLog {

    public static final RequestTracker logger = new RequestTracker(2);

    public static void log(int level, String tag, String message) {
        LogEntry LogEntry = new LogEntry(level, tag);
        StringBuilder sbAppend = LogEntry.buffer.append((Object) message);
        StringBuilder sb2 = new StringBuilder();
        LogEntry.appendPrefix(sb2);
        // The line is the prefix, a single space, then the message.
        String string = sb2.toString() + " " + sbAppend.toString();
        logger.write(string, level);
    }
}
