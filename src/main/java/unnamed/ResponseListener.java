package unnamed;

import java.io.IOException;

/**
 * Gets exactly one outcome for a request, either failure or response.
 */
public interface ResponseListener {

    void onFailure(HttpRequestRef httpRequestRef, IOException iOException);

    void onResponse(HttpRequestRef httpRequestRef, HttpResponseRef httpResponseRef);
}
