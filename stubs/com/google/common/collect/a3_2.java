// Stand-in for Guava's shrunk natural ordering (com.google.common.collect.NaturalOrdering.INSTANCE), as
// the shrunk app names it.
package com.google.common.collect;

import java.util.Comparator;

public final class a3_2 {
    public static final Comparator<?> n = Ordering.natural();

    private a3_2() {
    }
}
