package unnamed;

import java.util.ArrayList;

/**
 * A consumer that chooses one of four behaviours by kind. Each behaviour expects a specific
 * payload type and value type, so a mismatch throws ClassCastException when accept runs.
 */
public final class SwitchingConsumer implements ResultConsumer {
    public final int kind;
    public final Object payload;

    public SwitchingConsumer(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(Object value) {
        int k = this.kind;
        Object obj = this.payload;
        switch (k) {
            case 0:
                LoadResult loadResult = (LoadResult) value;
                // A null result is replaced with LoadResult(-3) before it is tracked.
                if (loadResult == null) {
                    loadResult = new LoadResult(-3);
                }
                ActivityTracker activityTracker = (ActivityTracker) obj;
                activityTracker.track(loadResult);
                return;
            case 1:
                LoadResult result = (LoadResult) value;
                ArrayList pending;
                // The waiting list for the key is taken and removed under the lock, so each list
                // is delivered once. If no list exists, the call returns.
                synchronized (PendingRequests.LOCK) {
                    RequestMap requestMap = PendingRequests.PENDING;
                    pending = (ArrayList) requestMap.get((String) obj);
                    if (pending != null) {
                        requestMap.remove((String) obj);
                    } else {
                        return;
                    }
                }
                // Delivery happens after the lock is released, so consumers can add new requests
                // without blocking on it.
                for (int i = 0; i < pending.size(); i++) {
                    ((ResultConsumer) pending.get(i)).accept(result);
                }
                return;
            case 2:
                ResultKey resultKey = (ResultKey) value;
                ResultLoader resultLoader = (ResultLoader) obj;
                ArrayList arrayList = new ArrayList();
                ArrayList arrayList2 = new ArrayList();
                // Each load gets new options with 10, two new empty lists and false.
                RequestOptions requestOptions = new RequestOptions(10, arrayList, arrayList2, false);
                resultLoader.load(resultKey, requestOptions);
                return;
            default:
                // Any other kind forwards the value to the purchase callback as a ResultKey.
                PurchaseCallback purchaseCallback = (PurchaseCallback) obj;
                purchaseCallback.onResult((ResultKey) value);
                return;
        }
    }
}
