package function;

/**
 * Makes an object from an int, e.g. an array of that size.
 */
public interface IntToObjectFunction {
    Object apply(int value);
}
