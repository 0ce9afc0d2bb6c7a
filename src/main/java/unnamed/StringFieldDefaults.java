/*
 * Builds one shared EntryMetadata once at class load, with both kind arguments set to the string
 * wire type.
 */
package unnamed;

public abstract class StringFieldDefaults {
    public static final EntryMetadata STRING_DEFAULT;

    static {
        FieldKind type = WireFieldType.STRING;
        STRING_DEFAULT = new EntryMetadata(type, type, "");
    }
}
