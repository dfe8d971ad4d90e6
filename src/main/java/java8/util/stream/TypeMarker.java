/*
 * Declares an empty generic interface whose type parameter carries no methods.
 */
package java8.util.stream;

public interface TypeMarker<T> {
}
