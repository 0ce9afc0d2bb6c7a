/*
 * Holds an owning activity and a type code so a list row tap can be routed back to that activity.
 * It has no behaviour of its own; activity is typed Object, so the reader must cast it.
 */
package unnamed;

/**
 * Set as the paper-size list adapter's extra (MultiTypeListAdapter mode 3). A tap on a row
 * (ClickDispatcher kind 3) reaches the owning SelectPaperSizeActivity through it. type 18 is the
 * paper list of SelectPaperSizeActivity.
 */
public final class PaperListItemListener {
    public final Object activity;
    public final int type;

    public PaperListItemListener(Object activity, int type) {
        this.activity = activity;
        this.type = type;
    }
}
