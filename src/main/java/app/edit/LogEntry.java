/*
 * Captures one log record: the constructor stamps wall-clock time, thread id, process id and a
 * caller file and line from the current stack, while level and module come from the caller.
 * toString renders "[time L/tag/module pid:tid file:line] message", where message is the buffer's
 * text; an unset tag prints as null.
 */
package app.edit;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogEntry {
    public int level = 0;
    public String module = "HA";
    public long timestamp = 0;
    public long threadId = 0;
    public final int processId;
    public String fileName;
    public int lineNumber;
    public final StringBuilder buffer = new StringBuilder();
    public String tag = null;

    public LogEntry(int level, String module) {
        this.level = level;
        this.module = module;
        timestamp = System.currentTimeMillis();
        Thread currentThread = Thread.currentThread();
        threadId = currentThread.getId();
        processId = android.os.Process.myPid();
        StackTraceElement[] stackTrace = currentThread.getStackTrace();
        // Frame 7 is a fixed depth into the stack, so which call it names depends on the call
        // path; a shorter stack leaves fileName null and lineNumber 0.
        if (stackTrace.length > 7)
        {
            StackTraceElement stackTraceElement = stackTrace[7];
            fileName = stackTraceElement.getFileName();
            lineNumber = stackTraceElement.getLineNumber();
        }
    }

    public final void appendPrefix(StringBuilder sb) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());
        String str;
        sb.append('[');
        sb.append(simpleDateFormat.format(Long.valueOf(timestamp)));
        // Levels 3 to 6 print as D, I, W and E; any other level prints as its number, e.g. 2
        // prints "2".
        int i = level;
        if (i == 3) {
            str = "D";
        } else if (i == 4) {
            str = "I";
        } else if (i == 5) {
            str = "W";
        } else if (i != 6) {
            str = String.valueOf(i);
        } else {
            str = "E";
        }
        sb.append(' ');
        sb.append(str);
        sb.append('/');
        sb.append(tag);
        sb.append('/');
        sb.append(module);
        sb.append(' ');
        sb.append(processId);
        sb.append(':');
        sb.append(threadId);
        sb.append(' ');
        sb.append(fileName);
        sb.append(':');
        sb.append(lineNumber);
        sb.append(']');
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder(4096);

        appendPrefix(sb);
        sb.append(' ');
        sb.append(buffer.toString());
        return sb.toString();
    }
}
