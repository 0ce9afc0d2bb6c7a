/*
 * Holds one shared entry schema with string keys and INT64 values, built once at class load.
 */
package unnamed;

public abstract class DefaultSchema {
    public static final EntryMetadata defaultSchema;

    static {
        StringWireFieldType keyType = WireFieldType.STRING;
        defaultSchema = new EntryMetadata(keyType, WireFieldType.INT64, 0L);
    }
}
