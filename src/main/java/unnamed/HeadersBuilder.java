/*
 * Keeps headers in one flat list of alternating entries, with a name at an even index and its
 * value at the next, and builds a HeaderList from them as a String array. findByType reads the
 * same list as HandlerEntry items instead.
 */
package unnamed;

import java.util.ArrayList;

public final class HeadersBuilder {
    public final ArrayList namesAndValues;

    /**
     * Mode 1 uses the default capacity; any other mode presizes the list for 20 entries.
     */
    public HeadersBuilder(int mode) {
        switch (mode) {
            case 1:
                namesAndValues = new ArrayList();
                return;
            default:
                namesAndValues = new ArrayList(20);
                return;
        }
    }

    public void add(String name, String value) {
        Checks.checkNotNull(name, "name");
        Checks.checkNotNull(value, "value");
        ArrayList list = namesAndValues;
        list.add(name);
        list.add(StringExtensions.trim(value).toString());
    }

    public HeaderList build() {
        String[] array = new String[0];
        array = (String[]) namesAndValues.toArray(array);
        return new HeaderList(array);
    }

    public synchronized TypedHandler findByType(Class taskClass) {
        int size = namesAndValues.size();
        for (int i = 0; i < size; i++) {
            HandlerEntry data = (HandlerEntry) namesAndValues.get(i);
            if (data.type.isAssignableFrom(taskClass)) {
                return data.handler;
            }
        }
        return null;
    }

    public void removeAll(String name) {
        int i = 0;
        while (i < namesAndValues.size()) {
            if (name.equalsIgnoreCase((String) namesAndValues.get(i))) {
                namesAndValues.remove(i);
                namesAndValues.remove(i);
                // Both removals shift the next pair down to index i. Stepping back 2 before the
                // usual step of 2 rechecks i, so adjacent matching pairs are all removed.
                i -= 2;
            }
            i += 2;
        }
    }
}
