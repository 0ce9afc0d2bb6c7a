/*
 * Exposes the nanoseconds field of a Timestamp2 through a singleton accessor named "nanoseconds";
 * get casts its argument, so any other type throws ClassCastException.
 */
package unnamed;

public final class NanosecondsProperty extends PropertyAccessor {
    public static final NanosecondsProperty INSTANCE = new NanosecondsProperty("nanoseconds", "getNanoseconds()I");

    @Override
    public final Object get(Object o) {
        return ((Timestamp2) o).nanoseconds;
    }

    public NanosecondsProperty(String s, String s1) {
        super(s, s1);
    }
}
