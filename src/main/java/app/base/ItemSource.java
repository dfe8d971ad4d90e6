package app.base;

import java.util.List;

/**
 * Supplies a raw item list; initialize is declared separately from getItems.
 */
public interface ItemSource {
    /**
     * Gets a list of items.
     *
     * @return list of items
     */
    List getItems();

    /**
     * Initializes the source.
     */
    void initialize();
}
