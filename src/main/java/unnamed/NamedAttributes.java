/*
 * Mutable holder pairing a name with a map of attributes.
 */
package unnamed;

import java.util.Map;

public final class NamedAttributes {
    public String name;
    public Map attributes;
}
