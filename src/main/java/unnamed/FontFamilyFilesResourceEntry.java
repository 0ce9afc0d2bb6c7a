/*
 * Wraps the given array of font-file entries as one family result and stores the array itself.
 */
package unnamed;

/** A font family made of font files. */
public final class FontFamilyFilesResourceEntry implements FontFamilyResult {
    public final FontFileResourceEntry[] entries;

    public FontFamilyFilesResourceEntry(FontFileResourceEntry[] entries) {
        this.entries = entries;
    }
}
