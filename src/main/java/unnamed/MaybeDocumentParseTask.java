/*
 * Runnable that decodes one serialized Firestore MaybeDocument and stamps it with a read time
 * built from the given seconds and nanos. If the optional filter accepts the document, it is added
 * to a shared map keyed by document key. Several tasks may fill the same map, so each insert
 * synchronizes on that map.
 */
package unnamed;

import com.google.firebase.firestore.proto.MaybeDocument;

import java.util.HashMap;

public final class MaybeDocumentParseTask implements Runnable {
    public final DocumentStore store;
    public final PurchaseCallback filter;
    public final byte[] bytes;
    public final HashMap results;
    public final int versionNanos;
    public final int versionSeconds;

    public MaybeDocumentParseTask(DocumentStore documentStore, byte[] bArr, int i, int i2, PurchaseCallback purchaseCallback, HashMap hashMap) {
        this.store = documentStore;
        this.bytes = bArr;
        this.versionSeconds = i;
        this.versionNanos = i2;
        this.filter = purchaseCallback;
        this.results = hashMap;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DocumentStore documentStore = this.store;
        byte[] bArr = this.bytes;
        int i = this.versionSeconds;
        int i2 = this.versionNanos;
        PurchaseCallback purchaseCallback = this.filter;
        HashMap hashMap = this.results;
        try {
            Document document = ((DocumentSerializer) documentStore.serializer).decodeMaybeDocument(MaybeDocument.parseFrom(bArr));
            document.readTime = new DocumentVersion(new Timestamp2(i, i2));
            // A null filter accepts every document. Otherwise the filter's Boolean result decides
            // whether the document is stored.
            if (purchaseCallback == null || ((Boolean) purchaseCallback.apply(document)).booleanValue()) {
                synchronized (hashMap) {
                    // A document whose key is already in the map replaces the earlier entry.
                    hashMap.put(document.key, document);
                }
            }
        } catch (ProtoParseException e) {
            // Bytes that fail to parse go to WindowUtils.fail with the exception, and nothing is
            // added to the map.
            WindowUtils.fail("MaybeDocument failed to parse: %s", e);
            throw null;
        }
    }
}
