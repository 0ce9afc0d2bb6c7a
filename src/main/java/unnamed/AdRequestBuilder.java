/*
 * Fluent builder contract: the setters return the builder so calls can chain before build produces
 * the result.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzdao;

public interface AdRequestBuilder {
    AdResult build();

    AdRequestBuilder setParams(RequestParams params);

    AdRequestBuilder setOptions(zzdao options);
}
