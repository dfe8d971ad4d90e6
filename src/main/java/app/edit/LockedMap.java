/*
 * Pairs a HashMap with a lock object, at top level and in the nested Bucket, whose int constructor
 * ignores its argument.
 */
package app.edit;

import java.util.HashMap;

public class LockedMap {
    public final HashMap map = new HashMap<>();
    public final Object lock = new Object();

    public static final class Bucket {
        public final Object lock = new Object();
        public final HashMap map = new HashMap<>();

        public Bucket() {
        }

        public Bucket(int i) {
        }
    }
}
