/*
 * A RequestWrapper built from a RequestSpec that adds nothing of its own.
 */
package unnamed;

public final class ContextBoundRequest extends RequestWrapper {
    public ContextBoundRequest(RequestSpec options) {
        super(options);
    }
}
