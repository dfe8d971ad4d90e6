package query;

import database.Endpoint;

/** Queries of the project records table. */
public final class Query {
    private Query() {
    }

    /** The column equals the value. */
    public static final class Condition {
        public final Endpoint key;
        public final Object value;

        public Condition(Endpoint key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
