/*
 * Presents another ProductDetailsBuilder back to front without copying it: position i maps to
 * size() - 1 - i of the backing list, while size, contains and isPartial are passed straight
 * through.
 */
package unnamed;

import java.util.Iterator;
import java.util.ListIterator;

/** An optimized view of a list in reverse order. */
public final class ReverseList extends ProductDetailsBuilder {
  public final transient ProductDetailsBuilder list;

  public ReverseList(ProductDetailsBuilder list) {
    this.list = list;
  }

  @Override
  public boolean contains(Object object) {
    return list.contains(object);
  }

  @Override
  public boolean isPartial() {
    return list.isPartial();
  }

  @Override
  public Object get(int index) {
    IndexChecks.checkElementIndex(index, size());
    // For size 5, get(1) reads list.get(3).
    return list.get(size() - 1 - index);
  }

  @Override
  public int indexOf(Object object) {
    // The first match in reverse order is the last one forward, so lastIndexOf of the backing list
    // is mapped; a missing element stays -1.
    int index = list.lastIndexOf(object);
    return (index >= 0) ? size() - 1 - index : -1;
  }

  @Override
  public Iterator iterator() {
    return listIterator();
  }

  @Override
  public ProductDetailsBuilder reverse() {
    return list;
  }

  @Override
  public int lastIndexOf(Object object) {
    int index = list.indexOf(object);
    return (index >= 0) ? size() - 1 - index : -1;
  }

  @Override
  public ListIterator listIterator() {
    return listIterator(0);
  }

  @Override
  public ProductDetailsBuilder subList(int fromIndex, int toIndex) {
    IndexChecks.checkRange(fromIndex, toIndex, size());
    // For size 5, subList(1, 3) takes the backing range 2 to 4 and reverses it.
    return list.subList(size() - toIndex, size() - fromIndex).reverse();
  }

  @Override
  public int size() {
    return list.size();
  }
}
