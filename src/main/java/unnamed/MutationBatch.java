/*
 * Holds one batch of locally written document mutations, with its id, its local write time and
 * base mutations that are applied ahead of them. applyTo folds both lists, in order, over one
 * document's local view. getKeys collects the keys that the main mutations touch. equals and
 * hashCode cover all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MutationBatch {
    public final ArrayList baseMutations;
    public final int batchId;
    public final Timestamp localWriteTime;
    public final List mutations;

    public MutationBatch(int batchId, Timestamp localWriteTime, ArrayList baseMutations, List mutations) {
        // A batch must hold at least one mutation; baseMutations is not checked and may be empty.
        WindowUtils.checkArgument(!mutations.isEmpty(), "Cannot create an empty mutation batch");
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    /**
     * Runs base mutations first and then the batch's own, each only when its key equals
     * documentRef's key. Each call feeds on the previous result, so order matters. With base [A on
     * k] and mutations [B on k, C on j], document k gets B applied over A's result and C is
     * skipped. If nothing matches, the input comes back unchanged.
     */
    public final MutatedFields applyTo(DocumentRef documentRef, MutatedFields mutatedFields) {
        int i = 0;
        int i2 = 0;
        while (true) {
            List list = this.baseMutations;
            if (i2 >= list.size()) {
                break;
            }
            Mutation mutation = (Mutation) list.get(i2);
            if (mutation.key.equals(documentRef.key)) {
                mutatedFields = mutation.applyToLocalView(documentRef, mutatedFields, this.localWriteTime);
            }
            i2++;
        }
        while (true) {
            List list2 = this.mutations;
            if (i < list2.size()) {
                Mutation mutation2 = (Mutation) list2.get(i);
                if (mutation2.key.equals(documentRef.key)) {
                    mutatedFields = mutation2.applyToLocalView(documentRef, mutatedFields, this.localWriteTime);
                }
                i++;
            } else {
                return mutatedFields;
            }
        }
    }

    /**
     * Only the main mutations are counted, and duplicate keys collapse into one set entry.
     */
    public final HashSet getKeys() {
        HashSet hashSet = new HashSet();
        for (Mutation mutation : (List<Mutation>) this.mutations) {
            hashSet.add(mutation.key);
        }
        return hashSet;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match rather than instanceof.
        if (obj != null && MutationBatch.class == obj.getClass()) {
            MutationBatch mutationBatch = (MutationBatch) obj;
            if (this.batchId != mutationBatch.batchId || !this.localWriteTime.equals(mutationBatch.localWriteTime)
                    || !this.baseMutations.equals(mutationBatch.baseMutations)
                    || !this.mutations.equals(mutationBatch.mutations)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31: ((batchId*31 + timeHash)*31 + baseHash)*31 +
        // mutationsHash, wrapping on int overflow. For batchId 1 and all other hashes 0, this
        // gives 29791.
        return this.mutations.hashCode() + ((this.baseMutations.hashCode()
                + ((this.localWriteTime.hashCode() + (this.batchId * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("MutationBatch(batchId=");
        sb.append(this.batchId);
        sb.append(", localWriteTime=");
        sb.append(this.localWriteTime);
        sb.append(", baseMutations=");
        sb.append(this.baseMutations);
        sb.append(", mutations=");
        sb.append(this.mutations);
        sb.append(")");
        return sb.toString();
    }
}
