/*
 * Immutable key made of an Api, a Metadata and a string tag. Its hash is computed once in the
 * constructor, and equals compares all three parts through FloodFillUtils.equal, so keys built
 * from equal parts match in hash-based maps.
 */
package unnamed;

import java.util.Arrays;

public final class CacheKey {
    public final Api firstPart;
    public final Metadata secondPart;
    public final int hash;
    public final String tag;

    public CacheKey(Api api, Metadata metadata, String str) {
        this.firstPart = api;
        this.secondPart = metadata;
        this.tag = str;
        // All three parts are hashed together once, so hashCode is just a field read. If a part's
        // own hash changes later, the stored value no longer matches.
        this.hash = Arrays.hashCode(new Object[]{api, metadata, str});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof CacheKey)) {
            return false;
        }
        CacheKey cacheKey = (CacheKey) obj;
        return FloodFillUtils.equal(this.firstPart, cacheKey.firstPart) && FloodFillUtils.equal(this.secondPart, cacheKey.secondPart) && FloodFillUtils.equal(this.tag, cacheKey.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
