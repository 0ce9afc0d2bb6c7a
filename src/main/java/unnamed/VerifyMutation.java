/*
 * Mutation that only carries a precondition and a field mask. It is meant for transactions, so
 * applying it locally or remotely fails.
 */
package unnamed;

public final class VerifyMutation extends Mutation {
    @Override
    public final MaybeDocument applyToLocalView(DocumentRef documentRef, MaybeDocument maybeDocument, Timestamp2 timestamp) {
        // fail is called to raise its error, and the throw null that follows makes sure the method
        // can never return a document.
        WindowUtils.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public final void applyToRemoteDocument(DocumentRef documentRef, MutationResult mutationResult) {
        WindowUtils.fail("VerifyMutation should only be used in Transactions.");
        throw null;
    }

    @Override
    public final MaybeDocument getFieldMask() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes must match exactly, so other mutation types are unequal before isEqual
        // compares the shared fields.
        if (obj == null || VerifyMutation.class != obj.getClass()) {
            return false;
        }
        return isEqual((VerifyMutation) obj);
    }

    @Override
    public final int hashCode() {
        return computeHashCode();
    }

    @Override
    public final String toString() {
        return "VerifyMutation{" + toStringBody() + "}";
    }

    public VerifyMutation(Precondition precondition, FieldMask fieldMask) {
        super(precondition, fieldMask);
    }
}
