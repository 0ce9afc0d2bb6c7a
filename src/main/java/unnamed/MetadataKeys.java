/*
 * Holds shared JSON key options for the ef and ty/v fields.
 */
package unnamed;

public abstract class MetadataKeys {

    public static final JsonOptions efKey = JsonOptions.of("ef");
    public static final JsonOptions typeKey = JsonOptions.of("ty", "v");

}
