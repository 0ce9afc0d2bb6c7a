/*
 * Two callbacks an outfit list uses to report a tap, split by whether the item is open or locked.
 */
package unnamed;

/**
 * Told which item of a cloth/outfit list was picked: onClothSelected for an item that is applied
 * at once, onItemSelected for one that leads to the purchase screen.
 */
public interface ItemSelectionListener {
    void onClothSelected(int clothId);

    void onItemSelected(int position);
}
