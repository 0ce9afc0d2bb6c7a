/*
 * Holds a single shared map-entry schema: string keys, message values, and `MapValueMessage`'s
 * default instance as the default value.
 */
package unnamed;

public abstract class MapFieldSchemas {
  public static final MapEntryDefaults STRING_MESSAGE_SCHEMA =
      new MapEntryDefaults(WireType.STRING, WireType.MESSAGE, MapValueMessage.getDefaultInstance());
}
