/*
 * Nodes of a persistent left-leaning red-black tree ordered by a Comparator supplied by the
 * caller. withInsertion and withRemoval rebuild the nodes on the search path through copy and
 * copyWithColor, and rebalance each rebuilt node on the way back up with balance. Subclasses
 * supply copy and color, and colorFlip's inversion treats color code 1 as red and 2 as black.
 * Empty children are the shared CacheLock.EMPTY node.
 */
package unnamed;

import java.util.Comparator;

public abstract class TreeNode implements PersistentTreeNode
{
    public final Object key;
    public final Object value;
    public PersistentTreeNode left;
    public final PersistentTreeNode right;

    /**
     * Null children become CacheLock.EMPTY, so later code can call isEmpty and isRed on children
     * directly.
     */
    public TreeNode(Object obj, Object obj1, PersistentTreeNode llrtreenode, PersistentTreeNode rtreenode)
    {
        PersistentTreeNode llrtreenode1 = CacheLock.EMPTY;
        key = obj;
        value = obj1;
        if(llrtreenode == null)
        {
            llrtreenode = llrtreenode1;
        }
        left = llrtreenode;
        if(rtreenode == null)
        {
            rtreenode = llrtreenode1;
        }
        right = rtreenode;
    }

    /**
     * Fixes the shape after a change: a red right child under a non-red left one is rotated left,
     * two reds in a row on the left are rotated right, and two red children are flipped. Returns
     * this when no case applies.
     */
    public final TreeNode balance()
    {
        TreeNode liftnode;
        if(right.isRed() && !left.isRed())
        {
            TreeNode treenode = copyWithColor(1, null, ((TreeNode)right).left);
            liftnode = (TreeNode)right.buildSubtree(color(), treenode, null);
        } else
        {
            liftnode = this;
        }
        if(liftnode.left.isRed() && ((TreeNode)liftnode.left).left.isRed())
        {
            TreeNode treenode1 = (TreeNode)liftnode.left;
            TreeNode treenode2 = liftnode.copyWithColor(1, treenode1.right, null);
            liftnode = (TreeNode)treenode1.buildSubtree(liftnode.color(), null, treenode2);
        }
        return (liftnode.left.isRed() && liftnode.right.isRed()) ? liftnode.colorFlip() : liftnode;
    }

    /**
     * Inverts the colors of this node and both children, giving red ones code 2 and the others
     * code 1.
     */
    public final TreeNode colorFlip()
    {
        PersistentTreeNode treenode = left.buildSubtree(left.isRed() ? 2 : 1, null, null);
        PersistentTreeNode treenode1 = right.buildSubtree(right.isRed() ? 2 : 1, null, null);
        return copyWithColor(isRed() ? 2 : 1, treenode, treenode1);
    }

    /**
     * Makes the left side red before a descent: it flips, and if the right child's left child is
     * red, it rotates the right child right, rotates this node left and flips back.
     */
    public final TreeNode moveRedLeft()
    {
        TreeNode liftnode = colorFlip();
        if(liftnode.right.inverted().isRed())
        {
            TreeNode treenode = liftnode.copy(null, null, null, ((TreeNode)liftnode.right).rotateRight());
            TreeNode treenode1 = (TreeNode)treenode.right.buildSubtree(treenode.color(), treenode.copyWithColor(1, null, ((TreeNode)treenode.right).left), null);
            liftnode = treenode1.colorFlip();
        }
        return liftnode;
    }

    /**
     * The left child takes this position and color, and this node becomes its right child with
     * code 1, taking over the left child's old right subtree.
     */
    public final TreeNode rotateRight()
    {
        TreeNode treenode = copyWithColor(1, ((TreeNode)left).right, null);
        return (TreeNode)left.buildSubtree(color(), null, treenode);
    }

    @Override
    public final PersistentTreeNode buildSubtree(int i, TreeNode rechtreenode, TreeNode rechtreenode1)
    {
        return copyWithColor(i, rechtreenode, rechtreenode1);
    }

    public abstract TreeNode copy(Object obj, Object obj1, PersistentTreeNode rechtreenode, PersistentTreeNode rechtreenode1);

    /**
     * Null child arguments keep the current children, and the key and value always carry over.
     * Code 1 builds a BranchNode, and any other code builds a BlackNode.
     */
    public final TreeNode copyWithColor(int i, PersistentTreeNode rechtreenode, PersistentTreeNode rechtreenode1)
    {
        PersistentTreeNode rechtreenode2;
        PersistentTreeNode rechtreenode3;
        Object obj;
        Object obj1;
        if(rechtreenode == null)
        {
            rechtreenode2 = left;
        } else
        {
            rechtreenode2 = rechtreenode;
        }
        if(rechtreenode1 == null)
        {
            rechtreenode3 = right;
        } else
        {
            rechtreenode3 = rechtreenode1;
        }
        obj = key;
        obj1 = value;
        return i != 1 ? new BlackNode(obj,obj1,rechtreenode2,rechtreenode3) : new BranchNode(obj,obj1,rechtreenode2,rechtreenode3);
    }

    public abstract int color();

    @Override
    public final Object getKey()
    {
        return key;
    }

    /**
     * Follows left children down to the node with the smallest key in this subtree.
     */
    @Override
    public final PersistentTreeNode getLeft()
    {
        if(left.isEmpty())
        {
            return this;
        } else
        {
            return left.getLeft();
        }
    }

    /**
     * Returns the right child itself, just as inverted returns the left child.
     */
    @Override
    public final PersistentTreeNode getLeftmost()
    {
        return right;
    }

    /**
     * Follows right children down to the node with the largest key in this subtree.
     */
    @Override
    public final PersistentTreeNode getRight()
    {
        if(right.isEmpty())
        {
            return this;
        } else
        {
            return right.getRight();
        }
    }

    @Override
    public final Object getValue()
    {
        return value;
    }

    @Override
    public final PersistentTreeNode inverted()
    {
        return left;
    }

    @Override
    public final boolean isEmpty()
    {
        return false;
    }

    /**
     * An empty left child marks this node as the minimum, which is replaced by EMPTY. Before
     * descending, moveRedLeft makes the left side red when both the left child and its left child
     * are black.
     */
    public final PersistentTreeNode removeMin()
    {
        if(left.isEmpty())
        {
            return CacheLock.EMPTY;
        }
        TreeNode treenode1;
        if(!left.isRed() && !left.inverted().isRed())
        {
            treenode1 = moveRedLeft();
        } else
        {
            treenode1 = this;
        }
        return treenode1.copy(null, null, ((TreeNode)treenode1.left).removeMin(), null).balance();
    }

    /**
     * An equal key replaces both the key and the value, a smaller key goes left and a larger one
     * goes right. Example: inserting 5 under key 8 rebuilds this node with a new left subtree and
     * then balances it.
     */
    @Override
    public final PersistentTreeNode withInsertion(Object obj, Object obj1, Comparator comparator)
    {
        int i = comparator.compare(obj, key);
        TreeNode treenode1;
        if(i < 0)
        {
            treenode1 = copy(null, null, left.withInsertion(obj, obj1, comparator), null);
        } else if(i == 0)
        {
            treenode1 = copy(obj, obj1, null, null);
        } else
        {
            treenode1 = copy(null, null, null, right.withInsertion(obj, obj1, comparator));
        }
        return treenode1.balance();
    }

    @Override
    public final PersistentTreeNode withRemoval(Object obj, Comparator comparator)
    {
        TreeNode treenode;
        if(comparator.compare(obj, key) < 0)
        {
            TreeNode obj1;
            if(!left.isEmpty() && !left.isRed() && !((TreeNode)left).left.isRed())
            {
                obj1 = moveRedLeft();
            } else
            {
                obj1 = this;
            }
            treenode = obj1.copy(null, null, obj1.left.withRemoval(obj, comparator), null);
        } else
        {
            TreeNode obj2 = this;
            if(left.isRed())
            {
                obj2 = rotateRight();
            }
            // Before going right, a black right child with a black left child borrows red through
            // colorFlip, and if the new left child's left child is red, the node is rotated right
            // and flipped back.
            if(!obj2.right.isEmpty() && !obj2.right.isRed() && !((TreeNode)obj2.right).left.isRed())
            {
                obj2 = obj2.colorFlip();
                if(obj2.left.inverted().isRed())
                {
                    obj2 = obj2.rotateRight().colorFlip();
                }
            }
            PersistentTreeNode obj3 = obj2.right;
            // On a match with no right child, this node is removed as EMPTY. Otherwise it takes
            // the key and value of its successor, the smallest on the right, found with getLeft,
            // and that successor is removed from the right subtree.
            if(comparator.compare(obj, obj2.key) == 0)
            {
                if(obj3.isEmpty())
                {
                    return CacheLock.EMPTY;
                }
                PersistentTreeNode successor = obj3.getLeft();
                obj2 = obj2.copy(successor.getKey(), successor.getValue(), null, ((TreeNode)obj3).removeMin());
            }
            treenode = obj2.copy(null, null, null, obj2.right.withRemoval(obj, comparator));
        }
        return treenode.balance();
    }

    public void setLeft(TreeNode left)
    {
        this.left = left;
    }
}
