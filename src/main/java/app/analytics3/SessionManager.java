/*
 * Tracks the current session and an expiry flag, with a 30-minute timeout value; creating a
 * Session clears that flag.
 */
package app.analytics3;

import java.util.UUID;

public final class SessionManager {
    public final long timeoutMillis = 30 * 60 * 1000L; // 失效时间：30分钟
    public volatile boolean sessionExpired = false; // 会话是否失效
    public Session currentSession = null; // 当前会话实例

    public SessionManager() {
    }

    public final class Session {
        public String sessionId;
        public long startTime;
        public boolean active;

        public Session(long timestamp) {
            // The id is a random UUID with its dashes removed, giving 32 hex characters, followed
            // by _ and the timestamp, such as ..._12345.
            this.sessionId = UUID.randomUUID().toString().replace("-", "");
            this.sessionId = this.sessionId + "_" + timestamp;
            this.startTime = timestamp;
            this.active = true;
            // Writes the outer manager's flag, so each new session marks the manager as not
            // expired.
            sessionExpired = false;
        }
    }
}
