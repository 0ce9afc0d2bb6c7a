package unnamed;

/** The description of a request. */
public interface RequestParams {
}
