/*
 * Node of a circular doubly linked list; a new node points to itself both ways.
 */
package unnamed;

import java.util.ArrayList;

public final class LinkedEntry {
    public LinkedEntry next = this;

    public LinkedEntry prev = this;

    public ArrayList values;

    public final Object value;

    public LinkedEntry(PoolKey value) {
        this.value = value;
    }
}
