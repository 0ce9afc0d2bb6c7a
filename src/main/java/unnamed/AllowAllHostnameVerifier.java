package unnamed;

import org.conscrypt.ConscryptHostnameVerifier;

public final class AllowAllHostnameVerifier implements ConscryptHostnameVerifier {

    /**
     * Shared single instance; the class adds no state or checks of its own.
     */
    public static final AllowAllHostnameVerifier INSTANCE = new AllowAllHostnameVerifier();
}
