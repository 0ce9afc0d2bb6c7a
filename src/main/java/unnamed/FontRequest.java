package unnamed;

import java.util.List;

/** A downloadable-font query to a font provider, with the provider's certificate sets. */
public final class FontRequest {
    public final String providerAuthority;
    public final List<List<byte[]>> certificates;
    public final String providerPackage;
    public final String query;

    public FontRequest(String providerAuthority, List<List<byte[]>> certificates, String providerPackage, String query) {
        this.providerAuthority = providerAuthority;
        this.certificates = certificates;
        this.providerPackage = providerPackage;
        this.query = query;
    }
}
