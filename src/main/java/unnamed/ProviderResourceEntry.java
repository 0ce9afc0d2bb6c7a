/*
 * Immutable holder for a provider-backed font family, set once in the constructor: the primary
 * FontRequest, an optional fallback request, the fetch strategy, a timeout in milliseconds and a
 * system font family name.
 */
package unnamed;

import androidx.core.provider.FontRequest;

/** A font family served by a font provider, with an optional fallback request. */
public final class ProviderResourceEntry implements FontFamilyResult {
    public final FontRequest request;
    public final FontRequest fallbackRequest;
    public final int strategy;
    public final int timeoutMs;
    public final String systemFontFamilyName;

    public ProviderResourceEntry(FontRequest request, FontRequest fallbackRequest, int strategy, int timeoutMs, String systemFontFamilyName) {
        this.request = request;
        this.fallbackRequest = fallbackRequest;
        this.strategy = strategy;
        this.timeoutMs = timeoutMs;
        this.systemFontFamilyName = systemFontFamilyName;
    }
}
