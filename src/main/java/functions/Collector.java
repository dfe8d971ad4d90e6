package functions;

/** Adds an item to a container. */
public interface Collector {
    void accept(Object container, Object item);
}
