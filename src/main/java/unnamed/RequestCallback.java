package unnamed;

/** The options of a request. */
public interface RequestCallback {
}
