/*
 * Single-method callback that receives the tapped item's position.
 */
package unnamed;

/**
 * Told the position of the item that was tapped in a list (the colour swatch lists).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
