/*
 * Value pairing a ChangeKind with a DocumentRef. Equality compares both, and the hash is built
 * from the kind and from the ref's key path and contents.
 */
package unnamed;

public final class DocumentViewChange {
    public final ChangeKind documentKey;
    public final DocumentRef change;

    public DocumentViewChange(ChangeKind changeKind, DocumentRef documentRef) {
        this.documentKey = changeKind;
        this.change = documentRef;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof DocumentViewChange)) {
            return false;
        }
        DocumentViewChange documentViewChange = (DocumentViewChange) obj;
        return this.documentKey.equals(documentViewChange.documentKey) && this.change.equals(documentViewChange.change);
    }

    @Override
    public final int hashCode() {
        // The hash starts from the kind's hash plus 1891, then folds in the key path and the
        // contents using the factor 31.
        int i = (this.documentKey.hashCode() + 1891) * 31;
        int i1 = (this.change.key.path.hashCode() + i) * 31;
        return this.change.contents.hashCode() + i1;
    }

    @Override
    public final String toString() {
        // The ref is printed before the kind, the reverse of the field order.
        return "DocumentViewChange(" + String.valueOf(this.change) + "," + String.valueOf(this.documentKey) + ")";
    }
}
