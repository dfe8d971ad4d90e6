// Stand-in for Guava's shrunk SortedIterable (an Iterable that knows its comparator).
package com.google.common.collect;

import java.util.Comparator;

public interface b4_2<T> extends Iterable<T> {
    Comparator<? super T> comparator();
}
