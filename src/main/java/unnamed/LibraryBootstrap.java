package unnamed;

/**
 * Its static initializer forces BootstrapTarget to be initialized whenever this class is.
 */
public abstract class LibraryBootstrap {

    static {
        // Reading the field makes sure BootstrapTarget is initialized first.
        Object value = BootstrapTarget.VALUE;
    }
}
