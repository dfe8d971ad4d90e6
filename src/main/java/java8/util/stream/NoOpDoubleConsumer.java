/*
 * A DoubleConsumer that ignores every value, shared through one static instance.
 */
package java8.util.stream;

import java8.util.function.DoubleConsumer;

public final class NoOpDoubleConsumer  implements DoubleConsumer {

    public final static NoOpDoubleConsumer INSTANCE = new NoOpDoubleConsumer();

    @Override
    public final void accept(double value) {
    }
}
