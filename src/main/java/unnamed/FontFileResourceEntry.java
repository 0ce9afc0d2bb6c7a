/*
 * Immutable record of one font element's values, all fixed by the constructor in this order: file
 * name, variation settings, italic flag, weight, ttcIndex and resource id.
 */
package unnamed;

/** One font file of a font family resource. */
public final class FontFileResourceEntry {
    public final String fileName;
    public final String variationSettings;
    public final boolean italic;
    public final int weight;
    public final int ttcIndex;
    public final int resourceId;

    public FontFileResourceEntry(String fileName, String variationSettings, boolean italic, int weight, int ttcIndex, int resourceId) {
        this.fileName = fileName;
        this.variationSettings = variationSettings;
        this.italic = italic;
        this.weight = weight;
        this.ttcIndex = ttcIndex;
        this.resourceId = resourceId;
    }
}
