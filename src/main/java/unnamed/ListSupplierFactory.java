/*
 * PropertyList whose create builds one of seven ListSupplier variants, chosen by the type code and
 * fed the stored item list.
 */
package unnamed;

import java.util.List;

public final class ListSupplierFactory extends PropertyList {
    public final int type;

    public ListSupplierFactory(int i, List list) {
        super(list, 1);
        this.type = i;
    }

    @Override // unnamed.PropertyList
    public final ListSupplier create() {
        // Types 0, 2 and default map to IndexedListSupplier modes 0, 1 and 2. Types 1, 3 and 4 map
        // to MappedListSupplier modes 0, 1 and 2, and type 5 maps to SingleListSupplier. Any
        // negative type or type above 5 gets IndexedListSupplier mode 2.
        switch (this.type) {
            case 0:
                return new IndexedListSupplier(0, (List) this.items);
            case 1:
                return new MappedListSupplier(0, (List) this.items);
            case 2:
                return new IndexedListSupplier(1, (List) this.items);
            case 3:
                return new MappedListSupplier(1, (List) this.items);
            case 4:
                return new MappedListSupplier(2, (List) this.items);
            case 5:
                return new SingleListSupplier((List) this.items);
            default:
                return new IndexedListSupplier(2, (List) this.items);
        }
    }
}
