/*
 * Single-method step that runs against a Scope and a ContinuationBase and returns an Object.
 */
package unnamed;

public interface AsyncStep {
    Object runStep(Scope scope, ContinuationBase continuationBase);
}
