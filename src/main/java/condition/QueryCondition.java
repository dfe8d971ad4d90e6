package condition;

import property.Key;

/** One condition of a stored-table query. */
public abstract class QueryCondition {
    /** The column equals the value. */
    public static final class Value extends QueryCondition {
        public final Key key;
        public final Object value;

        public Value(Key key, Object value) {
            this.key = key;
            this.value = value;
        }
    }
}
