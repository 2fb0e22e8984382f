/*
 * Node of a circular doubly linked list that also carries a list of items used as a stack; a new
 * node links to itself both ways.
 */
package unnamed;

import java.util.ArrayList;

public final class ListNode {
    public final Object value;
    public ListNode prev;
    public ListNode next;
    public ArrayList items;

    /**
     * Removes and returns the last added item, or null when the list is absent or empty.
     */
    public final Object pop() {
        int n = this.items == null ? 0 : this.items.size();
        if (n > 0) {
            return this.items.remove(n - 1);
        }
        return null;
    }

    public ListNode(Object object) {
        this.next = this;
        this.prev = this;
        this.value = object;
    }
}
