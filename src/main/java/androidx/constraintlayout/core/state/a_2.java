package androidx.constraintlayout.core.state;

import java.util.HashMap;

/** Outlined map filling: puts key -> value and hands back the next key. */
public final class a_2 {
    private a_2() {
    }

    @SuppressWarnings("unchecked")
    public static int g(int value, HashMap map, int key, int nextKey) {
        map.put(key, value);
        return nextKey;
    }

    /** (a - b) / c + d, e.g. the midpoint of b and a with c = 2 and d = b. */
    public static float f(float a, float b, float c, float d) {
        return (a - b) / c + d;
    }
}
