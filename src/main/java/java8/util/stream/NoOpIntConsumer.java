/*
 * An IntConsumer that ignores every value, shared through one static instance.
 */
package java8.util.stream;

import java8.util.function.IntConsumer;

public final class NoOpIntConsumer implements IntConsumer {

    public final static NoOpIntConsumer INSTANCE = new NoOpIntConsumer();

    @Override
    public final void accept(int value) {
    }
}
