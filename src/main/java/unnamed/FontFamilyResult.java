package unnamed;

/** A parsed font-family resource: either a provider-backed entry or a list of font files. */
public interface FontFamilyResult {
}
