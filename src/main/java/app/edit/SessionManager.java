/*
 * Holds a current session and a volatile ready flag. Session is an inner class, so creating one
 * resets its manager's ready flag to false, but it does not assign current.
 */
package app.edit;

import java.util.UUID;

public final class SessionManager {

    public volatile boolean ready = false;
    public Session current = null;

    public final class Session {

        public String id;
        public long sequence;
        public boolean valid;

        /**
         * The id is a random UUID with its dashes removed, followed by an underscore and the
         * sequence; for sequence 7 that gives 32 hex characters followed by _7.
         */
        public Session(long sequence){
            id = UUID.randomUUID().toString().replace("-","");
            id = id + "_" + sequence;
            this.sequence = sequence;
            this.valid = true;
            ready = false;
        }

    }
}
