package ml;

/** streamsupport's BiFunction under the name the merged lambdas use. */
public interface BiFunction<T, U, R> extends java8.util.function.BiFunction<T, U, R> {
}
