package unnamed;

/** The call object that Analytics.createRequest returns. */
public interface RequestBuilder {
}
