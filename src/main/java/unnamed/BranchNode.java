/*
 * Tree node with a fixed height of one that reports itself as a leaf. Its size counts both
 * children's sizes plus one.
 */
package unnamed;

public final class BranchNode extends TreeNode {

    @Override
    public final TreeNode copyWith(Object key, Object value, PersistentTreeNode left, PersistentTreeNode right) {
        // Each null argument keeps this node's current field, so callers pass only the parts that
        // change. A new node is always returned and this one is left as it was.
        if (key == null) key = this.key;
        if (value == null) value = this.value;
        if (left == null) left = this.left;
        if (right == null) right = this.right;
        return new BranchNode(key, value, left, right);
    }

    @Override
    public final int getHeight() {
        return 1;
    }

    @Override
    public final boolean isLeaf() {
        return true;
    }

    @Override
    public final int size() {
        return this.left.size() + 1 + this.right.size();
    }

    public BranchNode(Object key, Object value, PersistentTreeNode left, PersistentTreeNode right) {
        super(key, value, left, right);
    }
}
