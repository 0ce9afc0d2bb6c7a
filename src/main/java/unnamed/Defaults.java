/*
 * Shared Config instances: two built with Source.DEFAULT and two with a null Source, each paired
 * with false and true.
 */
package unnamed;

public abstract class Defaults {
    public static final Config DEFAULT_FALSE;
    public static final Config DEFAULT_TRUE;
    public static final Config NULL_FALSE = new Config((Source) null, false);
    public static final Config NULL_TRUE = new Config((Source) null, true);

    static {
        Source source = Source.DEFAULT;
        DEFAULT_FALSE = new Config(source, false);
        DEFAULT_TRUE = new Config(source, true);
    }
}
