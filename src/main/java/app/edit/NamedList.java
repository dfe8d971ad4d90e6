/*
 * Pairs a fixed name with a mutable linked list that starts empty.
 */
package app.edit;

import java.util.LinkedList;

public final class NamedList {

    public final String name;
    public final LinkedList items = new LinkedList<>();

    public NamedList(String name) {
        this.name = name;
    }

}
