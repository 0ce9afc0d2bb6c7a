/*
 * Single-method interface, so a lambda can supply the text for any value.
 */
package unnamed;

/** Turns a value into the text appended for it. */
public interface ValueFormatter {
    CharSequence invoke(Object value);
}
