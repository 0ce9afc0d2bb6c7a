/*
 * Node of a red-black tree whose insert and remove operations take a comparator and return a node
 * rather than changing this one.
 */
package unnamed;

import java.util.Comparator;

public interface PersistentTreeNode {
    int size();

    Object getKey();

    Object getValue();

    boolean isRed();

    PersistentTreeNode getLeft();

    PersistentTreeNode getRight();

    PersistentTreeNode withRemoval(Object obj, Comparator comparator);

    PersistentTreeNode withInsertion(Object obj, Object obj2, Comparator comparator);

    boolean isEmpty();

    PersistentTreeNode getLeftmost();

    PersistentTreeNode inverted();

    PersistentTreeNode buildSubtree(int i, TreeNode tn, TreeNode tn2);
}
