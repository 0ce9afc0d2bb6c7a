package unnamed;

/**
 * Record of an integer id, its owner and a label, all final and set once.
 */
public final class ItemRecord {
    public final int id;
    public final ItemOwner owner;
    public final String label;

    public ItemRecord(int id, ItemOwner owner, String label) {
        this.id = id;
        this.owner = owner;
        this.label = label;
    }
}
