/*
 * Three callbacks keyed by an int; onScaled also carries a float.
 */
package unnamed;

public interface SizeSelectionCallback {
    void onRemoved(int i);

    void onScaled(int i, float f);

    void onSelected(int i);
}
