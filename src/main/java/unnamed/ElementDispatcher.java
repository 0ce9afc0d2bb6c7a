package unnamed;

/**
 * Collects Element values in nine mask-addressed slots and dispatches them to subclass hooks.
 * setElement fills slots, and dispatchAll reads them in a fixed order.
 */
public abstract class ElementDispatcher {
    public final ElementHelper helper;
    public Element[] elements;

    public ElementDispatcher() {
        this(new ElementHelper());
    }

    public ElementDispatcher(ElementHelper helper) {
        this.helper = helper;
    }

    // ==================== Dispatch ====================

    public final void dispatchAll() {
        // Nothing is dispatched until setElement has created the slot array.
        if (this.elements == null) {
            return;
        }

        // Slots 0 and 1 always produce a merged element: empty slots fall back to provider entries
        // 2 and 1 before merging.
        Element e0 = this.elements[0];
        Element e1 = this.elements[1];
        if (e1 == null) {
            e1 = this.helper.provider.get(2);
        }

        if (e0 == null) {
            e0 = this.helper.provider.get(1);
        }
        onFirst(Element.merge(e0, e1));

        // These three slots are optional and are dispatched only when set, in the order 0x10,
        // 0x20, 0x40.
        Element e4 = this.elements[BitUtils.bitIndex(0x10)];
        if (e4 != null) onTertiary(e4);

        Element e5 = this.elements[BitUtils.bitIndex(0x20)];
        if (e5 != null) onSecondary(e5);

        Element e6 = this.elements[BitUtils.bitIndex(0x40)];
        if (e6 != null) onQuaternary(e6);
    }

    // ==================== Element Slot Registration ====================

    public void setElement(int slotMask, Element element) {
        // The array is created on first use, with one slot for each of the nine mask bits from 0x1
        // to 0x100.
        if (this.elements == null) {
            this.elements = new Element[9];
        }
        // Every bit set in the mask selects one slot for the element.
        for (int i = 1; i <= 0x100; i <<= 1) {
            // Each set bit is mapped to its slot by BitUtils.bitIndex. A mask of 0x30 stores the
            // same element in both the 0x10 and 0x20 slots, replacing what was there.
            if ((slotMask & i) != 0) {
                elements[BitUtils.bitIndex(i)] = element;
            }
        }
    }

    // ==================== Hooks for subclasses ====================

    public abstract void onFirst(Element e);
    /**
     * Optional hooks default to doing nothing.
     */
    public void onSecondary(Element e) {}
    public void onTertiary(Element e) {}
    public void onQuaternary(Element e) {}

    public abstract void onPrimary(Element e);

    public abstract ElementHelper getHelper();
}
