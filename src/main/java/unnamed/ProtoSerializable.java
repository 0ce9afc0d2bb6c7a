/*
 * Marker subtype of BaseSerializable that declares no members of its own.
 */
package unnamed;

public interface ProtoSerializable extends BaseSerializable {
}
