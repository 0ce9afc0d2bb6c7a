/*
 * Two callbacks that receive the tapped row position, one for each direction of the expand-state
 * change.
 */
package unnamed;

/**
 * Told when a plan row of an ItemAdapter is tapped (ClickDispatcher2 type 6): onItemCollapsed
 * when its details were showing, onItemExpanded when they were hidden.
 */
public interface ItemPresenter {
    void onItemCollapsed(int position);

    void onItemExpanded(int position);
}
