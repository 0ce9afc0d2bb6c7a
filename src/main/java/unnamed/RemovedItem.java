/*
 * Immutable wrapper marking an item as removed; its text form is Removed[item].
 */
package unnamed;

public final class RemovedItem {
    public final ItemHandle item;

    public RemovedItem(ItemHandle item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + this.item + "]";
    }
}
