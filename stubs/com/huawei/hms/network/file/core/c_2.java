// Stand-in for the HMS network kit's file request manager core (not served): the ids of requests
// its database holds (c.a_6()), the ids loaded (b_3) and whether loading them finished (g, h).
package com.huawei.hms.network.file.core;

import java.util.LinkedHashSet;
import java.util.Set;

public class c_2 {
    /** The request store: the ids of the requests it keeps. */
    public static class Store {
        public final Set<Long> ids = new LinkedHashSet<>();

        public Set<Long> a_6() {
            return ids;
        }
    }

    public final Store c = new Store();
    public final Set<Long> b_3 = new LinkedHashSet<>();
    public volatile boolean g;
    public volatile boolean h;
}
