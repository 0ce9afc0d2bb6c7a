/*
 * Iterator with two modes, chosen by the constructor used. In type 0 it yields items from a source
 * iterator and skips any already seen, using a HashSet. In type 1 it walks a file tree from
 * FileWalk's start with a stack of WalkState nodes, in the order that FileWalk's direction picks.
 * computeNext sets nextValue and state 1 for each value found, or state 2 when done.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.HashSet;
import java.util.Iterator;

public final class FileTreeIterator extends BaseIterator {
    public final int type;
    /**
     * source and visited hold different things per mode: the iterator and HashSet in type 0, and
     * the ArrayDeque stack and FileWalk config in type 1.
     */
    public final Object source;
    public final Object visited;
    public FileTreeIterator(Iterator source, KeySelector selector) {
        super();
        this.type = 0;
        Checks.checkParam(source, "source");
        this.source = source;
        this.visited = new HashSet();
    }
    public FileTreeIterator(FileWalk config) {
        super();
        this.type = 1;
        this.visited = config;
        this.source = new ArrayDeque();
        File start = (File)config.start;
        // A directory start gets a directory node and a plain file gets a one-shot node. A path
        // that is neither ends iteration at once with state 2.
        if(start.isDirectory()) {
            ((ArrayDeque)this.source).push(this.createNode(start));
        } else if(start.isFile()) {
            ArrayDeque stack = (ArrayDeque)this.source;
            WalkState single = new OneShotFile(start);
            stack.push(single);
        } else {
            this.state = 2;
        }
    }

    @Override
    public void computeNext() {
        switch (this.type) {
            case 0: {
                Iterator iterator = (Iterator)this.source;

                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    // add returns false for a duplicate, so only the first occurrence of each item
                    // is yielded.
                    if(((HashSet)this.visited).add(item)) {
                        this.nextValue = item;
                        this.state = 1;
                        return;
                    }
                }

                this.state = 2;
                return;
            }
            default: {
                ArrayDeque stack = (ArrayDeque)this.source;

                File file;
                while(true) {
                    // The loop drops exhausted nodes, pushes a node for each subdirectory it
                    // meets, and stops at the first entry to yield.
                    WalkState top = (WalkState)stack.peek();
                    if(top == null) {
                        file = null;
                        break;
                    }

                    file = top.getFile();
                    if(file == null) {
                        stack.pop();
                    } else {
                        boolean isRoot = file.equals(top.root);
                        // A directory equal to its node's root is yielded itself rather than
                        // descended into again. No more nodes are pushed once the stack reaches
                        // Integer.MAX_VALUE.
                        if(isRoot || !file.isDirectory() || stack.size() >= Integer.MAX_VALUE) {
                            break;
                        }

                        stack.push(this.createNode(file));
                    }
                }

                if(file != null) {
                    this.nextValue = file;
                    this.state = 1;
                    return;
                }

                this.state = 2;
                return;
            }
        }
    }

    public DirectoryState createNode(File parent) {
        int ordinal = ((WalkDirection)((FileWalk)this.visited).direction).ordinal();
        // Direction ordinal 0 gives a top-down node and 1 a bottom-up node; any other ordinal
        // throws IllegalModeException.
        if(ordinal != 0) {
            if(ordinal != 1) {
                throw new IllegalModeException();
            } else {
                return new BottomUpDirState(parent);
            }
        } else {
            return new TopDownDirState(parent);
        }
    }
}
