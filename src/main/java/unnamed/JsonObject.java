/*
 * A JSON object whose members live in an ordered map; equality and hash code come from that map
 * alone.
 */
package unnamed;

public final class JsonObject extends JsonElement {
    public final OrderedMap b = new OrderedMap(false);

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof JsonObject) && ((JsonObject) obj).b.equals(this.b));
    }

    public JsonElement j(String memberName) {
        return (JsonElement) this.b.get(memberName);
    }

    @Override
    public int hashCode() {
        return this.b.hashCode();
    }
}
